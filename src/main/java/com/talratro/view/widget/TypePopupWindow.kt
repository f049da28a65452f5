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
 * Popup listing typeList in rv_type; a tap on a row is passed to the listener set through
 * setClickListener.
 */
class TypePopupWindow(
    context: Context, width: Int,
    height: Int,
    typeList: List<TypeViewModel>
) : BasePopupWindow(context, width, height) {

    private val recyclerView: RecyclerView
    private val adapter: SingleTypeAdapter<TypeViewModel>
    /**
     * Stays null until setClickListener is called; taps before then are dropped.
     */
    private var clickListener: OnTypeClickListener? = null

    init {
        recyclerView = findViewById(R.id.rv_type)
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = SingleTypeAdapter(context, R.layout.item_type)
        recyclerView.adapter = adapter
        adapter.addAll(typeList)
        // The listener is looked up when a tap arrives, not captured here, so a listener set after
        // construction still receives taps.
        adapter.setPresenter(TypeListener { model -> clickListener?.onTypeSelected(model) })
        g(true)
        i(false)
    }

    fun setClickListener(clickListener: OnTypeClickListener) {
        this.clickListener = clickListener
    }

    interface OnTypeClickListener {
        fun onTypeSelected(model: TypeViewModel)
    }

    /**
     * Must inflate a layout that contains rv_type, which init looks up.
     */
    override fun onCreateContentView(): View = createPopupById(R.layout.popup_type)
}
