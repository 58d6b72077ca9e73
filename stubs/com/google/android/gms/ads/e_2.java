// Stand-in for the ad banner: a plain view with a placeholder word. No ad service is rebuilt;
// resume (a), pause (b) and destroy (c) only record the state they leave the banner in.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

public class e_2 extends TextView {
    public String state = "created";

    public e_2(Context context) {
        super(context);
        setText("Publicidad");
        setBackgroundColor(0xFFDDDDDD);
        setTextColor(0xFF202020);
    }

    public void a() {
        state = "resumed";
    }

    public void b() {
        state = "paused";
    }

    public void c() {
        state = "destroyed";
    }
}
