/*
 * Robolectric tests of the list screen against the entries shipped in res/raw/entradas. They check
 * that names appear in file order, that a tap sends the tapped entry's fields to InfoActivity
 * under the expected extra keys, that the menu opens HelpActivity, and that onCreate reads saved
 * settings back into Settings.
 */
package com.galraren.dicciobio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsTheShippedEntriesAndATapOpensOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lista = (ListView) activity.findViewById(R.id.lista);
        // Lays out the list's rows, so the item click below has a row to act on.
        shadowOf(lista).populateItems();
        // The shipped file has three lines, and positions follow line order.
        assertEquals(3, lista.getCount());
        assertEquals("Ejemplo uno", lista.getItemAtPosition(0));
        assertEquals("Ejemplo tres", lista.getItemAtPosition(2));

        // Position 1 is the file's second line, so every extra below comes from it; "134" is
        // passed on unchanged as a string.
        shadowOf(lista).performItemClick(1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails here instead of matching by
        // chance.
        assertEquals(2, intent.getIntExtra("nivel", 0));
        assertEquals("Ejemplo dos", intent.getStringExtra("nombre"));
        assertEquals("134", intent.getStringExtra("etapa"));
        assertEquals("Segunda definición de ejemplo.", intent.getStringExtra("definicion"));
        assertEquals("Otro término de ejemplo", intent.getStringExtra("tecnico"));
        assertEquals("Otro sentido de ejemplo.", intent.getStringExtra("sentido"));
        assertEquals("Otro conflicto de ejemplo.", intent.getStringExtra("conflicto"));
        assertEquals("Otro resentir de ejemplo.", intent.getStringExtra("resentir"));
        assertEquals("Otra solución de ejemplo.", intent.getStringExtra("solucion"));
        assertEquals("Ejemplo tres", intent.getStringExtra("ver"));
    }

    @Test
    public void menuOpensHelp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_ayuda);
        assertEquals(HelpActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void savedSettingsAreReadBackAtTheStart() {
        Settings.theme = 1;
        Settings.textSize = 15;
        Settings.titleSize = 20;
        // Saves nonzero values and then zeroes the static fields, so the asserts below can pass
        // only if loadSettings in onCreate read the stored values back.
        Settings.saveSettings(RuntimeEnvironment.getApplication());
        Settings.theme = 0;
        Settings.textSize = 0;
        Settings.titleSize = 0;

        // setup() runs onCreate, which loads the settings before it sets the layout.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, Settings.theme);
        assertEquals(15, Settings.textSize);
        assertEquals(20, Settings.titleSize);
    }
}
