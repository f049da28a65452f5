/*
 * Holds typed, non-null references to seven views of a form: reset and captcha buttons, the email,
 * password, repeat-password and captcha inputs, and a back icon. Code can then read and fill the
 * form directly. A concrete subclass supplies the views through the protected constructor, which
 * sets each final field exactly once.
 */
package com.talratro.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {

    @NonNull
    public final TextView resetButton;

    @NonNull
    public final TextView sendCaptchaButton;

    @NonNull
    public final EditText captchaInput;

    @NonNull
    public final EditText emailInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText passwordAgainInput;

    @NonNull
    public final ImageView backButton;

    // ==================== 构造方法 ====================

    protected FormBinding(Object localization, View root,
                          int flag,
                          TextView labelText,
                          TextView hintText,
                          EditText nameInput,
                          EditText phoneInput,
                          EditText emailInput,
                          EditText codeInput,
                          ImageView clearIcon,
                          ImageView clearName,
                          ImageView clearEmail,
                          ImageView codeIcon,
                          ImageView togglePassword,
                          TextView forgotPassword,
                          View loginGoogle,
                          View loginWeixin,
                          View loginAlipay,
                          View termsText) {
        // The third argument goes to ViewDataBinding as its count of observed local fields.
        super(localization, root, flag);
        // Fields are matched to arguments by position, not by name. The first seven view arguments
        // land in field declaration order, so labelText becomes resetButton and phoneInput becomes
        // emailInput.
        this.resetButton = labelText;
        this.sendCaptchaButton = hintText;
        this.captchaInput = nameInput;
        this.emailInput = phoneInput;
        this.passwordInput = emailInput;
        this.passwordAgainInput = codeInput;
        this.backButton = clearIcon;
    }
}
