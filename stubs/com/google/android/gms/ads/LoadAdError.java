// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the members the app calls; it never loads an ad.
package com.google.android.gms.ads;

public class LoadAdError {
    private final String message;

    public LoadAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "LoadAdError: " + message;
    }
}
