package com.flask.colorpicker;

/**
 * Stand-in for the colour picker library's colour-selected callback (no reachable registry serves
 * the library). The dialog built by ColorPickerDialogBuilder calls it when a colour is tapped.
 */
public interface OnColorSelectedListener {
	void onColorSelected(int selectedColor);
}
