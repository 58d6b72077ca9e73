// Stand-in for the support library's activity base, written for this app's callers: a(Toolbar)
// makes the toolbar the action bar and g() gives that bar. Both hand on to the platform Activity.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class e extends Activity {

    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public SupportActionBar g() {
        return new SupportActionBar(getActionBar());
    }

    /** The action bar as the app's callers see it. */
    public static class SupportActionBar {
        private final ActionBar bar;

        SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        /** Shows or hides the Up arrow. */
        public void a(boolean showUp) {
            bar.setDisplayHomeAsUpEnabled(showUp);
        }
    }
}
