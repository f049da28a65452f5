/*
 * Builds message-row models from MessageBean responses. The constructor copies the ids, text,
 * author, type and follow state, and it resolves the avatar and referenced picture against the
 * ApiConfig.media base. The show and attention fields notify data binding, and show can only end
 * up true for messages whose messageType is 1. Because of that rule, messageType has to be
 * assigned before show is set.
 */
package com.talratro.model

import android.text.TextUtils
import com.example.webdemo.network.ApiConfig

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.talratro.network.bean.response.MessageBean
import com.talratro.util.TimeStampToDaysAgoUtil

import java.util.ArrayList

class MessageViewModel : BaseObservable {
    var username: String = ""
    var mId:Long=0
    var avatar: String = ""
    var content: String = ""
    var time: String = ""
    var cover: String = ""
    var messageType = 0
    var collect: Boolean = false
    var praise: Boolean = false
    var userId: Long = 0


    /**
     * Returns an empty list for null or empty input, and otherwise returns one model per bean.
     */
    fun parseFromData(list: List<MessageBean>?): List<MessageViewModel> {
        val arrayList = ArrayList<MessageViewModel>()
        if (list == null || list.isEmpty()) {
            return arrayList
        }
        for (userBean in list) {
            arrayList.add(MessageViewModel(userBean))
        }
        return arrayList
    }

    fun parseFromData(bean: MessageBean): MessageViewModel {
        return MessageViewModel(bean)
    }

    constructor() {}

    constructor(messageBean: MessageBean) : this() {
        this.mId = messageBean.refId
        this.content = messageBean.content
        this.username = messageBean.userName
        this.messageType = messageBean.messageType
        // This must come after messageType is set, because the setter checks messageType. With
        // messageType 1, show becomes true, but with messageType 2, or with the default 0 if the
        // order were swapped, show stays false.
        this.show = true
        this.userId = messageBean.userId
        this.avatar = if (TextUtils.isEmpty(messageBean.userAvatar)) "" else ApiConfig.media("https://pic.example/") + messageBean.userAvatar
        // The cover stays empty when the message references no picture, and otherwise the picture
        // path is appended to the media base.
        this.cover = if (!TextUtils.isEmpty(messageBean.refPic)) ApiConfig.media("https://pic.example/") + messageBean.refPic else ""
        this.time = TimeStampToDaysAgoUtil.format(messageBean.messageTime)
        // Only isAttent == 1 marks the sender as followed.
        this.attention = messageBean.isAttent == 1
    }

    /**
     * Declaring this after the constructors is fine. With no primary constructor, property
     * initializers run before each constructor body, so the body's assignment is not overwritten.
     */
    @Bindable
    var show = false
        set(show) {
            // Any value is stored as false unless messageType is 1, so calling show = true on
            // another message type has no effect.
            field = show && messageType == 1
            // binding id of show
            notifyPropertyChanged(39)
        }
    @Bindable
    var attention: Boolean = false
        set(attention) {
            field = attention
            // binding id of attention
            notifyPropertyChanged(2)
        }
}
