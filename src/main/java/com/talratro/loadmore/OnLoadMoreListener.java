package com.talratro.loadmore;

/**
 * Called when the list has been scrolled to its last item and more can be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
