/*
 * Checks following, fan lists, fan counts and fan messages between two users made by signUp, plus
 * user search by name. Calls act as whoever signed up or was passed to actAs last, because that
 * user's token is the one stored.
 */
package com.talratro.api

import com.talratro.mvp.film.presenter.MessageIndexRequest
import com.talratro.mvp.film.presenter.MessageListRequest
import com.talratro.network.request.attention.AttentListLoader
import com.talratro.network.request.attention.AttentionStatusLoader
import com.talratro.network.request.attention.UserInfoLoader
import com.talratro.network.request.attention.UserListLoader
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserApiTest {
    @Before
    fun setUp() = ApiTestSupport.setUp()

    @Test
    fun followShowsInFansCountsAndMessages() {
        val star = signUp("13900000201")
        val fan = signUp("13900000202")
        // fan signed up last, so the follow of star is sent as fan.
        AttentionStatusLoader().apply { setParams(1, star.userId) }.await()
        // The second argument picks the list: 2 gives a user's fans, and 1 below gives the users
        // they follow, with isAttent 1.
        val fans = AttentListLoader().apply { setParams(star.userId, 2, 1, 10) }.await().data!!
        assertEquals(listOf(fan.userId), fans.map { it.userId })
        val following = AttentListLoader().apply { setParams(fan.userId, 1, 1, 10) }.await().data!!
        assertEquals(listOf(star.userId to 1), following.map { it.userId to it.isAttent })
        assertEquals(1, UserInfoLoader().apply { setUserId(star.userId) }.await().data!!.userMovieInfo.fansCount)

        // Switching to star's token makes the message calls read star's messages.
        actAs(star)
        assertEquals(1, MessageIndexRequest().await().data!!.fans.count)
        // MessageActivity passes (type, page, size); the request forwards them by position
        val messages = MessageListRequest().apply { setParams(1, 1, 10) }.await().data!!
        assertEquals(listOf(fan.userId), messages.map { it.userId })
        // Reading the fan messages once takes the unread fan count from 1 to 0.
        assertEquals(0, MessageIndexRequest().await().data!!.fans.count)
    }

    @Test
    fun searchFindsUsersByName() {
        // The name search for "av" finds exactly one user, Ava.
        val found = UserListLoader().apply { setParams("av", 1, 10) }.await()
        assertEquals(listOf("Ava"), found.data!!.map { it.userName })
    }
}
