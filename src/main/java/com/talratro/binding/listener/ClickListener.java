package com.talratro.binding.listener;

/**
 * Click listener the item bindings attach to their views: hands the click back to the binding
 * with the id of the view it was built for.
 */
public final class ClickListener implements android.view.View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void onClick(int sourceId, android.view.View callbackArg_0);
    }
}
