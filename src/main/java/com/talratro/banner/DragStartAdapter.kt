package com.talratro.banner

import android.content.Context
import android.view.MotionEvent

import androidx.core.view.MotionEventCompat

import java.util.Collections

import com.talratro.view.video.ViewHolderBinder
import com.github.markzhai.recyclerview.BindingViewHolder
import com.github.markzhai.recyclerview.MultiTypeAdapter

class DragStartAdapter(context: Context?, private val mDragStartListener: ViewHolderBinder) : MultiTypeAdapter(context) {

    /**
     * A touch listener is set only for view type 0, and it reports the holder on each touch-down.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        super.onBindViewHolder(holder, position)
        val type = getItemViewType(position)// 根据位置获取不同类型的View
        // only items of view type 0 report a touch-down
        if (type == 0) {
            holder.itemView.setOnTouchListener { _, event ->
                if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                    mDragStartListener.bindViewHolder(holder)
                }
                // Returning false leaves the touch unconsumed, so clicks and scrolling still work.
                false
            }
        }
        super.onBindViewHolder(holder, position)
    }

    // A dragged row takes its item along, so a row bound later shows the order on screen.
    fun swap(fromPosition: Int, toPosition: Int) {
        Collections.swap(mCollection, fromPosition, toPosition)
        Collections.swap(mCollectionViewType, fromPosition, toPosition)
    }
}
