/*
 * Stand-in for Google Analytics' Tracker (a tracking service that no registry here serves): a hit
 * is logged, not sent.
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {

    private final String trackingId;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> params) {
        Log.i("Tracker", trackingId + " " + params);
    }
}
