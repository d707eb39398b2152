/*
 * Stands in for the colour callback of the colour dialog library com.buzzingandroid.ui, which no
 * package registry serves: the settings screens hand it to HSVColorPickerDialog, which calls "a"
 * with the picked colour. Only the member the app calls is here.
 */
package com.buzzingandroid.ui;

public interface d {
	/** Called with the picked colour (ARGB) when the user confirms the dialog. */
	void a(Integer color);
}
