package com.a.a.a;

import android.content.DialogInterface;

/**
 * Stand-in for the colour picker library's OK-button listener, named as its callers name it (no
 * registry serves the library): it gets the chosen colour and the colours the picker offered.
 */
public interface a_2 {
	void a(DialogInterface dialog, int color, Integer[] colors);
}
