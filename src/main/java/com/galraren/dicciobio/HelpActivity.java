/*
 * Builds a help screen by reading the raw text resource line by line into HTML, appending version
 * and contact lines, and showing the result in one TextView with a custom font and theme colors.
 * onCreate does all of the setup. The banner created at its end is then paused, resumed and
 * destroyed in step with the activity lifecycle, and each of those calls is skipped when no banner
 * exists.
 */
package com.galraren.dicciobio;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class HelpActivity extends AppCompatActivity {

    Typeface typeface = null;
    AdView adBanner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        //Formatea la caja de texto
        StringBuilder contenido = new StringBuilder();
        InputStream is = getResources().openRawResource(R.raw.preguntas);
        // Each line gets a <BR> because Html.fromHtml treats raw newlines as plain whitespace. The
        // try-with-resources closes the reader and the raw stream even when reading fails.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            String line;
            while ((line = reader.readLine()) != null) {
                contenido.append(line).append("<BR>");
            }
        } catch (IOException e) {
            // On an IOException the lines read so far are kept, and the footer below is still
            // appended.
            e.printStackTrace();
        }

        contenido.append("<BR>").
                append("VERSION: " + getResources().getString(R.string.app_version) + "<BR>").
                append("EjemploApps © 2016-2019<BR>").
                append("Por favor si tienes cualquier duda o problema:" + "<BR>").
                append("<i>soporte@correo.example</i>" + "<BR>");

        TextView help_content = (TextView) findViewById(R.id.help_content);
        typeface = Typeface.createFromAsset(getAssets(), "expressway_rg.ttf");
        help_content.setTypeface(typeface);
        help_content.setText(Html.fromHtml(contenido.toString()));

        // Lets links in the rendered HTML respond to taps.
        help_content.setMovementMethod(LinkMovementMethod.getInstance());

        // Theme 0 is the dark scheme, with light text here and a dark layout background below; any
        // other value gives dark text on a light background.
        if (Settings.theme == 0)
            help_content.setTextColor(0xFFEEEEEE);
        else
            help_content.setTextColor(0xFF202020);

        LinearLayout myLayout = (LinearLayout) findViewById(R.id.HelpLinearLayoutId);
        if (myLayout != null) {
            if (Settings.theme == 0)
                myLayout.setBackgroundColor(0xFF202020);
            else
                myLayout.setBackgroundColor(0xFFFBF8EF);
        }

        // Create an ad.
        adBanner = AdHelper.createAdView(this, false, (LinearLayout) findViewById(R.id.HelpLinearLayoutId));
    }


    @Override
    public void onPause() {
        // The banner is paused before super.onPause, mirroring onResume, which resumes it only
        // after super.onResume.
        if (adBanner != null)
            adBanner.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adBanner != null)
            adBanner.resume();

    }

    @Override
    public void onDestroy() {
        if (adBanner != null)
            adBanner.destroy();

        super.onDestroy();
    }
}
