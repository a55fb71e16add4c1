/*
 * Stand-in for Google Mobile Ads' AdRequest (an ad service that no registry here serves): an empty
 * request, built the way the app builds one.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
