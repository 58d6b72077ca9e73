/*
 * Robolectric tests of the help screen under the light theme. They check its text, its link and
 * its text colour, that an ad banner at the end of its layout follows the activity's lifecycle,
 * and that Up navigation leads back to MainActivity. The last two reuse static checks from
 * InfoActivityTest.
 */
package com.galraren.dicciobio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Test
    public void showsTheHelpTextVersionAndTappableLinks() {
        // Set before the activity is built, so the text colour asserted below is the light-theme
        // one; this class never resets the static value afterwards.
        Settings.theme = 1;
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        TextView help = (TextView) activity.findViewById(R.id.help_content);

        String shown = help.getText().toString();
        assertTrue(shown, shown.startsWith("¿Cómo se usa?\nToca una entrada"));
        assertTrue(shown, shown.contains("VERSION: 1.0\n"));
        // Exactly one URLSpan must cover the whole text, and the LinkMovementMethod checked next
        // is what makes that span respond to taps.
        assertEquals(1, ((Spanned) help.getText()).getSpans(0, shown.length(), URLSpan.class).length);
        assertTrue(help.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(0xFF202020, help.getCurrentTextColor());
    }

    @Test
    public void adBannerIsLastAndFollowsTheScreensLifecycle() {
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class).setup();
        LinearLayout layout = (LinearLayout) controller.get().findViewById(R.id.HelpLinearLayoutId);
        // On this screen the banner is the layout's last child; on the info screen it is the
        // first.
        InfoActivityTest.assertBannerFollowsTheLifecycle(controller, (AdView) layout.getChildAt(layout.getChildCount() - 1));
    }

    @Test
    public void upArrowReturnsToTheList() {
        InfoActivityTest.assertUpLeadsToTheList(Robolectric.buildActivity(HelpActivity.class).setup().get());
    }
}
