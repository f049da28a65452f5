/*
 * Abstract binding for a list item that shows a type name. It exposes the text view and declares a
 * bindable type view model and a listener, which a concrete subclass sets and binds.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talratro.callback.TypeListener;
import com.talratro.model.TypeViewModel;

public abstract class TypeItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView typeNameText;

    @Bindable
    protected TypeViewModel type;

    @Bindable
    protected TypeListener typeItem;

    protected TypeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView typeNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeNameText = typeNameText;
    }

}
