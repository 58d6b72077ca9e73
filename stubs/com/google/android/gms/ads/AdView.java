// Stand-in for the ad banner: a plain view with a placeholder word. No ad service is rebuilt;
// resume, pause and destroy only record the state they leave the banner in.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class AdView extends TextView {
    public String state = "created";

    public AdView(Context context) {
        super(context);
        setText("Publicidad");
        setBackgroundColor(0xFFDDDDDD);
        setTextColor(0xFF202020);
    }

    public void resume() {
        state = "resumed";
    }

    public void pause() {
        state = "paused";
    }

    public void destroy() {
        state = "destroyed";
    }
}
