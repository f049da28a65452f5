/*
 * Holds one user's profile for data binding and for passing between Android components through a
 * Parcel. It is filled either from a UserBean (data with a token) or from a UserInfoBean (a
 * profile with counts and follow state). When isSaveData is true, either path writes selected
 * fields to the "account" SpUtils store. Many bindable properties work out their value on each
 * read from other fields: auth, gender, cardChange, the isAuth/authType/isVip trio and the four
 * *Select flags. So setters of those source fields must also notify the derived ids, and
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.talratro.model

import android.graphics.drawable.Drawable
import com.example.webdemo.network.ApiConfig
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talratro.AmeApplication
import com.talratro.BR
import com.talratro.R
import com.talratro.network.bean.response.UserBean
import com.talratro.network.bean.response.UserInfoBean
import com.talratro.util.AccountPrefs
import com.utils.SpUtils

/**
 * 用户资料实体类
 */
class UserViewModel() : BaseObservable(), Parcelable {
    //用户年龄
    var age: Int = 0

    //用户是否完善信息
    var completeInfo = false

    //性别，2为女
    var gender = 0

    //是否认证
    var authStatus = 0
        /**
         * Mirrors the bean's isAuth value; the constructors set it together with auth so the two
         * agree.
         */
        @Bindable get
        set(value) {
            field = value
            notifyPropertyChanged(BR.authStatus)
        }

    /**
     * True only when the bean's isAuth equals 2; uploadString reads it, and the Parcel carries it
     * separately from authStatus.
     */
    var auth = false

    //用户token
    var token: String = ""

    //用户id
    var userId: Long = 0

    //用户简介
    var introductions: String = ""

    // 展示用简介
    var intro: String = ""

