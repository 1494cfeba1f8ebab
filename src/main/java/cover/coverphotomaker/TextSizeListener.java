package cover.coverphotomaker;

import com.flask.colorpicker.OnColorSelectedListener;

/**
 * Text size callback; it holds the edit-text activity it was created for.
 */
class TextSizeListener implements OnColorSelectedListener{
	CoverEditTextActivity activity;
	TextSizeListener(CoverEditTextActivity activity){
		this.activity=activity;
	}
	@Override
	public void onColorSelected(int textsize) {
		
	}

}
