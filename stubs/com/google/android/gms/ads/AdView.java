package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner view, usable in layouts. No ad service is reached, so the
 * banner stays empty.
 */
public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Empty here; the library requests and shows a banner.
	 */
	public void loadAd(AdRequest request) {
	}
}
