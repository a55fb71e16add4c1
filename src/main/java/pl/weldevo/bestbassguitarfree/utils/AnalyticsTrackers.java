/*
 * Holds one instance per process and, on the first get(), one analytics tracker built from
 * R.xml.app_tracker; both methods are synchronized, so concurrent first calls still create only
 * one of each.
 */
package pl.weldevo.bestbassguitarfree.utils;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import pl.weldevo.bestbassguitarfree.R;

/**
 * Keeps the app's one analytics tracker, made from the R.xml.app_tracker settings.
 */
public final class AnalyticsTrackers {

    private static AnalyticsTrackers sInstance;
    private final Context mContext;
    private Tracker mTracker;

    private AnalyticsTrackers(Context context) {
        // Only the application context is kept, so the static instance holds no activity.
        mContext = context.getApplicationContext();
    }

    public static synchronized AnalyticsTrackers getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AnalyticsTrackers(context);
        }
        return sInstance;
    }

    public synchronized Tracker get() {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(mContext).newTracker(R.xml.app_tracker);
        }
        return mTracker;
    }
}
