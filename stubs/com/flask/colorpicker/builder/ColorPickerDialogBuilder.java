package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Stand-in for the colour picker library's dialog builder, which no reachable registry serves: the
 * smallest dialog that lets a user pick one of a few colours. A tap on a swatch selects it and calls
 * the colour-selected listener; OK hands the selected colour and the offered colours to the
 * ColorPickerClickListener; cancel goes to the listener given for it.
 */
public class ColorPickerDialogBuilder {

	/**
	 * Only these six swatches can be chosen, where the library offers a colour wheel.
	 */
	public static final Integer[] COLORS = { Color.BLACK, Color.WHITE, Color.RED, Color.GREEN,
			Color.BLUE, Color.YELLOW };

	private final AlertDialog.Builder builder;
	private final int[] chosen = new int[1];
	private OnColorSelectedListener selectedListener;

	private ColorPickerDialogBuilder(Context context) {
		builder = new AlertDialog.Builder(context);
		LinearLayout row = new LinearLayout(context);
		row.setBackgroundColor(Color.GRAY);
		for (final Integer color : COLORS) {
			View swatch = new View(context);
			swatch.setBackgroundColor(color);
			swatch.setOnClickListener(v -> {
				chosen[0] = color;
				selectedListener.onColorSelected(color);
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 120, 1);
			params.setMargins(8, 8, 8, 8);
			row.addView(swatch, params);
		}
		builder.setView(row);
	}

	public static ColorPickerDialogBuilder with(Context context) {
		return new ColorPickerDialogBuilder(context);
	}

	public ColorPickerDialogBuilder setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public ColorPickerDialogBuilder initialColor(int initialColor) {
		chosen[0] = initialColor;
		return this;
	}

	public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
		selectedListener = listener;
		return this;
	}

	public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener listener) {
		builder.setPositiveButton(text, (dialog, which) -> listener.onClick(dialog, chosen[0], COLORS));
		return this;
	}

	public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
		return this;
	}

	public AlertDialog build() {
		return builder.create();
	}
}
