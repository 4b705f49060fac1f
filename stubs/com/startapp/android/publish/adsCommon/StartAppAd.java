// Stand-in for StartApp's ads: no splash and no interstitial are shown.
package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.os.Bundle;

public class StartAppAd {
    /**
     * Empty here, while StartApp's version shows a splash screen.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState) {
    }

    public static void disableAutoInterstitial() {
    }
}
