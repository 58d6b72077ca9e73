package com.galraren.dicciobio;

import android.app.Activity;
import android.widget.LinearLayout;

import com.google.android.gms.ads.e_2;

public class AdHelper {

    /**
     * Makes the banner and puts it into the layout at the given child index. Both callers pass
     * false for the flag, which nothing here reads.
     */
    public static e_2 createAdView(Activity activity, boolean flag, LinearLayout layout, int index) {
        e_2 adView = new e_2(activity);
        layout.addView(adView, index);
        return adView;
    }

    /** Same as above, with the banner added after the layout's last child. */
    public static e_2 createAdView(Activity activity, boolean flag, LinearLayout layout) {
        return createAdView(activity, flag, layout, -1);
    }
}
