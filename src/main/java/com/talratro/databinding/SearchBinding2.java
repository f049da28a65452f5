/*
 * Abstract binding for a search layout. It receives ten views in a fixed order and keeps five of
 * them as final fields: image, recyclerView, title, subtitle and info.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.talratro.loadmore.RecyclerViewWithFooter;

public abstract class SearchBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView image;
    @NonNull
    public final RecyclerViewWithFooter recyclerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final TextView info;
    protected SearchBinding2(Object bindingComponent, View root, int localFieldCount
        , ImageView image
        , ImageView txtJavaLangStringArrowRightSmall
        , View cardContainer
        , RecyclerViewWithFooter recyclerView
        , TextView title
        , TextView subtitle
        , TextView info
        , EditText txtJavaLangStringListScaleType
        , TextView txtAndroidStringTitlePaneHeving
        , View txtJavaLangStringMonetaryConversations
        ) {
        super(bindingComponent, root, localFieldCount);
        // Fields are assigned by position in the parameter list, so a subclass must pass the views
        // in exactly this order.
        this.image = image;
        this.recyclerView = recyclerView;
        this.title = title;
        this.subtitle = subtitle;
        this.info = info;
    }

}
