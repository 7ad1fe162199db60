/*
 * Stand-in for the ad banner view of Google's mobile ads library, which no registry here serves
 * and whose ad service is not rebuilt: once an ad is loaded it shows a plain placeholder banner.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * This stub shows a fixed placeholder at once, unlike the library's AdView, which fetches an
	 * ad over the network.
	 */
	public void loadAd(AdRequest request) {
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.parseColor("#FFE082"));
		setTextColor(Color.BLACK);
		setText("Ad");
	}
}
