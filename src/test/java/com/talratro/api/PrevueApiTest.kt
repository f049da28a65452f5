/*
 * Exercises trailer ("prevue") feeds, likes, comments and self-published trailers through the film
 * request classes. Each write first calls signUp so the server knows the user. The later reads
 * then check the server's state, filtering by the user's id where needed.
 */
package com.talratro.api

import com.example.webdemo.exception.ResponseException
import com.talratro.mvp.film.presenter.AddPrevueRequest
import com.talratro.mvp.film.presenter.HotCommentListRequest
import com.talratro.mvp.film.presenter.MovieCategoryRequest
import com.talratro.mvp.film.presenter.MovieRatingRequest
import com.talratro.mvp.film.presenter.MovieSubscribeRequest
import com.talratro.mvp.film.presenter.PrevueListRequest
import com.talratro.mvp.film.presenter.PrevueSearchRequest
import com.talratro.mvp.film.presenter.ReplyPostRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrevueApiTest {
    @Before
    fun setUp() = ApiTestSupport.setUp()

    @Test
    fun feedSortsAndLikesCount() {
        // The first sort argument "1" keeps only recommended trailers, here just trailer 1.
        val recommended = PrevueSearchRequest().apply { setSearchParams(1, 10, "", 0); setSortParams("1", null) }.await()
        assertEquals(listOf(1L), recommended.data!!.map { it.prevueId })
        val me = signUp("13900000401")
        // For the signed-in user, MovieCategoryRequest(1, 3) likes trailer 3, which then shows in
        // that user's liked list with isLiked 1.
        MovieCategoryRequest().apply { setParams(1, 3) }.await()
        val liked = PrevueListRequest().apply { setParams(1, 10, me.userId) }.await().data!!
        assertEquals(listOf(3L to 1), liked.map { it.prevueId to it.isLiked })
        val hottest = PrevueSearchRequest().apply { setSearchParams(1, 10, "", 0); setSortParams(null, "1") }.await().data!!
        // Sorting by the second argument is checked against a descending copy of the likeCount
        // values, so equal counts in any order still pass.
        assertEquals(hottest.map { it.likeCount }.sortedDescending(), hottest.map { it.likeCount })
    }

    @Test
    fun commentsOnAPrevue() {
        signUp("13900000402")
        ReplyPostRequest().apply { setReply("Which cinema?", 3) }.await()
        val posted = HotCommentListRequest().apply { setParams(3, 1, 10) }.await().data!!.first()
        assertEquals("Which cinema?", posted.content)
        // MovieRatingRequest is given the prevueCommentId, and trailer 3's comment list no longer
        // holds that comment.
        MovieRatingRequest().apply { setMovieId(posted.prevueCommentId) }.await()
        assertTrue(HotCommentListRequest().apply { setParams(3, 1, 10) }.await().data!!.none { it.prevueCommentId == posted.prevueCommentId })
    }

    @Test
    fun publishAndDeleteOwnPrevue() {
        val me = signUp("13900000403")
        AddPrevueRequest().apply { setPrevue(1, "${me.userId}/cut.mp4", "${me.userId}/cut.png", "My cut") }.await()
        // The last search argument filters by author, so only this user's own trailer comes back.
        val mine = PrevueSearchRequest().apply { setSearchParams(1, 10, "", me.userId.toInt()) }.await().data!!
        assertEquals(listOf("My cut"), mine.map { it.prevueName })
        // Trailer 1 is not this user's, so MovieSubscribeRequest on it is refused with 4003. On
        // the user's own trailer it deletes it, leaving the author search empty.
        assertEquals(4003, assertThrows(ResponseException::class.java) { MovieSubscribeRequest().apply { setMovieId(1) }.await() }.code)
        MovieSubscribeRequest().apply { setMovieId(mine[0].prevueId) }.await()
        assertTrue(PrevueSearchRequest().apply { setSearchParams(1, 10, "", me.userId.toInt()) }.await().data!!.isEmpty())
    }
}
