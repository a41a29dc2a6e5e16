// Stand-in for the ad service's AdSize: the ad service is not rebuilt here, this only lets the app's code run.
package com.google.android.gms.ads;

public class AdSize {
    /** Full width, a banner's height of 50dp. */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
