package com.galraren.dicciobio;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

public class AdHelper {

    /**
     * Makes the banner and puts it into the layout at the given child index. Both callers pass
     * false for the flag, which nothing here reads.
     */
    public static AdView createAdView(Activity activity, boolean flag, LinearLayout layout, int index) {
        AdView adView = new AdView(activity);
        layout.addView(adView, index);
        return adView;
    }

    /** Same as above, with the banner added after the layout's last child. */
    public static AdView createAdView(Activity activity, boolean flag, LinearLayout layout) {
        return createAdView(activity, flag, layout, -1);
    }
}
