/*
 * Builds observable list-row models for users from UserBean responses, either one at a time
 * through the bean constructor or a whole list through parseFromData. Only self and attention
 * notify data binding when they change, so a bound view redraws on a follow toggle but not on
 * edits to the plain fields.
 */
package com.talratro.model

import android.text.TextUtils
import com.example.webdemo.network.ApiConfig

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.talratro.network.bean.response.UserBean

import java.util.ArrayList

class AttentionFansViewModel : BaseObservable {
    var username: String = ""
    var avatar: String = ""

    var city: String = ""

    var userId: Long = 0

    var intor: String? = null

    var age: Int = 0

    var gender = 0

    @Bindable
    var self = false
        set(self) {
            field = self
            // binding id of self
            notifyPropertyChanged(38)
        }
    @Bindable
    var attention: Boolean = false
        set(attention) {
            field = attention
            // binding id of attention
            notifyPropertyChanged(2)
        }

    /**
     * Runs on any instance, which acts only as a factory. It returns a new list with one model per
     * bean, and returns an empty list for a null or empty input.
     */
    fun parseFromData(list: List<UserBean>?): List<AttentionFansViewModel> {
        val arrayList = ArrayList<AttentionFansViewModel>()
        if (list == null || list.isEmpty()) {
            return arrayList
        }
        for (userBean in list) {
            arrayList.add(AttentionFansViewModel(userBean))
        }
        return arrayList
    }

    constructor() {}

    constructor(userBean: UserBean) : this() {
        this.username = userBean.userName
        this.userId = userBean.userId
        // An empty avatar stays empty. Otherwise the stored path is appended to the result of
        // ApiConfig.media, so "a.jpg" becomes that base followed by "a.jpg".
        this.avatar = if (TextUtils.isEmpty(userBean.avatar)) "" else ApiConfig.media("https://pic.example/") + userBean.avatar
        this.intor = userBean.introductions
        // Only isAttent == 1 counts as followed, and any other value gives false. This assignment
        // goes through the setter, so it also sends the attention change notice.
        this.attention = userBean.isAttent == 1
        this.age = userBean.age
        this.gender = userBean.gender
        this.city = userBean.city
    }

}
