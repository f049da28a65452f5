package com.talratro.view.widget

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talratro.R
import com.talratro.callback.TypeListener
import com.talratro.model.TypeViewModel
import com.github.markzhai.recyclerview.SingleTypeAdapter
import razerdp.basepopup.BasePopupWindow

/**
 * Same as TypePopupWindow but with its own layouts; rows still use item_type, so both popups show
 * TypeViewModel rows alike.
 */
class SortPopupWindow(
    context: Context,
    width: Int,
    height: Int,
    typeList: List<TypeViewModel>
) : BasePopupWindow(context, width, height) {

    private val recyclerView: RecyclerView
    private val adapter: SingleTypeAdapter<TypeViewModel>
    /**
     * Stays null until setClickListener is called; taps before then are dropped.
     */
    private var clickListener: OnSortClickListener? = null

    init {
        recyclerView = findViewById(R.id.rv_sort)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SingleTypeAdapter(context, R.layout.item_type)
        recyclerView.adapter = adapter
        adapter.addAll(typeList)
        // The listener is looked up when a tap arrives, so one set after construction still
        // receives taps.
        adapter.setPresenter(TypeListener { model -> clickListener?.onSortSelected(model) })
        g(true)
        i(false)
    }

    fun setClickListener(clickListener: OnSortClickListener) {
        this.clickListener = clickListener
    }

    interface OnSortClickListener {
        fun onSortSelected(model: TypeViewModel)
    }

    /**
     * Must inflate a layout that contains rv_sort, which init looks up.
     */
    override fun onCreateContentView(): View = createPopupById(R.layout.popup_sort)
}
