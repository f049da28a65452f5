/*
 * Declares one call for binding content into a given RecyclerView view holder.
 */
package com.talratro.view.video

import androidx.recyclerview.widget.RecyclerView

interface ViewHolderBinder{
    fun bindViewHolder(holder: RecyclerView.ViewHolder)
}
