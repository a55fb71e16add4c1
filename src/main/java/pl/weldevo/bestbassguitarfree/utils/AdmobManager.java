package pl.weldevo.bestbassguitarfree.utils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts one smart banner into an activity's ad layout and pauses and resumes it with the activity.
 */
public class AdmobManager {

    private static AdmobManager sInstance;
    private AdView adView;

    private AdmobManager() {
    }

    /**
     * context is not used; one manager serves every activity.
     */
    public static synchronized AdmobManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdmobManager();
        }
        return sInstance;
    }

    /** The banner is added and loaded once per layout; later resumes only resume it. */
    public void onBannerAdResume(RelativeLayout layout) {
        // A recreated activity brings a new layout, so a banner is made for it. Pause and resume
        // on the same layout keep the one banner.
        if (adView == null || adView.getParent() != layout) {
            adView = new AdView(layout.getContext());
            adView.setAdSize(AdSize.SMART_BANNER);
            layout.addView(adView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            adView.loadAd(new AdRequest.Builder().build());
        }
        adView.resume();
    }

    public void onBannerAdPause() {
        // adView is null before the first resume.
        if (adView != null) {
            adView.pause();
        }
    }
}
