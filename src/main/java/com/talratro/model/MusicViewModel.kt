/*
 * Turns MusicBean responses into observable items for data binding. The bean constructor copies
 * each field, builds the playback URL and sets the collected flag, while collect and palying
 * notify bound views when they change. The parseFromData methods are called on a blank instance
 * and only wrap beans in new instances.
 */
package com.talratro.model

import androidx.databinding.BaseObservable
import com.example.webdemo.network.ApiConfig
import androidx.databinding.Bindable

import com.talratro.network.bean.response.MusicBean

class MusicViewModel : BaseObservable {
    var musicName : String = ""
    var musicAuthor : String = ""
    var musicUrl : String = ""
    var musicDuration: String = ""
    var musicId : Long = 0
    @get:Bindable
    var collect : Boolean = false
    set(value) {
        field = value
        notifyPropertyChanged(8)
    }
    @get:Bindable
    var palying : Boolean = false
    set(value) {
        field = value
        notifyPropertyChanged(30)
    }

    constructor()

    /**
     * Null and empty input both yield a new empty list, so callers never get null, and the output
     * keeps the input order.
     */
    fun parseFromData(list: MutableList<MusicBean>?) : MutableList<MusicViewModel>{
        val listVM = mutableListOf<MusicViewModel>()
        if(list != null && list.isNotEmpty()){
            for (bean in list){
                listVM.add(MusicViewModel(bean))
            }
        }
        return listVM
    }

    fun parseFromData(bean : MusicBean) : MusicViewModel{
        return MusicViewModel(bean)
    }

    constructor(musicBean: MusicBean) : this() {
        this.musicId = musicBean.musicId
        this.musicName = musicBean.musicName
        this.musicAuthor = musicBean.author
        this.musicUrl = ApiConfig.media("https://music.movieapp.example/${musicBean.url}")
        // Only a value of 1 counts as collected; any other value leaves it false.
        this.collect = musicBean.isCollected == 1
        this.musicDuration = musicBean.duration
    }
}
