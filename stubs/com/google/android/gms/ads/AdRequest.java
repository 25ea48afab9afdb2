/*
 * Stand-in for AdMob (com.google.android.gms.ads), an ad service that no registry here serves for
 * the support library and that this stand-in doesn't reach: a request for an ad.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
