// Stand-in for Google Mobile Ads' AdSize: the ad service is not rebuilt. Only the banner size is named.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
