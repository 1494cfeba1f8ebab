/*
 * Lets the user style a line of text for the picture. The preview starts from the text, colour and
 * font held in CoverConfig. The font grid lists the files in assets/fontfile, and a tap loads that
 * font into the preview. The colour button opens a picker dialog whose listeners each hold this
 * activity. Done copies the preview's text and the font path back to CoverConfig, sets RESULT_OK
 * and finishes, so the caller's onActivityResult sees the change.
 */
package cover.coverphotomaker;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Text editor: typed text shows in the preview in the chosen font and colour. Done hands the
 * text, the font's path and the colour to the edit screen through CoverConfig and returns
 * RESULT_OK.
 */
public class CoverEditTextActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

	EditText editText;
	TextView previewView;
	GridView fontGrid;
	ImageButton colorButton, doneButton;
	/**
	 * The chosen font's number: its file name in assets/fontfile without the extension.
	 */
	String fontName;
	String fontPath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.coveractivity_edit_text);

		editText = (EditText) findViewById(R.id.edittext);
		previewView = (TextView) findViewById(R.id.txtpreview);
		fontGrid = (GridView) findViewById(R.id.gvfont);
		colorButton = (ImageButton) findViewById(R.id.imgcolor);
		doneButton = (ImageButton) findViewById(R.id.imgdone);

		previewView.setText(CoverConfig.defaultText);
		previewView.setTextColor(CoverConfig.defaultColor);
		// The font is applied before the grid is filled, so the preview shows the current font at
		// once. CoverConfig.fontPath must be a non-null asset path whose file name has a dot, or
		// setFont throws.
		setFont(CoverConfig.fontPath);
		try {
			// The grid's items are the bare file names in assets/fontfile. If the listing fails,
			// the stack trace is printed and the grid is left without an adapter, so no font can
			// be tapped.
			fontGrid.setAdapter(new FontAdapter(this, new ArrayList(Arrays.asList(getAssets().list("fontfile")))));
		} catch (IOException e) {
			e.printStackTrace();
		}

		editText.addTextChangedListener(new EditTextWatcher(this));
		fontGrid.setOnItemClickListener(this);
		colorButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);
	}

	/**
	 * Example: "fontfile/3.ttf" gives the file name "3.ttf" and fontName "3". A name with no dot
	 * makes lastIndexOf return -1, and substring then throws.
	 */
	void setFont(String path) {
		fontPath = path;
		String fileName = new File(path).getName();
		fontName = fileName.substring(0, fileName.lastIndexOf("."));
		previewView.setTypeface(Typeface.createFromAsset(getAssets(), path));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The grid item is only a file name, so the folder prefix turns it into the asset path
		// that setFont needs.
		setFont("fontfile/" + parent.getItemAtPosition(position));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgcolor:
			ColorPickerDialogBuilder.with(this).setTitle("Choose color").initialColor(CoverConfig.defaultColor)
					.setOnColorSelectedListener(new ColorSelectedListener(this))
					.setPositiveButton("OK", new ColorPickerListener(this))
					.setNegativeButton("Cancel", new DialogDismissListener(this)).build().show();
			break;
		case R.id.imgdone:
			// The text is read from the preview, not from the EditText, so Done keeps whatever the
			// preview shows.
			CoverConfig.defaultText = previewView.getText().toString();
			CoverConfig.fontPath = fontPath;
			setResult(RESULT_OK);
			finish();
			break;
		default:
			break;
		}
	}
}
