package com.talratro.ptr;

/**
 * Follows the pull: a header implements it to draw the pull distance and the refresh.
 */
public interface PtrUIHandler {

    /**
     * @param percent pulled distance divided by the header height
     */
    void onUIPositionChange(PtrFrameLayout frame, float percent);

    void onUIRefreshBegin(PtrFrameLayout frame);

    void onUIRefreshComplete(PtrFrameLayout frame);
}
