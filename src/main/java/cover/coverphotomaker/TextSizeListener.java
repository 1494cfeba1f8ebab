package cover.coverphotomaker;

/**
 * Text size callback; it holds the edit-text activity it was created for.
 */
class TextSizeListener implements com.a.a.h{
	CoverEditTextActivity activity;
	TextSizeListener(CoverEditTextActivity activity){
		this.activity=activity;
	}
	@Override
	public void a(int textsize) {
		
	}

}
