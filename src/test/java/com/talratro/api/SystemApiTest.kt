/*
 * Reads the seeded start-up data through the app: splash image, banners, version check and
 * transitions. It then searches music, collects a track as a new user and asks for an upload
 * token.
 */
package com.talratro.api

import com.talratro.mvp.film.presenter.MovieTypeRequest
import com.talratro.mvp.film.presenter.MusicPageRequest
import com.talratro.mvp.film.presenter.MusicSearchRequest
import com.talratro.mvp.film.presenter.TransitionListRequest
import com.talratro.mvp.film.presenter.UploadMovieRequest
import com.talratro.presenter.AppInfoUseCase
import com.talratro.presenter.BannerListUseCase
import com.talratro.presenter.SplashUseCase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SystemApiTest {
    @Before
    fun setUp() = ApiTestSupport.setUp()

    @Test
    fun startScreensReadSplashBannersAndVersion() {
        assertEquals("cover.png", SplashUseCase().await().data!!.pic1)
        // Banners come back in seeded order, the first with redirectType 1 and the second with 0.
        assertEquals(listOf(1, 0), BannerListUseCase().await().data!!.map { it.redirectType })
        assertEquals(null, AppInfoUseCase().apply { setCoordinates("0", "0") }.await().data!!.appVersionVO as Any?) // no newer release
        assertEquals(listOf("fade", "wipe"), TransitionListRequest().await().data!!.map { it.transitionMovieName })
    }

    @Test
    fun musicSearchCollectAndUploadToken() {
        // The search for "lumen" matches two tracks, in this order.
        assertEquals(listOf("Neon Rain", "Slow Orbit"), MusicSearchRequest().apply { setSearchParams(1, 10, "lumen") }.await().data!!.map { it.musicName })
        signUp("13900000501")
        // MovieTypeRequest(1, 3) collects music 3 for the signed-in user, and the paged music list
        // then shows it with isCollected 1.
        MovieTypeRequest().apply { setParams(1, 3) }.await()
        assertEquals(listOf(3L to 1), MusicPageRequest().apply { setPaging(1, 10) }.await().data!!.map { it.musicId to it.isCollected })
        val token = UploadMovieRequest().apply { setUploadType(1); setUploadInfo("me", "a.png", 1, "a.png") }.await().data!!
        // The upload token has three parts separated by colons.
        assertEquals(3, token.split(":").size)
    }
}
