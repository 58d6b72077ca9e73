/*
 * Robolectric tests of the entry screen, each built from an intent shaped like the one
 * MainActivity sends. They cover the rendered fields, the stage text, image and header tint,
 * sharing through a chooser, and size and theme changes that are saved and restart the screen with
 * the same extras. They also check the ad banner's lifecycle and Up navigation. The two static
 * assert helpers are shared with HelpActivityTest.
 */
package com.galraren.dicciobio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {

    /**
     * Settings fields are static and outlive a single test in the same run, so each test starts
     * from the dark theme with no size chosen.
     */
    @Before
    public void resetSettings() {
        Settings.theme = 0;
        Settings.textSize = 0;
        Settings.titleSize = 0;
    }

    /**
     * Fixed fields except level and stage; "tecnico" is left out, and the definition carries an
     * HTML tag so tests can check that the screen shows it without the markup.
     */
    static Intent entry(int level, String stage) {
        return new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)
                .putExtra("nivel", level).putExtra("nombre", "Gripe").putExtra("etapa", stage)
                .putExtra("definicion", "Una <b>infección</b>").putExtra("sentido", "s")
                .putExtra("conflicto", "c").putExtra("resentir", "r").putExtra("solucion", "so")
                .putExtra("ver", "Tos");
    }

    /**
     * Looks up a TextView by id under any view root, here the window's decor view.
     */
    static String text(View activityView, int id) {
        return ((TextView) activityView.findViewById(id)).getText().toString();
    }

    /**
     * Throws ClassCastException if the view's background is not a plain colour drawable.
     */
    static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void showsTheEntryWithCombinedStageAndLevelTint() {
        // Stage "134" names three stages, one per digit; the text below lists stages 1, 3 and 4 in
        // that order, one per line, and the expected image resource is named after the whole
        // string.
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, entry(2, "134")).setup().get();
        View root = activity.getWindow().getDecorView();

        assertEquals("Gripe", text(root, R.id.nombre));
        // The <b> tag from the intent must not appear in the shown string.
        assertEquals("Una infección", text(root, R.id.definicion));
        assertEquals("1ª Etapa: Supervivencia\n3ª Etapa: Movimiento/Valoración\n4ª Etapa: Relación",
                text(root, R.id.etapa));
        ImageView imagen = (ImageView) activity.findViewById(R.id.imagen);
        assertEquals(R.drawable.icon134, shadowOf(imagen.getDrawable()).getCreatedFromResId());
        // The tint for level 2 with stages differs from the values checked for level 1 with no
        // stage and level 3 with stage "2" in the tests below.
        assertEquals(0x30FFAAAA, background(activity.findViewById(R.id.cabeceraId)));
        // No size chosen yet: the medium preset.
        assertEquals(25f, ((TextView) activity.findViewById(R.id.textView0)).getTextSize(), 0.01);
    }

    @Test
    public void noStageGivesHelpImageAndQuestionMarks() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, entry(1, "")).setup().get();

        // An empty stage string gives "???" as the stage text and the help drawable as the image.
        assertEquals("???", text(activity.getWindow().getDecorView(), R.id.etapa));
        ImageView imagen = (ImageView) activity.findViewById(R.id.imagen);
        assertEquals(R.drawable.help, shadowOf(imagen.getDrawable()).getCreatedFromResId());
        assertEquals(0x30AAFFAA, background(activity.findViewById(R.id.cabeceraId)));
    }

    @Test
    public void shareSendsWhatTheScreenShowsThroughAChooser() {
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, entry(2, "1")).setup().get();
        // Clicking But2Id starts the share flow checked below.
        activity.findViewById(R.id.But2Id).performClick();

        // The SEND intent arrives wrapped in a chooser, so it is read from the chooser's
        // EXTRA_INTENT extra.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Información sobre Gripe", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String sent = send.getStringExtra(Intent.EXTRA_TEXT);
        // Each section is labelled, and the definition is sent without its HTML tag, as it is
        // shown on screen.
        assertTrue(sent, sent.contains("ETAPA BIOLÓGICA: 1ª Etapa: Supervivencia"));
        assertTrue(sent, sent.contains("DEFINICIÓN: Una infección"));
        assertTrue(sent, sent.contains("VER TAMBIÉN: Tos"));
    }

    @Test
    public void sizePresetIsSavedAndScreenRestartsWithTheSameEntry() {
        Intent intent = entry(2, "12");
        InfoActivity activity = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
        // The action_letra3 preset restarts the screen: the activity finishes and starts itself
        // again with the same extras, which is why etapa is still "12" below.
        shadowOf(activity).clickMenuItem(R.id.action_letra3);

        assertTrue(activity.isFinishing());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("12", restart.getStringExtra("etapa"));
        // The preset lands in the same "settings" preferences that Settings writes, as text size
        // 25.
        assertEquals(25, RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("textSize", 0));
        // Built from the restart intent, the new screen shows textView0 at 30 and the definition
        // at 25, where the default case in the first test had textView0 at 25.
        InfoActivity again = Robolectric.buildActivity(InfoActivity.class, restart).setup().get();
        assertEquals(30f, ((TextView) again.findViewById(R.id.textView0)).getTextSize(), 0.01);
        assertEquals(25f, ((TextView) again.findViewById(R.id.definicion)).getTextSize(), 0.01);
    }

    @Test
    public void themeToggleIsSavedAndChangesTheColours() {
        InfoActivity dark = Robolectric.buildActivity(InfoActivity.class, entry(3, "2")).setup().get();
        assertEquals(0xFF202020, background(dark.findViewById(R.id.InfoLinearLayoutId)));
        assertEquals(0x30AAAAAA, background(dark.findViewById(R.id.cabeceraId)));
        // Toggling the theme saves it and restarts the screen, as the size preset does.
        shadowOf(dark).clickMenuItem(R.id.action_tema);

        assertEquals(1, RuntimeEnvironment.getApplication()
                .getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("theme", 0));
        // The light screen is built from the restart intent the dark one started.
        InfoActivity light = Robolectric.buildActivity(InfoActivity.class,
                shadowOf(dark).getNextStartedActivity()).setup().get();
        assertEquals(0xFFFBF8EF, background(light.findViewById(R.id.InfoLinearLayoutId)));
        assertEquals(0xFF202020, ((TextView) light.findViewById(R.id.nombre)).getCurrentTextColor());
    }

    @Test
    public void adBannerFollowsTheScreensLifecycle() {
        ActivityController<InfoActivity> controller =
                Robolectric.buildActivity(InfoActivity.class, entry(1, "4")).setup();
        LinearLayout layout = (LinearLayout) controller.get().findViewById(R.id.InfoLinearLayoutId);
        // On this screen the banner is the layout's first child.
        assertBannerFollowsTheLifecycle(controller, (AdView) layout.getChildAt(0));
    }

    /** The banner is resumed with the screen and told when it pauses and is destroyed. */
    static void assertBannerFollowsTheLifecycle(ActivityController<?> controller, AdView banner) {
        // setup() has already run create, start and resume, so the banner must already be resumed;
        // each later step checks that the activity passed that lifecycle call on to it.
        assertEquals("resumed", banner.state);
        controller.pause();
        assertEquals("paused", banner.state);
        // The state is checked only after destroy; AdView has no stop method, so stop() alone
        // leaves it "paused".
        controller.stop().destroy();
        assertEquals("destroyed", banner.state);
    }

    /** The host has no task stack: the Up arrow is taken and leads to the manifest's parent. */
    static void assertUpLeadsToTheList(android.app.Activity activity) {
        // clickMenuItem returns whether the item was handled; false would mean the Up press was
        // ignored.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        // getParentActivityIntent reads the parent declared for the activity, which must be
        // MainActivity.
        assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void upArrowReturnsToTheList() {
        assertUpLeadsToTheList(Robolectric.buildActivity(InfoActivity.class, entry(1, "1")).setup().get());
    }
}
