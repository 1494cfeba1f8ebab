package cover.coverphotomaker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * This file contain the EditTextWatcher class.
 * This class is used to display the text dynamically.
 * 
 * E.T.Watcher is invoked when data in the EditText field is changed
**/

class EditTextWatcher implements TextWatcher{
	/**
	 * Pushes each edit into the activity's preview text.
	 */
	CoverEditTextActivity activity; 												
	EditTextWatcher(CoverEditTextActivity activity){							
		this.activity=activity;
	}
	@Override
	public void afterTextChanged(Editable s) {	
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start,int count, int after) {
	
	}

	@Override
	/**
	 * When the selected font is one that cannot show digits and the entered
	 * text contains a digit, the user is asked to select another font.
	 * Otherwise the text is shown in the preview.
	 * **/
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Font names listed in CoverConfig.noDigitFontIdList reject digits.
		if(CoverConfig.noDigitFontIdList.contains(activity.fontName)){
			// The whole field is checked, not just the changed part. While any digit remains, the
			// preview keeps its previous text and the toast repeats on every edit.
			String typedText = activity.editText.getText().toString();
			Pattern p = Pattern.compile("([0-9])"); 
			Matcher m = p.matcher(typedText);
			if(m.find()){
				Toast.makeText(activity.getApplicationContext(), "Please Select another font style!!!", Toast.LENGTH_LONG).show();
			}else{
				activity.previewView.setText(s);
			}
		}
		else{
			activity.previewView.setText(s);
		}
	}
	

}
