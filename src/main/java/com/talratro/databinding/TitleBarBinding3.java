/*
 * Base binding for a title bar that exposes only the back button as a field.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView backButton;

    /**
     * tv1 and titleText are accepted but not stored, so callers reach only backButton through this
     * class.
     */
    protected TitleBarBinding3(Object bindingComponent, View root, int localFieldCount
        , ImageView backButton
        , TextView tv1
        , TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
    }
}
