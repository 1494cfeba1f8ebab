/*
 * Handles confirmation of a color picker dialog: the chosen color goes onto the edit activity's
 * preview text and into the shared CoverConfig.defaultColor.
 */
package cover.coverphotomaker;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

class ColorPickerListener implements ColorPickerClickListener{
	CoverEditTextActivity activity;
	ColorPickerListener(CoverEditTextActivity activity){
		this.activity=activity;
	}
	@Override
	/**
	 * Select color and modify the textview text color.
	**/
	public void onClick(DialogInterface dialog, int color, Integer[] selectedColors) {		
		activity.previewView.setTextColor(color);		
		CoverConfig.defaultColor = color;
		// selectedColors may be null or hold null slots, and both cases are skipped.
		if (selectedColors != null) {
			StringBuilder sb = null;
			for (Integer c : selectedColors) {
				if (c == null) continue;
				if (sb == null) sb = new StringBuilder("Color List:");
				sb.append("\r\n#" + Integer.toHexString(c).toUpperCase());
			}
		}
	}
}
