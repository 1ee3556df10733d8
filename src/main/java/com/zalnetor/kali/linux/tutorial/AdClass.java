/*
 * Each AdClass keeps only the last strip it made. Calling layout_strip again replaces that field,
 * so later banners go into the new strip and not into one already placed in a layout.
 */
package com.zalnetor.kali.linux.tutorial;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Builds the banner strip a screen adds to its layout, then puts a banner ad into it.
 */
public class AdClass {
    LinearLayout strip;
    String AD_UNIT_ID_banner = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    public LinearLayout layout_strip(Activity activity) {
        strip = new LinearLayout(activity);
        strip.setOrientation(LinearLayout.VERTICAL);
        return strip;
    }

    /**
     * Needs layout_strip to have been called first with the same activity.
     */
    public void AdMobBanner1(Activity activity) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(AD_UNIT_ID_banner);
        // The banner is added before loadAd, so the view sits in the strip even if the load fails.
        // With no earlier layout_strip, strip is null and this throws NullPointerException.
        strip.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
