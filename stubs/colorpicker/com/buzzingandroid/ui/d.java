/*
 * Stands in for the callback of the HSV colour picker library com.buzzingandroid.ui
 * (HSVColorPickerDialog.OnColorSelectedListener, scrambled to "d" with its method "a"), which no
 * package registry serves. Only the member the app calls is here.
 */
package com.buzzingandroid.ui;

public interface d {
	/** Called with the picked colour (ARGB) when the user confirms the dialog. */
	void a(Integer color);
}
