/*
 * A required label whose input must equal the text of another SettingLabel, as when confirming a
 * password or email address. setLabelToConfirm links the other label, errorType picks which
 * mismatch message is shown, and errorValidator returns a check that compares both texts before
 * falling back to the inherited showError.
 */
package com.solledor.android.app.utils.views.label_views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.solledor.android.app.R;
import com.solledor.android.app.ui.LabelError;
import com.solledor.android.app.utils.BetterTextValidator;
import com.solledor.android.app.utils.views.SettingLabel;

import java.util.ArrayList;

public class TextConfirmLabel extends RequiredLabel {

    /**
     * Label whose text is compared; it must be set through setLabelToConfirm before non-empty text
     * is validated, since the validator calls it without a null check.
     */
    private SettingLabel passwordLabel;
    private ConfirmLabelType errorType;
    protected ArrayList<LabelError> labelErrorList = new ArrayList<>();

    public TextConfirmLabel(Context context) {
        super(context);
    }

    public TextConfirmLabel(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TextConfirmLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextConfirmLabel(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // PASSWORD is the default, so the password mismatch message is used unless setErrorType
        // switches to EMAIL.
        errorType = ConfirmLabelType.PASSWORD;
    }

    public void setLabelToConfirm(SettingLabel settingLabel) {
        this.passwordLabel = settingLabel;
    }

    @Override
    public BetterTextValidator errorValidator() {
        // A mismatch is reported only when text is non-empty, differs from the other label and is
        // at least minLength long; e.g. with minLength 6, "secret1" against "secret2" gives the
        // mismatch message, while "abc" goes to showError.
        return text -> {
            if (!text.isEmpty()
                    && !text.equals(passwordLabel.getTextFromLabel())
                    && text.length() >= minLength) {

                if (errorType.equals(ConfirmLabelType.EMAIL)) {
                    return getContext().getResources().getString(R.string.error_mail_address_not_equals);
                } else {
                    return getContext().getResources().getString(R.string.error_password_not_equals);
                }
            } else {
                return showError(text);
            }
        };
    }

    public ConfirmLabelType getErrorType() {
        return errorType;
    }

    public void setErrorType(ConfirmLabelType errorType) {
        this.errorType = errorType;
    }

    public enum ConfirmLabelType {
        PASSWORD,
        EMAIL
    }
}
