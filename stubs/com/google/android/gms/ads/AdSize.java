/*
 * Stand-in for Google Mobile Ads' AdSize (an ad service that no registry here serves): only the
 * smart banner and its height, which the app reads to size its ad layout.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {

    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }

    /** A smart banner is 32 dp high on screens up to 400 dp, 50 dp up to 720 dp, else 90 dp. */
    public int getHeightInPixels(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float screenDp = metrics.heightPixels / metrics.density;
        int heightDp = screenDp <= 400 ? 32 : screenDp <= 720 ? 50 : 90;
        return Math.round(heightDp * metrics.density);
    }
}
