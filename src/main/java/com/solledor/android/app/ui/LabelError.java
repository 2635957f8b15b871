package com.solledor.android.app.ui;

/**
 * Constants for form field errors.
 */
public enum LabelError {
    /**
     * NULL is an ordinary enum constant here, not a null reference.
     */
    NULL, REQUIRED_FIELD, INVALID_SIZE, MAIL_VALIDATION, MAIL_NOT_THE_SAME, PHONE_VALIDATION
}
