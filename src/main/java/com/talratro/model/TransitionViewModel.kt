/*
 * Wraps TransitionBean responses as items holding a caption, a cover image URL and a video URL.
 * parseFromData, called on a blank instance, converts a list and returns an empty list for null or
 * empty input.
 */
package com.talratro.model

import android.text.TextUtils
import com.example.webdemo.network.ApiConfig

import androidx.databinding.BaseObservable

import com.talratro.network.bean.response.TransitionBean

class TransitionViewModel() : BaseObservable(){
    var text : String = ""
    var imageUrl : String = ""
    var videoUrl : String = ""
    var localPath : String = ""
    var show : Boolean = false

    fun parseFromData(list: MutableList<TransitionBean>?) : MutableList<TransitionViewModel>{
        val listVM = mutableListOf<TransitionViewModel>()
        if(list != null && list.isNotEmpty()){
            for (bean in list){
                listVM.add(TransitionViewModel(bean))
            }
        }
        return listVM
    }

    constructor(bean: TransitionBean) : this() {
        this.text = bean.transitionMovieName
        this.imageUrl = if(TextUtils.isEmpty(bean.cover)) "" else ApiConfig.media("https://pic.movieapp.example/${bean.cover}")
        this.videoUrl = if(TextUtils.isEmpty(bean.url)) "" else ApiConfig.media("https://movie.movieapp.example/${bean.url}")
        // Computed from the built imageUrl, so show is false exactly when the bean had no cover;
        // localPath is never set here and stays empty.
        this.show = !TextUtils.isEmpty(imageUrl)
    }
}
