/*
 * Parses a MovieBean with Gson, wraps it in a MovieViewModel and checks the model's derived
 * fields. userId 7 is saved in the "account" preferences before the model is made.
 */
package com.talratro

import com.google.gson.Gson
import com.talratro.model.MovieViewModel
import com.talratro.network.bean.response.MovieBean
import com.utils.SpUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MovieViewModelTest {
    @Test
    fun derivedValuesOfAMovie() {
        // This saved userId equals the bean's userId of 7, and under that state attention is
        // expected true although isAttent is 0.
        SpUtils.put("userId", 7L, "account")
        val bean = Gson().fromJson("""{"director":"d","duration":125,"movieId":1,"movieName":"m","url":"u.mp4",
            "cover":"","userId":7,"avatar":"a.png","isAttent":0,"isFree":2,"isBuy":0,"price":"9"}""", MovieBean::class.java)
        val model = MovieViewModel(bean)
        // A duration of 125 reads as 02:05, two minutes and five seconds.
        assertEquals("02:05", model.time)
        assertEquals("", model.cover)
        assertTrue(model.attention)
        // isFree 2 is expected to give free true and freeFlag false.
        assertTrue(model.free)
        assertFalse(model.freeFlag)
    }
}
