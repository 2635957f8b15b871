/*
 * Adds nothing of its own; callers reach BaseErrorHandler's static helpers under this name.
 */
package com.solledor.android.app.data.errors;

public class DialogHandler extends BaseErrorHandler {

}
