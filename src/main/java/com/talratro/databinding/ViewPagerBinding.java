/*
 * Abstract base binding that keeps three text views and a CustomViewPager, supplied by a subclass
 * constructor, as public final fields, and declares no bindable variables of its own.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talratro.view.widget.CustomViewPager;

public abstract class ViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @NonNull
    public final TextView thirdTextView;
    @NonNull
    public final CustomViewPager viewPager;

    /**
     * Text parameters are stored in the order given, so the subclass decides which mapped view
     * becomes the first, second and third text view.
     */
    protected ViewPagerBinding(Object bindingComponent, View root, int localFieldCount
                               , TextView TextView
                               , TextView TextView1
                               , TextView TextView2
                               , CustomViewPager CustomViewPager
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstTextView = TextView;
        this.secondTextView = TextView1;
        this.thirdTextView = TextView2;
        this.viewPager = CustomViewPager;
    }
}
