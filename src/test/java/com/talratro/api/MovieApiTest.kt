/*
 * Checks the film request classes against the seeded catalogue: search, filters, type and class
 * lists, detail, extra info and lists, then comments, collecting and ordering. Reads work without
 * a token, while the write calls need the token signUp stores.
 */
package com.talratro.api

import com.example.webdemo.exception.ResponseException
import com.talratro.mvp.film.presenter.CommentListRequest
import com.talratro.mvp.film.presenter.CommentPostRequest
import com.talratro.mvp.film.presenter.FilmListInfoRequest
import com.talratro.mvp.film.presenter.MovieCheckRequest
import com.talratro.mvp.film.presenter.MovieDetailRequest
import com.talratro.mvp.film.presenter.MovieExtraRequest
import com.talratro.mvp.film.presenter.MovieListRequest
import com.talratro.mvp.film.presenter.MovieSearchRequest
import com.talratro.mvp.film.presenter.OrderMovieCancelRequest
import com.talratro.mvp.film.presenter.OrderMovieRequest
import com.talratro.mvp.film.presenter.SortListRequest
import com.talratro.mvp.film.presenter.TypeListRequest
import com.talratro.mvp.film.presenter.TypedIdRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieApiTest {
    @Before
    fun setUp() = ApiTestSupport.setUp()

    @Test
    fun catalogueFiltersAndPages() {
        // With the second argument at 1, only movie 2 comes back and hasNext is true. The call
        // below uses 10 instead.
        val first = MovieSearchRequest().apply { setSearchParams(1, 1, 1, "", 0) }.await()
        assertEquals(listOf(2L), first.data!!.map { it.movieId })
        assertTrue(first.hasNext)
        // setTypeFilter(2, 0) narrows the same search to a single title.
        val comedies = MovieSearchRequest().apply { setSearchParams(1, 10, 1, "", 0); setTypeFilter(2, 0) }.await()
        assertEquals(listOf("Paper Moon Café"), comedies.data!!.map { it.movieName })
        assertEquals(listOf("剧情", "喜剧", "科幻"), TypeListRequest().await().data.map { it.typeName })
        assertEquals(listOf("短片", "长片"), SortListRequest().await().data.map { it.clazzName })
        assertEquals("Harbor Lights", MovieDetailRequest().apply { setMovieId(1) }.await().data!!.movieName)
        // Movie 1's extra info names the first of the types listed above.
        assertEquals("剧情", MovieExtraRequest().apply { setMovieId(1) }.await().data!!.movieTypeName)
        assertEquals(listOf(1L, 2L), FilmListInfoRequest().apply { setListId(1) }.await().data!!.movieList.map { it.movieId })
    }

    @Test
    fun commentsAppearAndGo() {
        signUp("13900000301")
        CommentPostRequest().apply { setComment("Loved the ending", 2) }.await()
        // The new comment is the first entry of page 1 of movie 2's comments.
        val posted = CommentListRequest().apply { setParams(2, 1, 10) }.await().data!!.first()
        assertEquals("Loved the ending", posted.content)
        // MovieCheckRequest is given the comment's movieCommentId, and the list that follows no
        // longer holds it.
        MovieCheckRequest().apply { setMovieId(posted.movieCommentId) }.await()
        assertTrue(CommentListRequest().apply { setParams(2, 1, 10) }.await().data!!.none { it.movieCommentId == posted.movieCommentId })
    }

    @Test
    fun collectAndOrderNeedAUser() {
        // setUp cleared the token, so collecting movie 2 is refused with 4002.
        assertEquals(4002, assertThrows(ResponseException::class.java) { TypedIdRequest().apply { setTypeAndId(1, 2) }.await() }.code)
        val me = signUp("13900000302")
        TypedIdRequest().apply { setTypeAndId(1, 2) }.await()
        // Given the user's id, MovieListRequest returns the movies that user collected, each with
        // isCollected 1.
        val collected = MovieListRequest().apply { setParams(1, 10, me.userId) }.await().data!!
        assertEquals(listOf(2L to 1), collected.map { it.movieId to it.isCollected })
        val order = OrderMovieRequest().apply { setOrder(2, 1) }.await().data!!
        assertEquals("9.90", order.payPrice)
        // Ordering and then cancelling movie 2 give two different order numbers.
        assertTrue(order.orderNo != OrderMovieCancelRequest().apply { setOrder(2, 1) }.await().data!!.orderNo)
    }
}
