package com.velvirex.billing.utils;

import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Checks the text of an input field. A field that fails gets its error text set, a field that
 * passes has it cleared.
 */
public class Validation {

	private static final String EMAIL_REGEX = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
	private static final String REQUIRED_MSG = "required";
	private static final String EMAIL_MSG = "invalid email";

	public static boolean hasText(EditText editText) {
		String text = editText.getText().toString().trim();
		editText.setError(null);
		if (text.length() == 0) {
			editText.setError(REQUIRED_MSG);
			return false;
		}
		return true;
	}

	/**
	 * An empty field fails only when required is true.
	 */
	public static boolean isEmailAddress(EditText editText, boolean required) {
		String text = editText.getText().toString().trim();
		editText.setError(null);
		if (required && !hasText(editText))
			return false;
		if (text.length() > 0 && !Pattern.matches(EMAIL_REGEX, text)) {
			editText.setError(EMAIL_MSG);
			return false;
		}
		return true;
	}

}
