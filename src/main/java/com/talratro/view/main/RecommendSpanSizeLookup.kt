package com.talratro.view.main

import androidx.recyclerview.widget.GridLayoutManager

// The banner row at position 0 spans all three columns.
internal class RecommendSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    /**
     * Three must equal the grid's span count; every other item takes one cell, three per row.
     */
    override fun getSpanSize(position: Int): Int {
        return if (position == 0)
            3
        else
            1
    }
}
