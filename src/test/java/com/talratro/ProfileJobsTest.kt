package com.talratro

import android.app.Activity
import android.app.AlertDialog
import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.talratro.databinding.AbstractPictureEditBinding
import com.talratro.databinding.EditUserInfoBinding
import com.talratro.databinding.MineBinding
import com.talratro.databinding.MineBaseBinding
import com.talratro.databinding.MineFragmentBinding2
import com.talratro.databinding.OtherUserInfoBindingBase
import com.talratro.databinding.UserBinding
import com.talratro.databinding.UserProfileBinding
import com.talratro.databinding.UserInfoBindingBase
import com.talratro.AppDriver.backend
import com.talratro.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Profile jobs: complete the profile, edit it, the own and another user's business card. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {
    private val app = AppDriver.app

    @Before
    fun setUp() {
        // The backend stand-in starts from its seed; the user has allowed storage access; the album holds one photo.
        AppDriver.seed()
        AppDriver.allowStorage()
        // insert returns the new row's URI; the !! fails the setup if the provider refuses it.
        val photo = app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "photo.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        })!!
        // Reads back the file path the provider assigned to the row; the cursor is closed by use.
        val path = app.contentResolver.query(photo, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)!!.use { it.moveToFirst(); it.getString(0) }
        // Creates the parent directories, then writes a 400×300 PNG to that path so the photo has
        // real content.
        File(path).apply { parentFile!!.mkdirs() }.outputStream().use {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    /** Crops the picked photo on the screen the app opened and hands the crop back to [screen]. */
    private fun cropPhoto(screen: Activity) {
        val clip = AppDriver.next()
        AppDriver.await { true } // the crop frame is laid out
        // tvComplete finishes cropping; returnResult passes the crop to the screen that asked.
        AppDriver.binding<AbstractPictureEditBinding>(clip).tvComplete.performClick()
        AppDriver.returnResult(screen, clip)
    }

    /** Ava's own page (Mine) and its header. */
    private fun mine(): Pair<Activity, MineBinding> {
        // Signs in with the default account and opens its own page.
        val mine = AppDriver.signIn().let { Navigator.openMine(it); AppDriver.next() }
        // The header is the list's first row.
        return mine to AppDriver.row(AppDriver.binding<MineFragmentBinding2>(mine).rvMineMovie, 0)
    }

    /** Picks WeChat in the share SDK's list of platforms. */
    private fun shareToWechat() {
        // The latest dialog is the platform list.
        val platforms = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Wechat"), shadowOf(platforms).items.map { it.toString() })
        // Picking the single platform dismisses the list.
        shadowOf(platforms).clickOnItem(0)
        assertFalse(platforms.isShowing)
    }

    @Test
    fun completeProfileAfterFirstLogin() {
        // An account with an incomplete profile lands on the completion form.
        val screen = AppDriver.signIn("dan@example.com")
        val form = AppDriver.binding<UserInfoBindingBase>(screen)
        form.ivAvatar.performClick()
        AppDriver.pickImage(screen)
        cropPhoto(screen)
        form.etUsername.setText("Dan")
        form.tvWoman.performClick()
        form.etYear.setText("1998")
        // A month of 0 is refused with a toast and nothing is sent.
        form.etMoon.setText("0")
        form.etDay.setText("7")
        form.btnLogin.performClick()
        assertEquals("请输入正确的月份", ShadowToast.getTextOfLatestToast())
        form.etMoon.setText("3")
        form.btnLogin.performClick()

        assertTrue(AppDriver.next() is MainActivity)
        val dan = backend.findUser(6)!!
        // Birthday is year, month and day zero-padded: 1998, 3, 7 → "19980307"; tvWoman gives
        // gender 2.
        assertEquals(listOf("Dan", 2, "19980307", true), listOf(dan.userName, dan.gender, dan.birthday, dan.completeInfo))
        // The avatar file was uploaded under the key the user record holds.
        assertNotNull(backend.files[dan.avatar])
        // With the profile complete, a relaunch goes straight to the main screen.
        AppDriver.launch()
        assertTrue(AppDriver.next() is MainActivity)
    }

    @Test
    fun completeProfileAsksForAnAvatarFirst() {
        val form = AppDriver.binding<UserInfoBindingBase>(AppDriver.signIn("dan@example.com"))
        form.etUsername.setText("Dan")
        form.btnLogin.performClick()
        assertEquals("请选择头像", ShadowToast.getTextOfLatestToast())
        // Without an avatar the record stays incomplete.
        assertEquals(false, backend.findUser(6)!!.completeInfo)
    }

    @Test
    fun editProfile() {
        val (mine, header) = mine()
        // locationView on the header opens profile editing.
        header.locationView.performClick()
        val screen = AppDriver.next()
        val form = AppDriver.binding<EditUserInfoBinding>(screen)
        // Waits for the form to load the current profile.
        AppDriver.await { form.etUsername.text.toString() == "Ava" }
        // Month and day come back zero-padded.
        assertEquals(listOf("1995", "05", "01"), listOf(form.etYear, form.etMoon, form.etDay).map { it.text.toString() })
        form.ivAvatar.performClick()
        AppDriver.pickImage(screen)
        cropPhoto(screen)
        form.etUsername.setText("Ava Lin")
        form.tvMan.performClick()
        form.etYear.setText("1996")
        form.tvSave.performClick()

        AppDriver.await { screen.isFinishing }
        val ava = backend.findUser(1)!!
        // Only the year changed, so month and day stay: "19960501"; tvMan gives gender 1.
        assertEquals(listOf("Ava Lin", 1, "19960501"), listOf(ava.userName, ava.gender, ava.birthday))
        assertNotNull(backend.files[ava.avatar])
        // The own page shows the new name once it reloads.
        AppDriver.await { "Ava Lin" in AppDriver.texts(mine.window.decorView) }
    }

    @Test
    fun editNicknameKeepsGender() {
        mine().second.locationView.performClick()
        val screen = AppDriver.next()
        val form = AppDriver.binding<EditUserInfoBinding>(screen)
        AppDriver.await { form.etUsername.text.toString() == "Ava" }
        form.etUsername.setText("Ava L")
        form.tvSave.performClick()
        AppDriver.await { screen.isFinishing }
        // A name-only edit leaves the stored gender at 2.
        assertEquals(listOf("Ava L", 2), backend.findUser(1)!!.let { listOf(it.userName, it.gender) })
    }

    @Test
    fun ownBusinessCard() {
        (mine().second.root as ViewGroup).getChildAt(1).performClick() // the avatar
        val screen = AppDriver.next()
        val card = AppDriver.binding<UserBinding>(screen)
        assertTrue("Ava" in AppDriver.texts(card.rootLayout))
        card.commentInput.setText("Trailers every Friday.")
        // The done action saves the introduction without a separate button.
        card.commentInput.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppDriver.await { backend.findUser(1)!!.introductions == "Trailers every Friday." }
        // pickImageView sets the card's background, uploaded to the backend.
        card.pickImageView.performClick()
        AppDriver.pickImage(screen)
        AppDriver.await { backend.files[backend.findUser(1)!!.backgroundUrl] != null }

        // Saving to the album captures the card; Robolectric's media provider writes the file only with
        // --add-opens java.base/java.io, which okdownload's downloads in other tests don't survive.
        card.nameText.performClick()
        // timeText opens sharing.
        card.timeText.performClick()
        shareToWechat()
    }

    @Test
    fun anotherUsersBusinessCard() {
        // Opens the profile of user 2; tvSign on its header row opens that user's card.
        AppDriver.signIn().let { Navigator.openOtherUser(it, 2) }
        AppDriver.row<OtherUserInfoBindingBase>(AppDriver.binding<MineBaseBinding>(AppDriver.next()).rvMineMovie, 0).tvSign.performClick()
        val card = AppDriver.binding<UserProfileBinding>(AppDriver.next())
        assertTrue("Ben" in AppDriver.texts(card.rootLayout))
        // subtitleText opens sharing.
        card.titleText.performClick() // saving to the album, as on the own card
        card.subtitleText.performClick()
        shareToWechat()
    }
}
