// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: only the members the app calls; it never loads an ad.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError("no ad served by the stand-in for " + adUnitId));
    }

    public abstract void show(Activity activity);
}
