/*
 * Runs the user settings screen: each row's click handler opens another screen, clears the cache,
 * logs out or checks for an app update. The update check is a chain of callbacks. The app-info
 * observer stores forceUpdate, downloadUrl and updateContent, then shows the update dialog. The
 * dialog starts an okdownload task whose listener drives a notification and, for forced updates, a
 * blocking progress dialog. On completion the install-permission check leads to installApk. That
 * method verifies the APK's signer before handing the file to the system installer. The fields
 * carry this state between asynchronous callbacks, so the order of steps matters: initNotification
 * must run before any other notification method, and the download and install steps must agree on
 * the same directory and file name.
 */
package com.talratro.view.user

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View

import androidx.core.app.NotificationCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.talratro.R
import com.talratro.error.ApiErrorObserver
import com.talratro.presenter.AppInfoUseCase
import com.talratro.base.BaseActivity
import com.talratro.databinding.AbstractSettingsBinding
import com.talratro.Navigator
import com.talratro.network.result.AppInfoResult
import com.talratro.util.CacheCleaner
import com.talratro.view.login.LoginSelectActivity
import com.talratro.view.widget.MessageDialog
import com.talratro.view.widget.UpdateDialog
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener3
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import com.utils.FileUtils
import com.utils.PermissionUtils
import com.utils.SpUtils
import com.utils.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

class SettingActivity :  BaseActivity() {

    /**
     * Public Downloads directory path, read once at construction; startDownload writes "ame.apk"
     * here and installApk reads it back from the same place.
     */
    private val downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path

    private var notificationManager: NotificationManager? = null
    /**
     * Assigned only in initNotification, which the listener's started callback calls; every
     * show…Notification method needs it assigned first.
     */
    private lateinit var notificationBuilder : NotificationCompat.Builder
    /**
     * True only when the server's forceUpdate value is 1; it picks the dialog variant and decides
     * whether the blocking progress dialog is used.
     */
    private  var forceUpdate : Boolean = false
    /**
     * The same id is passed to every notify call, so each update replaces the single download
     * notification instead of adding a new one.
     */
    private val notificationId = 10000
    /**
     * Set by AppInfoObserver just before showUpdateDialog reads it.
     */
    private lateinit var updateContent: String
    /**
     * Channel id for the builder; on Android O and later the channel must be registered before
     * notifications posted to it appear.
     */
    private val channelId = "10000"
    private val channelName = "download"

    /**
     * A new dialog instance is built each time showUpdateDialog runs.
     */
    private lateinit var updateDialog : UpdateDialog
    private lateinit var customDialog : MessageDialog

    private lateinit var binding : AbstractSettingsBinding
    private lateinit var rxPermissions: RxPermissions
    private lateinit var downloadTask: DownloadTask
    /**
     * Created lazily on first use and reused for later downloads.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Empty until an app-info response provides a version URL.
     */
    private var downloadUrl : String =""

