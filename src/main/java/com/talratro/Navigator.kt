/*
 * Starts each screen of the app with an explicit Intent, one method per destination. Each method
 * creates the Intent for the given context, copies its arguments into extras under fixed string
 * keys, and calls startActivity at once; nothing is stored between calls. The keys and value types
 * form the contract with the receiving activities: a Long put here must be read back with
 * getLongExtra under the identical key. Web pages share WebViewActivity, which receives a URL
 * assembled from ApiConfig base URLs and a title string.
 */
package com.talratro

import android.content.Context
import android.content.Intent
import com.talratro.model.UserViewModel
import com.talratro.view.MovieActionActivity
import com.talratro.view.WebViewActivity
import com.talratro.view.certification.CertificationActivity
import com.talratro.view.certification.CertificationFailActivity
import com.talratro.view.certification.CertificationIngActivity
import com.talratro.view.certification.CertificationNotActivity
import com.talratro.view.certification.CertificationReasonActivity
import com.talratro.view.certification.HowUploadMovieActivity
import com.talratro.view.certification.WebPageActivity
import com.talratro.view.login.BindPhoneActivity
import com.talratro.view.login.CompleteMaterialActivity
import com.talratro.view.login.ForgetPasswordActivity
import com.talratro.view.login.LoginEmailActivity
import com.talratro.view.login.LoginPhoneActivity
import com.talratro.view.login.LoginSelectActivity
import com.talratro.view.login.RegisterEmailActivity
import com.talratro.view.main.MainActivity
import com.talratro.view.search.SearchActivity
import com.talratro.view.user.AttentionListActivity
import com.talratro.view.user.BusinessCardActivity
import com.talratro.view.user.BusinessCardOtherActivity
import com.talratro.view.user.CacheMovieActivity
import com.talratro.view.user.EditMaterialActivity
import com.talratro.view.user.FansListActivity
import com.talratro.view.user.MessageActivity
import com.talratro.view.user.MineActivity
import com.talratro.view.user.OtherUserActivity
import com.talratro.view.user.SettingActivity
import com.talratro.view.video.AddVideoActivity
import com.talratro.view.video.FilmListActivity
import com.talratro.view.video.SelectMovieActivity
import com.talratro.view.video.VideoDetailActivity
import com.talratro.view.video.VideoEditActivity
import com.talratro.view.video.VideoPreviewActivity
import com.talratro.view.video.VideoPrevueActivity
import com.talratro.view.video.VideoTrimActivity
import com.talratro.view.video.VideoUploadActivity
import com.example.webdemo.network.ApiConfig
import com.utils.SpUtils

/**
 * No launch adds FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context; startActivity from a
 * plain application context can be refused.
 */
object Navigator {

    /** Some callers reach the navigator through this name. */
    val instance get() = this

    fun openBindPhone(context: Context, uid: String) {
        val intent = Intent(context, BindPhoneActivity::class.java)
        // The third-party account id travels under the key thirdUid, not uid.
        intent.putExtra("thirdUid", uid)
        context.startActivity(intent)
    }

