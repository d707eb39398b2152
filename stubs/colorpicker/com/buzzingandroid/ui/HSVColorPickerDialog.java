/*
 * Stands in for HSVColorPickerDialog of the HSV colour picker library com.buzzingandroid.ui,
 * which no package registry serves. A small working colour dialog: hue, saturation and value
 * sliders over a preview swatch; the confirm button hands the colour to its
 * OnColorSelectedListener. Only the members the app calls are here (the constructor and that
 * listener; setTitle and show come from AlertDialog).
 */
package com.buzzingandroid.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

public class HSVColorPickerDialog extends AlertDialog {

	/** Called with the picked colour (ARGB) when the user confirms the dialog. */
	public interface OnColorSelectedListener {
		void colorSelected(Integer color);
	}

	private final float[] hsv = new float[3];
	private final View preview;

	public HSVColorPickerDialog(Context context, int initialColor, final OnColorSelectedListener listener) {
		super(context);
		Color.colorToHSV(initialColor, hsv);

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(pad, pad, pad, pad);

		preview = new View(context);
		layout.addView(preview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 3));
		layout.addView(slider(context, 360, Math.round(hsv[0]), 0));
		layout.addView(slider(context, 100, Math.round(hsv[1] * 100), 1));
		layout.addView(slider(context, 100, Math.round(hsv[2] * 100), 2));
		updatePreview();
		setView(layout);

		setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (listener != null) {
					listener.colorSelected(Integer.valueOf(Color.HSVToColor(hsv)));
				}
			}
		});
		setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (DialogInterface.OnClickListener) null);
	}

	private SeekBar slider(Context context, int max, int value, final int component) {
		SeekBar bar = new SeekBar(context);
		bar.setMax(max);
		bar.setProgress(value);
		bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				hsv[component] = component == 0 ? progress : progress / 100f;
				updatePreview();
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		return bar;
	}

	private void updatePreview() {
		preview.setBackgroundColor(Color.HSVToColor(hsv));
	}
}
