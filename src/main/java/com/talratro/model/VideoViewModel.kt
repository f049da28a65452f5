/*
 * Holds one local video entry for a data-bound list: file and thumbnail paths, duration, order
 * label, selection state, optional transition and a loaded thumbnail bitmap. Each bindable setter
 * notifies its own id so the bound item refreshes.
 */
package com.talratro.model

import android.graphics.Bitmap
import android.text.TextUtils
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.talratro.BR

/**
 * 本地视频实体
 */
class VideoViewModel : BaseObservable() {
    var time: String = ""
    //文件路径
    var path: String = ""
    //缩略图文件路径
    var thumbPath: String = ""
    //序号
    @get:Bindable
    var index: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.index)
        }
    @get:Bindable
    var transition: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.transition)
            // hasTransition is worked out from transition on every read, so it must be notified
            // here; a null or empty transition makes it false.
            notifyPropertyChanged(BR.hasTransition)
        }
    @get:Bindable
    var hasTransition = !TextUtils.isEmpty(transition)
        get() = !TextUtils.isEmpty(transition)
    //是否选中
    @get:Bindable
    var select = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.select)
        }
    //视频缩略图
    @get:Bindable
    var bitmap: Bitmap? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bitmap)
        }
    //视频时长
    var duration: Long = 0
}