    fun openVideoTrim(context: Context, videoPath: String, movieId: Long) {
        val intent = Intent(context, VideoTrimActivity::class.java)
        intent.apply {
            putExtra("videoPath", videoPath)
            // movieId is stored as a Long extra; reading it with getIntExtra yields the default
            // instead.
            putExtra("movieId", movieId)
        }
        context.startActivity(intent)
    }
    fun openVideoPreview(context: Context, videoPath: String) {
        val intent = Intent(context, VideoPreviewActivity::class.java)
        // Sets no preveTitle extra, so the preview screen sees a null title here;
        // openVideoPreviewWithTitle adds one.
        intent.putExtra("videoPath", videoPath)
        context.startActivity(intent)
    }
    fun openCertificationIng(context: Context){
        val intent = Intent(context,
            CertificationIngActivity::class.java)
        context.startActivity(intent)
    }
    fun openOtherUser(context: Context,userId:Long){
        val intent = Intent(context,
            OtherUserActivity::class.java)
        // userId picks the profile to show and is stored as a Long.
        intent.putExtra("userId", userId)
        context.startActivity(intent)
    }
    fun openCertificationReason(context: Context){
        val intent = Intent(context,
            CertificationReasonActivity::class.java)
        context.startActivity(intent)
    }
    fun openCompleteMaterial(context: Context){
        val intent = Intent(context,
            CompleteMaterialActivity::class.java)
        context.startActivity(intent)
    }
    fun openEditMaterial(context: Context){
        val intent = Intent(context,
            EditMaterialActivity::class.java)
        context.startActivity(intent)
    }
    fun openForgetPassword(context: Context){
        val intent = Intent(context,
            ForgetPasswordActivity::class.java)
        context.startActivity(intent)
    }
    fun openHowUploadMovie(context: Context){
        val intent = Intent(context,
            HowUploadMovieActivity::class.java)
        context.startActivity(intent)
    }
    fun openLoginEmail(context: Context){
        val intent = Intent(context, LoginEmailActivity::class.java)
        context.startActivity(intent)
    }
    fun openLoginPhone(context: Context){
        val intent = Intent(context, LoginPhoneActivity::class.java)
        context.startActivity(intent)
    }
    fun openLoginSelect(context: Context){
        val intent = Intent(context, LoginSelectActivity::class.java)
        context.startActivity(intent)
    }
    fun openMainClearTop(context: Context?){
        val intent = Intent(context, MainActivity::class.java)
        // CLEAR_TOP finishes every activity above an existing MainActivity in the task, so the
        // user returns to the main screen instead of stacking another copy on top.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        context?.startActivity(intent)
    }
    fun openMessage(context: Context){
        val intent = Intent(context,
            MessageActivity::class.java)
        context.startActivity(intent)
    }
    fun openMine(context: Context){
        val intent = Intent(context,
            MineActivity::class.java)
        context.startActivity(intent)
    }
    fun openPrivacyPolicy(context: Context){
        val intent = Intent(context, WebViewActivity::class.java)
        intent.apply {
            // The page name is appended directly, so the HTML base URL has to end with a slash: a
            // base ending in /html/ yields /html/privacy.html.
            putExtra("webUrl", ApiConfig.getHtmlBaseUrl() + "privacy.html")
            putExtra("webTitle", "隐私政策")
        }
        context.startActivity(intent)
    }
    fun openUserAgreement(context: Context){
        val intent = Intent(context, WebViewActivity::class.java)
        intent.apply {
            // Same pattern as the privacy page, pointing at login.html with the user-agreement
            // title.
            putExtra("webUrl", ApiConfig.getHtmlBaseUrl() + "login.html")
            putExtra("webTitle", "用户协议")
        }
        context.startActivity(intent)
    }
    fun openRegisterEmail(context: Context){
        val intent = Intent(context,
            RegisterEmailActivity::class.java)
        context.startActivity(intent)
    }
    fun openScreenCast(context: Context){
        val intent = Intent(context, WebViewActivity::class.java)
        intent.apply {
            // Another static page from the HTML base, shown in the shared web view with its own
            // title.
            putExtra("webUrl", ApiConfig.getHtmlBaseUrl() + "toupin.html")
            putExtra("webTitle", "投屏")
        }
        context.startActivity(intent)
    }
    fun openSearch(context: Context){
        val intent = Intent(context,
            SearchActivity::class.java)
        context.startActivity(intent)
    }
    fun openSelectMovie(context: Context){
        val intent = Intent(context,
            SelectMovieActivity::class.java)
        context.startActivity(intent)
    }
    fun openSettings(context: Context){
        val intent = Intent(context,
            SettingActivity::class.java)
        context.startActivity(intent)
    }
    fun openVideoPrevue(context: Context){
        val intent = Intent(context,
            VideoPrevueActivity::class.java)
        context.startActivity(intent)
    }
    fun openWebPage(context: Context){
        val intent = Intent(context,
            WebPageActivity::class.java)
        context.startActivity(intent)
    }
    fun openFilmList(context: Context,filmId:Long){
        val intent = Intent(context,
            FilmListActivity::class.java)
        // The target reads the film under the key filmId as a Long.
        intent.putExtra("filmId", filmId)
        context.startActivity(intent)
    }
    fun openVideoEdit(context: Context,videoPath:String,movieId:Long,musicPath:String){
        val intent = Intent(context,
            VideoEditActivity::class.java)
        intent.apply {
            putExtra("videoPath", videoPath)
            putExtra("movieId", movieId)
            // Passes the clip path, its movie id and the chosen music path in one Intent, keyed
            // videoPath, movieId and musicPath.
            putExtra("musicPath", musicPath)
        }
        context.startActivity(intent)
    }
    fun openVideoUpload(context: Context,videoPath:String,movieId:Long){
        val intent = Intent(context,
            VideoUploadActivity::class.java)
        intent.apply {
            putExtra("videoPath", videoPath)
            // Reuses the videoPath and movieId keys of the trim and edit launchers.
            putExtra("movieId", movieId)
        }
        context.startActivity(intent)
    }
    fun openCertificationNot(context: Context){
        val intent = Intent(context,
            CertificationNotActivity::class.java)
        context.startActivity(intent)
    }
    fun openBusinessCardOther(context: Context,userViewModel: UserViewModel){
        val intent = Intent(context,
            BusinessCardOtherActivity::class.java)
        // The view model goes whole into the extras, so UserViewModel must be Parcelable or
        // Serializable for a putExtra overload to accept it; the card screen reads it back under
        // userViewModel.
        intent.putExtra("userViewModel", userViewModel)
        context.startActivity(intent)
    }
    fun openCacheMovie(context: Context){
        val intent = Intent(context,
            CacheMovieActivity::class.java)
        context.startActivity(intent)
    }
    fun openFansList(context: Context,userId:Long){
        val intent = Intent(context,
            FansListActivity::class.java)
        // The fans and attention lists both take, as a Long userId, the user whose list is shown.
        intent.putExtra("userId", userId)
        context.startActivity(intent)
    }
    fun openVideoPreviewWithTitle(context: Context,videoPath:String,name:String){
        val intent = Intent(context,
            VideoPreviewActivity::class.java)
        intent.apply {
            putExtra("videoPath", videoPath) //视频播放路径
            // The key is spelled preveTitle; the receiver must use the identical spelling or it
            // gets no title.
            putExtra("preveTitle", name) //视频播放标题
        }
        context.startActivity(intent)
    }
    fun openAttentionList(context: Context,userId:Long){
        val intent = Intent(context,
            AttentionListActivity::class.java)
        intent.putExtra("userId", userId)
        context.startActivity(intent)
    }
    fun openCertificationFail(context: Context){
        val intent = Intent(context,
            CertificationFailActivity::class.java)
        context.startActivity(intent)
    }
    fun openVideoDetail(context: Context,videoPath:String,videoId:Long){
        val intent = Intent(context, VideoDetailActivity::class.java)
        intent.apply {
            putExtra("videoPath", videoPath)
            // The detail screen gets both the stream path and the numeric video id, the latter as
            // a Long.
            putExtra("videoId", videoId)
        }
        context.startActivity(intent)
    }
    fun openWebView(context: Context,webUrl:String,webTitle:String){
        val intent = Intent(context, WebViewActivity::class.java)
        intent.apply {
            putExtra("webUrl", webUrl)
            // Generic launcher: the caller supplies a full URL and title, unlike the fixed-page
            // methods above.
            putExtra("webTitle", webTitle)
        }
        context.startActivity(intent)
    }
    fun openAddVideo(context: Context,movieId:Long){
        val intent = Intent(context, AddVideoActivity::class.java)
        // Only the movie id is passed; the add screen starts without any video path.
        intent.putExtra("movieId", movieId)
        context.startActivity(intent)
    }
    fun openMovieAction(context: Context, url: String) {
        val intent = Intent(context, MovieActionActivity::class.java)
        intent.apply {
            // Only the URL is passed, with no webTitle extra, unlike the WebViewActivity
            // launchers.
            putExtra("webUrl", url)
        }
        context.startActivity(intent)
    }

    fun openBusinessCard(context: Context, userViewModel: UserViewModel) {
        val intent = Intent(context, BusinessCardActivity::class.java)
        intent.apply {
            // Same Parcelable-or-Serializable rule as openBusinessCardOther; the two differ only
            // in the target activity.
            putExtra("userViewModel", userViewModel)
        }
        context.startActivity(intent)
    }

    fun openCertification(context: Context, userVerifyStatus: Int) {
        val intent = Intent(context,
            CertificationActivity::class.java)
        // The verification status goes in as an Int under authStatus, not under the parameter's
        // name.
        intent.putExtra("authStatus",userVerifyStatus)
        context.startActivity(intent)
    }
    fun openAboutUs(context: Context){
        val intent = Intent(context, WebViewActivity::class.java)
        intent.apply {
            // Builds the about URL from the app base URL plus a fixed query string and the token
            // saved under access_token in the account preferences; with no stored token, the empty
            // default leaves token= with no value.
            putExtra("webUrl", ApiConfig.getAppBaseUrl()+"about?t=0&app=1&client=3&token=" + SpUtils.getString("access_token", "", "account"))
            putExtra("webTitle", "关于我们")
        }
        context.startActivity(intent)
    }

}
