/*
 * Abstract data-binding base that keeps typed, non-null references to seven views of an edit-info
 * layout: four text views, two text inputs and one image view. A subclass passes in views already
 * mapped and cast, and the constructor stores them in public final fields that callers read
 * directly.
 */
package com.talratro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class EditInfoBinding extends ViewDataBinding{
	/**
	 * The superclass gets the binding component, the root and the observable-slot count. The views
	 * that have fields here are then stored once, since the fields are final.
	 */
	protected EditInfoBinding(Object bindingComponent, View root, int localFieldCount
		, android.widget.TextView labelView, android.widget.TextView valueView, android.widget.EditText nameInput, android.widget.EditText phoneInput, android.widget.ImageView arrowView, android.widget.TextView prevueText, android.widget.TextView prevueText1, android.widget.TextView hintView, android.widget.TextView unitView, android.widget.TextView prevueText2, android.view.View prevueView, android.view.View prevueView1) {
		super(bindingComponent, root, localFieldCount);
		this.labelView = labelView;
		this.valueView = valueView;
		this.nameInput = nameInput;
		this.phoneInput = phoneInput;
		this.arrowView = arrowView;
		this.hintView = hintView;
		this.unitView = unitView;
	}
	@NonNull
	public final android.widget.TextView labelView;
	@NonNull
	public final android.widget.TextView valueView;
	@NonNull
	public final android.widget.EditText nameInput;
	@NonNull
	public final android.widget.EditText phoneInput;
	@NonNull
	public final android.widget.ImageView arrowView;
	@NonNull
	public final android.widget.TextView hintView;
	@NonNull
	public final android.widget.TextView unitView;
}
