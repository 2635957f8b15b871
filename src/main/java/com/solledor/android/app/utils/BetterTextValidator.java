/*
 * Takes the text to check and returns a String whose meaning is set by each implementation.
 */
package com.solledor.android.app.utils;

public interface BetterTextValidator {
  String validateText(String textToBeValidated);
}
