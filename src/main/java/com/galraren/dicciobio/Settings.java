package com.galraren.dicciobio;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader's choices, shared by all screens. Theme 0 is dark and any other value light; a size
 * of 0 means none has been chosen yet.
 */
public class Settings {
    public static int theme = 0;
    public static int textSize = 0;
    public static int titleSize = 0;

    public static void toggleTheme() {
        theme = (theme == 0) ? 1 : 0;
    }

    public static void saveSettings(Context context) {
        preferences(context).edit()
                .putInt("theme", theme)
                .putInt("textSize", textSize)
                .putInt("titleSize", titleSize)
                .apply();
    }

    //lee lo guardado al arrancar la aplicación
    public static void loadSettings(Context context) {
        SharedPreferences preferences = preferences(context);
        theme = preferences.getInt("theme", 0);
        textSize = preferences.getInt("textSize", 0);
        titleSize = preferences.getInt("titleSize", 0);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }
}
