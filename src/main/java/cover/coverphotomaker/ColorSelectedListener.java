/*
 * Colour-selected callback that the text editor hands to the colour picker dialog, keeping the
 * editor so the selection can reach it.
 */
package cover.coverphotomaker;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Colour-selected callback of the colour picker; it holds the edit-text activity it was created
 * for.
 */
class ColorSelectedListener implements OnColorSelectedListener{
	CoverEditTextActivity activity;
	ColorSelectedListener(CoverEditTextActivity activity){
		this.activity=activity;
	}
	@Override
	public void onColorSelected(int selectedColor) {
		
	}

}
