/*
 * Spaces RecyclerView grid cells using each child's adapter position and the span count.
 */
package com.talratro.view.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val itemPosition = parent.getChildAdapterPosition(view)
        // With spanCount 3, positions 0, 3 and 6 get right spacing and the rest get left spacing;
        // positions 3 and up also get top spacing.
        if (itemPosition % spanCount == 0) {
            outRect.right = spacing
        } else {
            outRect.left = spacing
        }

        if (itemPosition >= spanCount) {
            outRect.top = spacing * 2
        }
    }
}
