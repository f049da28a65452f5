/*
 * Turns BannerBean responses into banner models holding the cover URL, text, target and enable
 * flag. parseFromData maps a whole list, and the bean constructor fills one model.
 */
package com.talratro.model

import android.text.TextUtils
import com.example.webdemo.network.ApiConfig

import androidx.databinding.BaseObservable

import com.talratro.network.bean.response.BannerBean

import java.util.ArrayList

/**
 * description: banner
 */

class BannerViewModel : BaseObservable {
    var cover: String = ""
    var description: String = ""
    /**
     * A model built from a bean takes the bean's url here. Only models made with the no-arg
     * constructor keep "0".
     */
    var url: String = "0"
    var bannerId: Int = 0
    var isEnable: Boolean = false
    var redirectType:Int =0
    var refId:Int =0

    /**
     * Returns an empty list for null or empty input, and otherwise returns one model per bean in
     * input order.
     */
    fun parseFromData(list: List<BannerBean>?): List<BannerViewModel> {
        val arrayList = ArrayList<BannerViewModel>()
        if (list == null || list.isEmpty()) {
            return arrayList
        }
        for (bannerBean in list) {
            arrayList.add(BannerViewModel(bannerBean))
        }
        return arrayList
    }

    constructor() {}

    constructor(bannerBean: BannerBean) : this() {
        this.bannerId = bannerBean.bannerId
        // The cover is prefixed with the ApiConfig.media base only when it is non-empty, so a
        // missing cover stays "".
        this.cover = if (TextUtils.isEmpty(bannerBean.cover)) "" else ApiConfig.media("https://pic.example/") + bannerBean.cover
        this.description = bannerBean.description
        // Only the value 1 enables the banner.
        this.isEnable = bannerBean.isEnable == 1
        this.redirectType = bannerBean.redirectType
        this.refId = bannerBean.refId
        this.url = bannerBean.url
    }
}
