/*
 * Abstract data binding base for a search bar. It holds the text input, the clear icon and the
 * cancel label as public final fields and declares no bindable variables.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSearchBinding extends ViewDataBinding
{
    /**
     * The etSearch parameter is stored under the field name etText, so callers read the input
     * through etText.
     */
    protected AbstractSearchBinding(Object bindingCleaner, View view, int localFieldCount
            , EditText etSearch
            , ImageView ivClear
            , TextView tvCancel
            , TextView tvFirstExtra)
    {
        super(bindingCleaner, view, localFieldCount);
        this.etText = etSearch;
        this.ivClear = ivClear;
        this.tvCancel = tvCancel;
    }
    @NonNull
    public final EditText etText;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final TextView tvCancel;
}
