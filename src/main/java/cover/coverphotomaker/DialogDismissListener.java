/*
 * Dialog button listener that keeps a reference to the edit-text activity; its onClick takes no
 * action of its own.
 */
package cover.coverphotomaker;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener{
	CoverEditTextActivity activity;
	DialogDismissListener(CoverEditTextActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		
	}

}
