package com.galraren.dicciobio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: launches MainActivity as the launcher does,
 * prints what the screen shows, then taps each entry and prints the entry screen it opens.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView lista = (ListView) main.findViewById(R.id.lista);
        shadowOf(lista).populateItems();
        System.out.println("== " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
        for (int i = 0; i < lista.getCount(); i++) {
            shadowOf(lista).performItemClick(i);
            Intent intent = shadowOf(main).getNextStartedActivity();
            Activity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
            System.out.println("\n== tap on " + lista.getItemAtPosition(i) + " -> " + info.getClass().getSimpleName());
            print(info.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