    //用户头像
    @Bindable
    var userAvatar: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.userAvatar)
        }

    //用户昵称
    var userName: String = ""

    //用户关注
    var attentCount = 0
    //用户粉丝
    var fansCount = 0

    //用户所在城市
    var city: String = ""
    //用户生日
    var birthday = ""
    //用户二维码
    var qrcode: String = ApiConfig.media("https://pic.media-site.example/qrcode.png")

    //用户是否关注
    @Bindable
    var attention = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.attention)
        }

    //主页背景
    @Bindable
    var backgroundUrl = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.backgroundUrl)
        }

    //主页上传标签
    @Bindable
    var uploadString = ""
        get() = if (auth) {
            // The getter ignores the backing field and resolves the string from the application
            // context on each read, so the text always follows the current auth value.
            AmeApplication.getInstance().getString(R.string.upload_movie)
        } else {
            AmeApplication.getInstance().getString(R.string.apply_for_certification)
        }

    //是否切换名片
    @Bindable
    var cardChange = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.cardChange)
            notifyPropertyChanged(15)
        }

    //职务
    var duty: String = ""

    /**
     * These three are set only by the UserInfoBean constructor and the Parcel; with the UserBean
     * constructor they stay 0, so bgAvatar and iconDrawable take their fallback branches.
     */
    var isAuth = 0//认证状态，2为已认证
    var isVip = 0//是否是Vip
    var authType = 0//认证类型
    @Bindable
    var bgAvatar = 0
        get() = if (isAuth == 2 && authType == 2 && isVip == 1) {
            // Blue only for the exact combination isAuth 2, authType 2, isVip 1; for example
            // isAuth 2, authType 2, isVip 0 gives white.
            ContextCompat.getColor(AmeApplication.getInstance(), R.color.avatar_blue)
        } else {
            ContextCompat.getColor(AmeApplication.getInstance(), R.color.white)
        }
        set(value) {
            field = value
        }


    /**
     * Delegating to this() runs every property initializer first, including those declared further
     * down such as hotCount, so the assignments below replace the defaults rather than being
     * replaced by them.
     */
    constructor(userBean: UserBean, isSaveData: Boolean) : this() {
        token = userBean.token
        userId = userBean.userId
        age = userBean.age
        gender = userBean.gender
        completeInfo = userBean.completeInfo
        authStatus = userBean.isAuth
        auth = userBean.isAuth == 2
        userName = userBean.userName
        // A null or empty avatar stays "" so bound views get no address; otherwise the stored
        // value is appended to the media prefix.
        userAvatar = if (TextUtils.isEmpty(userBean.avatar)) "" else ApiConfig.media("https://pic.media-site.example/") + userBean.avatar
        introductions = userBean.introductions
        // Unlike the UserInfoBean constructor, an empty introduction becomes "" here instead of
        // the add-introductions prompt.
        intro = if (TextUtils.isEmpty(userBean.introductions)) "" else userBean.introductions
        backgroundUrl = if (TextUtils.isEmpty(userBean.backgroundUrl)) "" else ApiConfig.media("https://pic.media-site.example/") + userBean.backgroundUrl
        // Only this path stores the token and completeInfo; parseFromData passes false, so
        // converting a list writes nothing to the account store.
        if (isSaveData) {
            //更新登录缓存数据
            SpUtils.put("userId", userId, "account")
            SpUtils.put("username", userName, "account")
            SpUtils.put("access_token", token, "account")
            SpUtils.put("complete", completeInfo, "account")
        }
    }

    /**
     * userId is assigned first because the follow check further down compares it with the id from
     * AccountPrefs.
     */
    constructor(userInfoBean: UserInfoBean, isSaveData: Boolean) : this() {
        userId = userInfoBean.baseUserVO.userId
        age = userInfoBean.baseUserVO.age
        gender = userInfoBean.baseUserVO.gender
        authStatus = userInfoBean.baseUserVO.isAuth
        auth = userInfoBean.baseUserVO.isAuth == 2
        userName = userInfoBean.baseUserVO.userName
        birthday = userInfoBean.baseUserVO.birthday
        city = userInfoBean.baseUserVO.city
        userAvatar = if (TextUtils.isEmpty(userInfoBean.baseUserVO.avatar)) "" else ApiConfig.media("https://pic.media-site.example/") + userInfoBean.baseUserVO.avatar
        introductions = userInfoBean.baseUserVO.introductions
        // An empty introduction shows the add_introductions prompt while introductions keeps the
        // raw value, so code that edits the text should read introductions, not intro.
        intro = if (TextUtils.isEmpty(userInfoBean.baseUserVO.introductions)) AmeApplication.getInstance().getString(R.string.add_introductions) else userInfoBean.baseUserVO.introductions
        attentCount = userInfoBean.userMovieInfo.attentCount
        fansCount = userInfoBean.userMovieInfo.fansCount
        // hotCount is taken from the bean's hot field; the other counts keep their bean names.
        hotCount = userInfoBean.userMovieInfo.hot
        prevueCount = userInfoBean.userMovieInfo.prevueCount
        collectCount = userInfoBean.userMovieInfo.collectCount
        movieCount = userInfoBean.userMovieInfo.movieCount
        likeCount = userInfoBean.userMovieInfo.likeCount
        backgroundUrl = if (TextUtils.isEmpty(userInfoBean.baseUserVO.backgroundUrl)) "" else ApiConfig.media("https://pic.media-site.example/") + userInfoBean.baseUserVO.backgroundUrl

        //自己或已关注时视为关注
        attention = userId == AccountPrefs.getUserId() || userInfoBean.isAttent == 1
        duty = userInfoBean.userDuty
        // Same value as authStatus, but this is the field that bgAvatar and iconDrawable test.
        isAuth = userInfoBean.baseUserVO.isAuth
        isVip = userInfoBean.baseUserVO.isVip
        authType = userInfoBean.baseUserVO.authType
        if (isSaveData) {
            // Only the display name is refreshed in the account store; id, token and completion
            // flag stay as previously stored.
            SpUtils.put("username", userName, "account")
        }
    }

    /**
     * prevueColor and prevueDrawable are recomputed from prevueSelect on every read; the collect,
     * like and movie groups below follow the same pattern.
     */
    @Bindable
    var prevueColor = 0
        get() = if (prevueSelect) ContextCompat.getColor(AmeApplication.getInstance(), R.color.avatar_blue) else ContextCompat.getColor(AmeApplication.getInstance(), R.color.mine_text)

    @Bindable
    var prevueSelect = false
        set(value) {
            field = value
            // Notifying the two derived ids is what makes bound views redraw the icon and colour;
            // without them the old look stays after a toggle.
            notifyPropertyChanged(BR.prevueSelect)
            notifyPropertyChanged(BR.prevueDrawable)
            notifyPropertyChanged(BR.prevueColor)
        }

    @Bindable
    var prevueDrawable: Drawable? = null
        get() = if (prevueSelect) ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_guide_selected) else ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_guide_default)

    @Bindable
    var collectColor = 0
        get() = if (collectSelect) ContextCompat.getColor(AmeApplication.getInstance(), R.color.avatar_blue) else ContextCompat.getColor(AmeApplication.getInstance(), R.color.mine_text)

    @Bindable
    var collectSelect = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.collectSelect)
            notifyPropertyChanged(BR.collectDrawable)
            notifyPropertyChanged(BR.collectColor)
        }

    @Bindable
    var collectDrawable: Drawable? = null
        get() = if (collectSelect) ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_collect_selected) else ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_collect_default)

    @Bindable
    var likeColor = 0
        get() = if (likeSelect) ContextCompat.getColor(AmeApplication.getInstance(), R.color.avatar_blue) else ContextCompat.getColor(AmeApplication.getInstance(), R.color.mine_text)

    @Bindable
    var likeSelect = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.likeSelect)
            notifyPropertyChanged(BR.likeDrawable)
            notifyPropertyChanged(BR.likeColor)
        }

    @Bindable
    var likeDrawable: Drawable? = null
        get() = if (likeSelect) ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_like_selected) else ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_like_default)

    @Bindable
    var movieColor = 0
        get() = if (movieSelect) ContextCompat.getColor(AmeApplication.getInstance(), R.color.avatar_blue) else ContextCompat.getColor(AmeApplication.getInstance(), R.color.mine_text)

    @Bindable
    var movieSelect = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.movieSelect)
            notifyPropertyChanged(BR.movieDrawable)
            notifyPropertyChanged(BR.movieColor)
        }

    @Bindable
    var movieDrawable: Drawable? = null
        get() = if (movieSelect) ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_work_selected) else ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_work_default)

    /**
     * Any gender other than 2 counts as male, so 0 or 1 give the male icon; cardChange picks the
     * "_change" variants, e.g. cardChange true with gender 2 gives
     * icon_gender_female_business_change.
     */
    @Bindable
    var genderDrawable: Drawable? = null
        get() = if (cardChange) {
            if (gender != 2) ContextCompat.getDrawable(AmeApplication.getInstance(), R.drawable.icon_gender_male_business_change) else ContextCompat.getDrawable(AmeApplication.getInstance(), R.drawable.icon_gender_female_business_change)
        } else {
            if (gender != 2) ContextCompat.getDrawable(AmeApplication.getInstance(), R.drawable.icon_gender_male_business) else ContextCompat.getDrawable(AmeApplication.getInstance(), R.drawable.icon_gender_female_business)
        }

    /**
     * Same gender rule as genderDrawable, without the cardChange variants.
     */
    @Bindable
    var genderMineDrawable: Drawable? = null
        get() = if (gender != 2) ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_male) else ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.ic_personal_female)

    @Bindable
    var iconDrawable: Drawable? = null
        get() {
            // Checked top to bottom; combinations not listed fall through to icon_member_a, e.g.
            // isAuth 2, authType 3, isVip 1 gives icon_member_a, and so does any isAuth other than
            // 2.
            return if (isAuth == 2 && authType == 2 && isVip == 0) {
                ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_a)
            } else if (isAuth == 2 && authType == 2 && isVip == 1) {
                ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_a_vip)
            } else if (isAuth == 2 && authType == 3 && isVip == 0) {
                ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_e)
            } else if (isAuth == 2 && authType == 1 && isVip == 0) {
                ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_m)
            } else {
                ContextCompat.getDrawable(AmeApplication.getInstance(), R.mipmap.icon_member_a)
            }
        }

    /**
     * These counts are filled only by the UserInfoBean constructor and are not written to the
     * Parcel, so after unparcelling they read 0, as duty does.
     */
    var hotCount = 0//用户热度
    var prevueCount = 0//导演预告数量
    var collectCount = 0//收藏数量
    var movieCount = 0//作品或导演短片数量
    var likeCount = 0//点赞数量


    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order and the Parcel constructor reads them back in exactly
     * this order and type; adding or moving a field needs the same change in both places, or every
     * later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(age)
        // Booleans go as one byte, 1 for true and 0 for false; the reader treats any non-zero byte
        // as true.
        dest.writeByte(if (completeInfo) 1.toByte() else 0.toByte())
        dest.writeInt(gender)
        dest.writeInt(authStatus)
        dest.writeByte(if (auth) 1.toByte() else 0.toByte())
        dest.writeString(token)
        dest.writeLong(userId)
        dest.writeString(introductions)
        dest.writeString(intro)
        dest.writeString(userAvatar)
        dest.writeString(userName)
        dest.writeInt(attentCount)
        dest.writeInt(fansCount)
        dest.writeString(city)
        dest.writeString(birthday)
        dest.writeString(qrcode)
        dest.writeByte(if (attention) 1.toByte() else 0.toByte())
        dest.writeString(backgroundUrl)
        dest.writeInt(isAuth)
        dest.writeInt(isVip)
        dest.writeInt(authType)
    }

    /**
     * CREATOR.createFromParcel delegates here to rebuild a model written by writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        age = parcel.readInt()
        completeInfo = parcel.readByte() != 0.toByte()
        gender = parcel.readInt()
        authStatus = parcel.readInt()
        auth = parcel.readByte() != 0.toByte()
        token = "${parcel.readString()}"
        userId = parcel.readLong()
        introductions = "${parcel.readString()}"
        intro = "${parcel.readString()}"
        userAvatar = "${parcel.readString()}"
        userName = "${parcel.readString()}"
        attentCount = parcel.readInt()
        fansCount = parcel.readInt()
        city = "${parcel.readString()}"
        birthday = "${parcel.readString()}"
        qrcode = "${parcel.readString()}"
        attention = parcel.readByte() != 0.toByte()
        backgroundUrl = "${parcel.readString()}"
        isAuth = parcel.readInt()
        isVip = parcel.readInt()
        authType = parcel.readInt()
    }

    /**
     * A null or empty list returns a new empty list; each item is built with isSaveData false. It
     * runs on an instance but reads no instance state.
     */
    fun parseFromData(list: List<UserBean>?): List<UserViewModel> {
        val userViewModels = arrayListOf<UserViewModel>()
        if (list == null || list.isEmpty()) {
            return userViewModels
        }
        list.forEach {
            val userViewModel = UserViewModel(it, false)
            userViewModels.add(userViewModel)
        }
        return userViewModels
    }

    /**
     * Android looks up a Parcelable's creator through a static field named CREATOR, which this
     * named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<UserViewModel> {
        override fun createFromParcel(parcel: Parcel): UserViewModel {
            return UserViewModel(parcel)
        }

        override fun newArray(size: Int): Array<UserViewModel?> {
            // Returns an array of nulls of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
