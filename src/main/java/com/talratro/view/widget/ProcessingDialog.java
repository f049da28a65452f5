/*
 * A horizontal progress dialog on a 0 to 100 scale with a fixed message. It resets its progress on
 * cancel and dismiss, so the next show starts at 0.
 */
package com.talratro.view.widget;

import android.app.ProgressDialog;
import android.content.Context;

public class ProcessingDialog extends ProgressDialog {

    public ProcessingDialog(Context context) {
        super(context);
        setMessage("处理中...");
        setMax(100);
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    @Override
    public void cancel() {
        super.cancel();
        this.setProgress(0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        this.setProgress(0);
    }
}
