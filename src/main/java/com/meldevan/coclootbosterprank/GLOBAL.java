/*
 * Static helpers that show a drawable picked by name at run time and build an interstitial ad
 * whose unit id is read from the "ads" object of gd.json, with loading started before the ad is
 * returned.
 */
package com.meldevan.coclootbosterprank;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.meldevan.coclootbosterprank.model.GDObject;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class GLOBAL {
    public static void loadImage(String name, ImageView view) {
        Context context = view.getContext();
        // The name is resolved at run time in this app's package, so getIdentifier gives 0 when no
        // drawable has that name.
        view.setImageResource(context.getResources().getIdentifier(name, "drawable", context.getPackageName()));
    }

    public static InterstitialAd getInterstitialAd(Activity activity) {
        InterstitialAd ad = new InterstitialAd(activity);
        // Each call builds a new GDObject, which reads and parses gd.json again.
        ad.setAdUnitId(new GDObject(activity).getAds("admob_interstitial"));
        ad.loadAd(getRequest(false));
        return ad;
    }

    public static AdRequest getRequest(boolean flag) {
        return new AdRequest.Builder().build();
    }
}
