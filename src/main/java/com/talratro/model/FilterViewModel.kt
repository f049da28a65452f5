/*
 * Wraps the Qiniu short-video SDK's built-in filters as observable models that keep the filter's
 * name and asset path. One parseFromData overload maps a whole list, and the other wraps a single
 * filter.
 */
package com.talratro.model

import androidx.databinding.BaseObservable

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter

import java.util.ArrayList

class FilterViewModel :BaseObservable{
    var name: String? = null
    var assetFilePath: String? = null

    /**
     * Unlike the other list parsers, this returns an ArrayList, which is empty for a null or empty
     * input.
     */
    fun parseFromData(list: List<PLBuiltinFilter>?): ArrayList<FilterViewModel> {
        val arrayList = ArrayList<FilterViewModel>()
        if (list == null || list.isEmpty()) {
            return arrayList
        }
        for (filter in list) {
            arrayList.add(FilterViewModel(filter))
        }
        return arrayList
    }



    constructor() {}
    constructor(filter: PLBuiltinFilter) : this() {
        this.name = filter.name
        this.assetFilePath = filter.assetFilePath
    }

    fun parseFromData(bean: PLBuiltinFilter): FilterViewModel {
         return FilterViewModel(bean)
    }


}
