/*
 * Stand-in for Google Mobile Ads' AdView (an ad service that no registry here serves): a plain
 * view that marks the ad place; it fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
        setMinHeight(adSize.getHeightInPixels(getContext()));
    }

    /**
     * This only logs; the real AdView fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        Log.i("AdView", "banner ad requested");
    }

    public void resume() {
    }

    public void pause() {
    }
}