    private val appInfoModel = AppInfoUseCase()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3. 检测用户是否允许安装应用
        if (requestCode == 1001) {
            checkInstallPermission()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting)
        rxPermissions = RxPermissions(this)
        binding.back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                this@SettingActivity.finish()
            }

        })
        binding.editMaterial.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Navigator.openEditMaterial(context)
            }

        })
        binding.cacheMovie.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Navigator.openCacheMovie(context)
            }

        })
        binding.clearCache.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                ensureStoragePermission()
            }

        })
        binding.aboutUs.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Navigator.openAboutUs(context)
            }

        })
        binding.checkUpdate.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                requestAppInfo()
            }

        })
        binding.logout.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showLogoutDialog()
            }

        })
        binding.userAgreement.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Navigator.openUserAgreement(context)
            }

        })
        binding.privacyPolicy.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                Navigator.openPrivacyPolicy(context)
            }

        })

        // Created once and reused; showLogoutDialog sets its texts and listener again on every
        // show.
        customDialog = MessageDialog(context)

    }

    /**
     * setProgress(0, 0, false) removes the bar, and because the id matches, this replaces the
     * progress notification with the finished state; autoCancel lets a tap dismiss it.
     */
    private fun showDownloadCompleteNotification() {
        notificationBuilder.setSmallIcon(R.mipmap.logo)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this@SettingActivity.resources, R.mipmap.logo))
        notificationBuilder.setContentText(getString(R.string.download_completed))
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setProgress(0, 0, false) // 取消进度条
        notificationManager?.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Also reached from installApk when the signer check fails, so a rejected package shows the
     * same failure text as a failed download.
     */
    private fun showDownloadFailedNotification() {
        notificationBuilder.setContentText(getString(R.string.download_failed))
        notificationBuilder.setSmallIcon(R.mipmap.logo)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.logo))
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setProgress(0, 0, false) // 取消进度条
        notificationManager?.notify(notificationId, notificationBuilder.build())
    }

    /**
     * Gets the manager and creates the builder, registers the channel on O and later, then posts
     * an indeterminate progress notification until the first progress callback switches it to a
     * determinate bar.
     */
    private fun initNotification() {
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        notificationBuilder = NotificationCompat.Builder(context, channelId)

        if (PermissionUtils.isAtLeastO()) {
            val notificationChannel  = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = context.getString(R.string.channel_description)
            notificationManager?.createNotificationChannel(notificationChannel)
        }

        notificationBuilder.setContentTitle(getString(R.string.app_name))
        notificationBuilder.setContentText(getString(R.string.download_prepare))
        notificationBuilder.setSmallIcon(R.mipmap.logo)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.logo))
        notificationBuilder.setProgress(0, 0, true) // 设置进度条为不确定模式
        notificationManager?.notify(notificationId, notificationBuilder.build())
    }


    /**
     * On devices needing runtime permissions, both storage permissions are requested together and
     * RxPermissions emits true only when all are granted. A denial where the rationale can still
     * be shown gets a plain refusal toast. Otherwise the permission is treated as blocked and the
     * user is told to enable it in system settings. Devices without runtime permissions clear the
     * cache directly.
     */
    private fun ensureStoragePermission() {
        if (PermissionUtils.needsRuntimePermission()) {
            rxPermissions.request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(aBoolean: Boolean?) {
                        if (aBoolean!!) {
                            clearCache()
                        } else if (this@SettingActivity.shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            ToastUtils.show(
                                context,
                                "已拒绝存储卡权限"
                            )
                        } else if (this@SettingActivity.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            ToastUtils.show(
                                context,
                                "已拒绝存储卡权限"
                            )
                        } else {
                            ToastUtils.show(
                                context,
                                "获取权限失败，需去系统设置中打开"
                            )
                        }
                    }


                })

        } else {
            clearCache()
        }
    }

    /**
     * The texts are set after show() on the shared dialog; the right button dismisses before
     * logout, so the dialog is gone before the activity finishes.
     */
    private fun showLogoutDialog() {
        customDialog.show()
        customDialog.setTitleVisible(false)
        customDialog.setContentText("是否退出登录")
        customDialog.setLeftText("取消")
        customDialog.setRightText("确定")
        customDialog.enableCancel(false)
        customDialog.setContentCentered()
        customDialog.setListener(object : MessageDialog.MessageListener {
            override fun onLeft() {
                customDialog.dismiss()
            }

            override fun onRight() {
                customDialog.dismiss()
                logout()
            }

        })
    }


    /**
     * max 100 matches the percentage computed in progress(); the dialog can't be cancelled or
     * touched away, so a forced update keeps the screen blocked until the listener cancels it.
     */
    private fun showProgressDialog(){
        if (progressDialog == null){
            progressDialog = ProgressDialog(context, android.R.style.Theme_Material_Light_Dialog)
            progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            progressDialog?.setTitle("正在下载更新")
            progressDialog?.max = 100
        }
        progressDialog?.show()
    }

    /**
     * Fixed "0", "0" coordinates are passed; the response arrives in AppInfoObserver, which is
     * bound to this activity.
     */
    private fun requestAppInfo() {
        appInfoModel.setCoordinates("0", "0")
        appInfoModel.execute(AppInfoObserver(this@SettingActivity))
    }

    /**
     * Inner so it can write the activity's update fields; nothing is shown unless both data and
     * appVersionVO are non-null. Any forceUpdate value other than 1, for example 0 or 2, produces
     * the optional dialog.
     */
    private inner class AppInfoObserver(activity: Activity) :
        ApiErrorObserver<AppInfoResult>(activity) {
        override fun onSuccess(
            t: AppInfoResult
        ) {
            super.onSuccess(t)
            t.data?.let {
                it.appVersionVO?.let {version ->
                    forceUpdate = version.forceUpdate==1
                    downloadUrl = version.url
                    updateContent=version.text
                    showUpdateDialog(forceUpdate)
                }
            }
        }
    }

    /**
     * One listener shared by every download; okdownload calls started, then progress repeatedly,
     * then completed or error.
     */
    private val downloadListener = object : DownloadListener3() {
        override fun error(task: DownloadTask, e: Exception) {
            Logger.t("updateError").e(e.message ?: e.toString())
            // The progress dialog is only shown in forced mode, so only then does it need closing.
            if (forceUpdate) progressDialog?.cancel()
            showDownloadFailedNotification()
        }

        override fun canceled(task: DownloadTask) {

        }

        override fun connected(
            task: DownloadTask,
            blockIndex: Int,
            currentOffset: Long,
            totalLength: Long
        ) {
        }

        // The notification is initialised here rather than earlier, so notificationBuilder exists
        // before the progress and completion callbacks use it.
        override fun started(task: DownloadTask) {
            //开始下载
            if (forceUpdate) showProgressDialog()
            initNotification()
        }

        // The percentage is computed in Long arithmetic with the multiplication first, e.g.
        // 2_500_000 of 10_000_000 bytes gives 250_000_000 / 10_000_000 = 25; dividing first would
        // truncate to 0 until the very end.
        override fun progress(
            task: DownloadTask,
            currentOffset: Long,
            totalLength: Long,
        ) {
            //下载进度
            if (forceUpdate) progressDialog?.progress = (currentOffset * 100 / totalLength).toInt()

            showDownloadProgressNotification((currentOffset * 100 / totalLength).toInt())
        }

        override fun warn(task: DownloadTask) {
        }

        override fun retry(
            task: DownloadTask,
            cause: ResumeFailedCause
        ) {
        }

        // After closing the dialog and posting completion, installation goes through the
        // permission check rather than straight to installApk.
        override fun completed(task: DownloadTask) {
            if (forceUpdate) progressDialog?.cancel()
            showDownloadCompleteNotification()
            checkInstallPermission()

        }
    }

    /**
     * Switches the bar to determinate with max 100 and the given percentage, replacing the same
     * notification each time.
     */
    private fun showDownloadProgressNotification(progress: Int) {
        notificationBuilder.setContentText(getString(R.string.download_started))
        notificationBuilder.setSmallIcon(R.mipmap.logo)
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this@SettingActivity.resources, R.mipmap.logo))
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setProgress(100, progress, false)

        notificationManager?.notify(notificationId, notificationBuilder.build())
    }


    /**
     * From Android O, installing other APKs needs the per-app unknown-sources permission, read by
     * canRequestPackageInstalls; older versions install directly. Both denial branches open the
     * unknown-sources settings with request code 1001, and onActivityResult re-enters this method
     * on return.
     */
    private fun checkInstallPermission() {
        if (PermissionUtils.isAtLeastO()) {
            // 1. 检测之前是否已经允许了可以安装应用的权限
            if (packageManager.canRequestPackageInstalls()) {
                installApk(context)
            } else {
                rxPermissions.request( Manifest.permission.REQUEST_INSTALL_PACKAGES)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(aBoolean: Boolean?) {
                            if (aBoolean!!) {
                                installApk(context)
                            } else if (shouldShowRequestPermissionRationale(Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
                                ToastUtils.show(context, "已拒绝安装应用权限")
                                // 2. 循环引导用户去允许应用安装私有的权限
                                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                startActivityForResult(intent, 1001)
                            } else {
                                ToastUtils.show(context, "获取安装应用权限失败，需去系统设置中打开")
                                // 2. 循环引导用户去允许应用安装私有的权限
                                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                startActivityForResult(intent, 1001)
                            }
                        }
                    })
            }
        } else {
            installApk(context)
        }
    }

    /**
     * A 10 ms timer's item is observed on the io scheduler, where clearAll runs off the main
     * thread. The timer's completion starts a separate 500 ms timer that posts the success toast
     * on the main thread, so the toast's timing is independent of how long clearAll takes.
     */
    private fun clearCache(){
        Observable.timer(10, TimeUnit.MILLISECONDS).doOnComplete(object : Action{
            override fun run() {
                Observable.timer(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long>{
                    override fun accept(t1: Long?) {
                        ToastUtils.show(context,"清除缓存成功")

                    }

                })
            }

        }).observeOn(Schedulers.io()).subscribe(object : Consumer<Long>{
            override fun accept(t: Long?) {
                CacheCleaner().clearAll(context)

            }

        })
    }

    private fun startDownload() {
        // Below Android 10 the public Downloads directory is writable only with the storage
        // permission, so it is asked for first.
        if (PermissionUtils.needsRuntimePermission() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // After a grant, startDownload is called again, passes the check because the
            // permission is now held, and enqueues; the return keeps the task from starting before
            // the user answers.
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean?) {
                        if (granted == true) startDownload() else ToastUtils.show(context, "已拒绝存储卡权限")
                    }
                })
            return
        }
        // The fixed file name must match the one installApk opens. Progress callbacks arrive at
        // most every 100 ms. setPassIfAlreadyCompleted(false) means a file already completed from
        // the same URL is downloaded again rather than reported complete at once.
        val builder = DownloadTask.Builder(downloadUrl, FileUtils.createDir(downloadDir))
        builder.setFilename("ame.apk")
        builder.setMinIntervalMillisCallbackProcess(100)
        builder.setPassIfAlreadyCompleted(false)
        downloadTask = builder.build()
        downloadTask.enqueue(downloadListener)
    }

    /**
     * Removing the stored "account" entry logs the user out; CLEAR_TASK together with NEW_TASK
     * empties the back stack, so Back can't return to screens from the logged-in session.
     */
    private fun logout(){
        SpUtils.remove("account")
        val intent = Intent(context, LoginSelectActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    /**
     * The forced variant shows only the left button, which starts the download and leaves the
     * dialog open, while its right callback does nothing. The optional variant offers cancel on
     * the left, and update on the right, which closes the dialog before downloading.
     */
    private fun showUpdateDialog(forceUpdate: Boolean) {
        if (forceUpdate) {
            updateDialog = UpdateDialog(context, R.style.CustomDialog)
            updateDialog.show()


            updateDialog.setTitleVisible(true)
            updateDialog.setTitleText("版本更新")
            updateDialog.setContentText(updateContent)
            updateDialog.setLeftText("立马更新")
            updateDialog.enableCancel(false)
            updateDialog.setActionsVisible(false)
            updateDialog.setListener(object : UpdateDialog.UpdateListener {
                override fun onLeft() {
                    startDownload()
                }

                override fun onRight() {

                }

            })
        } else {
            updateDialog = UpdateDialog(context, R.style.CustomDialog)
            updateDialog.show()


            updateDialog.setTitleVisible(true)
            updateDialog.setTitleText("版本更新")
            updateDialog.setContentText(updateContent)
            updateDialog.setLeftText("取消" )
            updateDialog.setRightText("更新")
            updateDialog.enableCancel(false)
            updateDialog.setRightTextColor(R.color.textColorBlue)
            updateDialog.setListener(object : UpdateDialog.UpdateListener {
                override fun onLeft() {
                    updateDialog.cancel()

                }

                override fun onRight() {
                    updateDialog.cancel()
                    startDownload()
                }

            })
        }
    }


    /**
     * Returns false when the file is absent, can't be parsed as a package or either signature list
     * is empty; otherwise the archive's signatures are compared as sets with the installed app's,
     * so order and duplicates don't matter.
     */
    private fun hasSameSigner(apkFile: File): Boolean {
        if (!apkFile.isFile) return false
        val archiveSignatures = packageManager
            .getPackageArchiveInfo(apkFile.path, PackageManager.GET_SIGNATURES)
            ?.signatures
        if (archiveSignatures.isNullOrEmpty()) return false
        val installedSignatures = packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            .signatures
        if (installedSignatures.isNullOrEmpty()) return false
        return archiveSignatures.toSet() == installedSignatures.toSet()
    }

    /**
     * Rebuilds the path the download used and refuses to install unless hasSameSigner passes. The
     * content URI authority is the package name plus ".provider", which must equal the authority
     * the FileProvider is declared with, and FLAG_GRANT_READ_URI_PERMISSION lets the installer
     * read that URI. setFlags replaces any existing flags before the read grant is added.
     */
    private fun installApk(context: Context) {
        val apkFile = File(downloadDir + File.separator + "ame.apk")
        if (!hasSameSigner(apkFile)) {
            showDownloadFailedNotification()
            ToastUtils.show(context, "安装包校验失败")
            return
        }
        val intent = Intent(Intent.ACTION_VIEW)
        val data: Uri
        if (PermissionUtils.needsFileProvider()) {

            val applicationContext = getApplicationContext()
            data = FileProvider.getUriForFile(
                this,
                applicationContext.getPackageName() + ".provider",
                apkFile
            )
        } else {
            data =
                Uri.fromFile(apkFile)
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(data, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

}
