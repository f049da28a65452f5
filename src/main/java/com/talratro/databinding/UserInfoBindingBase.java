/*
 * Abstract binding that stores the form's button, edit texts, avatar, back icon, radio buttons and
 * labels as public final fields, which the subclass fills once through the constructor.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.talratro.view.widget.RoundedImageView;

public abstract class UserInfoBindingBase extends ViewDataBinding{
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final EditText etDay;
    @NonNull
    public final EditText etMoon;
    @NonNull
    public final EditText etUsername;
    @NonNull
    public final EditText etYear;
    @NonNull
    public final RoundedImageView ivAvatar;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RadioButton rbMan;
    @NonNull
    public final RadioButton rbWoman;
    @NonNull
    public final TextView tvAvatar;
    @NonNull
    public final TextView tvMan;
    @NonNull
    public final TextView tvWoman;

    /**
     * Parameters are positional. A subclass must pass its views in exactly this order, because
     * several share a type and a swap would compile but store the wrong view.
     */
    protected UserInfoBindingBase(Object bindingComponent, View root, int localFieldCount, TextView btnLogin,
                                  EditText etDay, EditText etMoon, EditText etUsername, EditText etYear, Guideline guideLine,
                                  RoundedImageView ivAvatar, ImageView ivBack, RadioButton rbMan, RadioButton rbWoman,
                                  TextView tvAvatar, TextView tvDay, TextView tvMan, TextView tvMoon, TextView tvTitle,
                                  TextView tvWoman, TextView tvYear) {
        // localFieldCount is forwarded unchanged for the subclass's observed fields.
        super(bindingComponent, root, localFieldCount);
        // The fields are final, so these references cannot be reassigned after construction.
        this.btnLogin = btnLogin;
        this.etDay = etDay;
        this.etMoon = etMoon;
        this.etUsername = etUsername;
        this.etYear = etYear;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.rbMan = rbMan;
        this.rbWoman = rbWoman;
        this.tvAvatar = tvAvatar;
        this.tvMan = tvMan;
        this.tvWoman = tvWoman;
    }
}
