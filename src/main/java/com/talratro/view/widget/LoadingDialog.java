/*
 * A full-size blocking dialog that shows a loading layout. The view is inflated once in the
 * constructor and attached in onCreate.
 */
package com.talratro.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.talratro.R;

public class LoadingDialog extends Dialog {


    private View loadingView;

    public LoadingDialog(Context context) {
        super(context, R.style.CustomDialog);
        initView();
    }

    private void initView() {
        // The view is inflated with no parent, so the layout's root params are dropped and
        // replaced by the MATCH_PARENT params set in onCreate.
        loadingView = getLayoutInflater().inflate(R.layout.dialog_loading, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(loadingView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only outside taps are blocked here; the back-key cancel keeps the Dialog default.
        setCanceledOnTouchOutside(false);

    }

}
