/*
 * Turns two kinds of category responses, SortBean and TypeBean, into one item type with a name and
 * an integer id, so both can feed the same list. parseSortFromData and parseTypeFromData, called
 * on a blank instance, pick the matching constructor by the list's element type and return an
 * empty list for null or empty input.
 */
package com.talratro.model

import androidx.databinding.BaseObservable

import com.talratro.network.bean.response.SortBean
import com.talratro.network.bean.response.TypeBean

class TypeViewModel : BaseObservable {
    var name: String = ""
    var id: Int = 0

    constructor()

    fun parseSortFromData(list: MutableList<SortBean>?) : MutableList<TypeViewModel>{
        val listVM = mutableListOf<TypeViewModel>()
        if(list != null && list.isNotEmpty()){
            for (bean in list){
                listVM.add(TypeViewModel(bean))
            }
        }
        return listVM
    }

    fun parseTypeFromData(list: MutableList<TypeBean>?) : MutableList<TypeViewModel>{
        val listVM = mutableListOf<TypeViewModel>()
        if(list != null && list.isNotEmpty()){
            for (bean in list){
                listVM.add(TypeViewModel(bean))
            }
        }
        return listVM
    }

    constructor(bean: SortBean){
        this.name = bean.clazzName
        this.id = bean.movieClazzId
    }

    constructor(bean: TypeBean){
        this.name = bean.typeName
        this.id = bean.movieTypeId
    }
}
