package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (the pre-20 API), which no registry here serves:
 * a request for an ad.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
