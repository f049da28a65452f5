/*
 * Abstract data-binding base holding non-null final references to the title text view and the icon
 * image view of a user-info layout; a subclass supplies both through the constructor.
 */
package com.talratro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class UserInfoBinding extends ViewDataBinding{
	protected UserInfoBinding(Object bindingComponent, View root, int localFieldCount
		, android.widget.TextView titleView, android.widget.ImageView iconView, android.widget.TextView prevueText1, android.widget.TextView prevueText2) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.iconView = iconView;
	}
	@NonNull
	public final android.widget.TextView titleView;
	@NonNull
	public final android.widget.ImageView iconView;
}
