package com.a.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the colour picker library's dialog, which no registry serves: the smallest dialog
 * that lets a user pick one of a few colours. A tap on a swatch selects it and calls the
 * colour-selected callback; OK hands the selected colour and the offered colours to a_2; cancel
 * goes to the listener given for it.
 */
public class ColorPickerDialog {

	public static final Integer[] COLORS = { Color.BLACK, Color.WHITE, Color.RED, Color.GREEN,
			Color.BLUE, Color.YELLOW };

	public static AlertDialog show(Context context, int initialColor, final com.a.a.h selectedListener,
			final a_2 okListener, DialogInterface.OnClickListener cancelListener) {
		final int[] chosen = { initialColor };
		LinearLayout row = new LinearLayout(context);
		row.setBackgroundColor(Color.GRAY);
		for (final Integer color : COLORS) {
			View swatch = new View(context);
			swatch.setBackgroundColor(color);
			swatch.setOnClickListener(v -> {
				chosen[0] = color;
				selectedListener.a(color);
			});
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 120, 1);
			params.setMargins(8, 8, 8, 8);
			row.addView(swatch, params);
		}
		return new AlertDialog.Builder(context).setTitle("Choose color").setView(row)
				.setPositiveButton("OK", (dialog, which) -> okListener.a(dialog, chosen[0], COLORS))
				.setNegativeButton("Cancel", cancelListener).show();
	}
}
