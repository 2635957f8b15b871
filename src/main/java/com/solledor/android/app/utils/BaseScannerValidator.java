/*
 * Contract for checking a scanned code and reporting an error title and description as ints.
 */
package com.solledor.android.app.utils;

public interface BaseScannerValidator {

  boolean validate(String code);

  int getErrorTitle();

  int getErrorDescription();
}
