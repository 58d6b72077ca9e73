/*
 * Shows one dictionary entry whose fields arrive as intent extras, laying them out with a custom
 * font, theme colors and user-chosen text sizes, and lets the user share the displayed text or
 * change settings. onCreate copies the extras into a MainActivity.Entry, maps the numeric stage
 * code to an icon and colored stage labels, and tints the header by level. The share listener
 * reads the TextViews back, so it sends whatever is on screen. Menu choices update the shared
 * Settings fields, save them and restart the activity with the same intent, which rebuilds the
 * screen from the same extras under the new settings.
 */
package com.galraren.dicciobio;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class InfoActivity extends AppCompatActivity {
    /**
     * Loaded once in onCreate and reused for the entry fields and the share button.
     */
    Typeface typeface = null;
    /**
     * Created at the end of onCreate; every lifecycle method checks it for null before using it.
     */
    AdView adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Shows the toolbar's up arrow; its clicks reach onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The background follows the theme: dark 0xFF202020 when Settings.theme is 0, light
        // 0xFFFBF8EF otherwise. The text colors set further down use the opposite shade.
        LinearLayout myLayout = (LinearLayout) findViewById(R.id.InfoLinearLayoutId);
        if (myLayout != null) {
            if (Settings.theme == 0)
                myLayout.setBackgroundColor(0xFF202020);
            else
                myLayout.setBackgroundColor(0xFFFBF8EF);
        }

        typeface = Typeface.createFromAsset(getAssets(), "expressway_rg.ttf");

        MainActivity.Entry entry = new MainActivity.Entry();

        //Recibe la información de la actividad anterior
        Bundle extras = getIntent().getExtras();
        // When the intent carries no extras, every view keeps its layout contents, and only the
        // share button and banner are set up below.
        if (extras != null) {
            // getInt returns 0 when the level key is absent, which lands in the grey header case
            // at the end.
            entry.level = extras.getInt("nivel");
            entry.name = extras.getString("nombre");
            entry.stage = extras.getString("etapa");
            entry.definition = extras.getString("definicion");
            entry.technical = extras.getString("tecnico");
            entry.meaning = extras.getString("sentido");
            entry.conflict = extras.getString("conflicto");
            entry.resent = extras.getString("resentir");
            entry.solution = extras.getString("solucion");
            entry.see = extras.getString("ver");
            Log.i("Tamaño:", String.valueOf(Settings.textSize));
            // These two lines only touch the local entry; the views below read their sizes from
            // Settings instead.
            if (Settings.textSize == 0) entry.textSize = 20;
            if (Settings.titleSize == 0) entry.titleSize = 25;

            ImageView imagen = (ImageView) findViewById(R.id.imagen);
            TextView nombre = (TextView) findViewById(R.id.nombre);
            TextView etapa = (TextView) findViewById(R.id.etapa);
            TextView definicion = (TextView) findViewById(R.id.definicion);
            TextView sentido = (TextView) findViewById(R.id.sentido);
            TextView conflicto = (TextView) findViewById(R.id.conflicto);
            TextView resentir = (TextView) findViewById(R.id.resentir);
            TextView solucion = (TextView) findViewById(R.id.solucion);
            TextView ver = (TextView) findViewById(R.id.ver);

            // textView0 to textView6 are the section headings and are sized with titleSize. The
            // entry fields use textSize, and the name keeps its layout size.
            TextView textView0 = (TextView) findViewById(R.id.textView0);
            TextView textView1 = (TextView) findViewById(R.id.textView1);
            TextView textView2 = (TextView) findViewById(R.id.textView2);
            TextView textView3 = (TextView) findViewById(R.id.textView3);
            TextView textView4 = (TextView) findViewById(R.id.textView4);
            TextView textView5 = (TextView) findViewById(R.id.textView5);
            TextView textView6 = (TextView) findViewById(R.id.textView6);

            // Fonts are applied here only when a typeface is present; the share button below sets
            // it without this check.
            if (typeface != null) {
                nombre.setTypeface(typeface);
                etapa.setTypeface(typeface);
                definicion.setTypeface(typeface);
                sentido.setTypeface(typeface);
                conflicto.setTypeface(typeface);
                resentir.setTypeface(typeface);
                solucion.setTypeface(typeface);
                ver.setTypeface(typeface);
                textView0.setTypeface(typeface);
                textView1.setTypeface(typeface);
                textView2.setTypeface(typeface);
                textView3.setTypeface(typeface);
                textView4.setTypeface(typeface);
                textView5.setTypeface(typeface);
                textView6.setTypeface(typeface);
            }

            // A zero size means no value has been chosen yet. The defaults 20 and 25, the same
            // pair as the middle menu option, are written back into the static Settings fields and
            // stay there for the rest of the process.
            if (Settings.textSize == 0)
                Settings.textSize = 20;
            if (Settings.titleSize == 0)
                Settings.titleSize = 25;

            textView0.setTextSize(Settings.titleSize);
            textView1.setTextSize(Settings.titleSize);
            textView2.setTextSize(Settings.titleSize);
            textView3.setTextSize(Settings.titleSize);
            textView4.setTextSize(Settings.titleSize);
            textView5.setTextSize(Settings.titleSize);
            textView6.setTextSize(Settings.titleSize);

            etapa.setTextSize(Settings.textSize);
            definicion.setTextSize(Settings.textSize);
            sentido.setTextSize(Settings.textSize);
            conflicto.setTextSize(Settings.textSize);
            resentir.setTextSize(Settings.textSize);
            solucion.setTextSize(Settings.textSize);
            ver.setTextSize(Settings.textSize);

            // The headings are wrapped in <u> so that Html.fromHtml renders them underlined.
            textView0.setText(Html.fromHtml("<u>ETAPA EMBRIONARIA:</u>"));
            textView1.setText(Html.fromHtml("<u>DEFINICIÓN:</u>"));
            textView2.setText(Html.fromHtml("<u>SENTIDO BIOLÓGICO:</u>"));
            textView3.setText(Html.fromHtml("<u>CONFLICTO:</u>"));
            textView4.setText(Html.fromHtml("<u>RESENTIR:</u>"));
            textView5.setText(Html.fromHtml("<u>SOLUCIÓN EMOCIONAL:</u>"));
            textView6.setText(Html.fromHtml("<u>VER TAMBIEN:</u>"));

            // The stage extra is a string of digits. Integer.parseInt throws NumberFormatException
            // on anything non-numeric, while a null or empty value becomes 0.
            int stage;
            if (!TextUtils.isEmpty(entry.stage))
                stage = Integer.parseInt(entry.stage);
            else
                stage = 0;

            // Each digit of the code names one stage, listed in ascending order. For example, 134
            // selects stages 1, 3 and 4, shows drawable icon134 and stacks the three colored
            // labels with <br>. All fifteen ascending combinations of 1 to 4 have a case, and 0
            // shows the help icon with "???". Any other number, such as 21 or 5, matches no case
            // and leaves the image and stage text unchanged.
            switch (stage) {
                case 1:
                    imagen.setImageResource(R.drawable.icon1);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>"));
                    break;
                case 2:
                    imagen.setImageResource(R.drawable.icon2);
                    etapa.setText(Html.fromHtml("<font color=#D3C900>2ª Etapa: Protección</font>"));
                    break;
                case 3:
                    imagen.setImageResource(R.drawable.icon3);
                    etapa.setText(Html.fromHtml("<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>"));
                    break;
                case 4:
                    imagen.setImageResource(R.drawable.icon4);
                    etapa.setText(Html.fromHtml("<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 34:
                    imagen.setImageResource(R.drawable.icon34);
                    etapa.setText(Html.fromHtml("<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>" + "<br>" +
                            "<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 12:
                    imagen.setImageResource(R.drawable.icon12);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>" + "<br>" +
                            "<font color=#D3C900>2ª Etapa: Protección</font>"));
                    break;
                case 14:
                    imagen.setImageResource(R.drawable.icon14);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>" + "<br>" +
                            "<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 13:
                    imagen.setImageResource(R.drawable.icon13);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>" + "<br>" +
                            "<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>"));
                    break;
                case 23:
                    imagen.setImageResource(R.drawable.icon23);
                    etapa.setText(Html.fromHtml("<font color=#D3C900>2ª Etapa: Protección</font>" + "<br>" +
                            "<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>"));
                    break;
                case 24:
                    imagen.setImageResource(R.drawable.icon24);
                    etapa.setText(Html.fromHtml("<font color=#D3C900>2ª Etapa: Protección</font>" + "<br>" +
                            "<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 124:
                    imagen.setImageResource(R.drawable.icon124);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>" + "<br>" +
                            "<font color=#D3C900>2ª Etapa: Protección</font>" + "<br>" +
                            "<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 123:
                    imagen.setImageResource(R.drawable.icon123);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>" + "<br>" +
                            "<font color=#D3C900>2ª Etapa: Protección</font>" + "<br>" +
                            "<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>"));
                    break;
                case 134:
                    imagen.setImageResource(R.drawable.icon134);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>" + "<br>" +
                            "<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>" + "<br>" +
                            "<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 234:
                    imagen.setImageResource(R.drawable.icon234);
                    etapa.setText(Html.fromHtml("<font color=#D3C900>2ª Etapa: Protección</font>" + "<br>" +
                            "<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>" + "<br>" +
                            "<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 1234:
                    imagen.setImageResource(R.drawable.icon1234);
                    etapa.setText(Html.fromHtml("<font color=#ff0000>1ª Etapa: Supervivencia</font>" + "<br>" +
                            "<font color=#D3C900>2ª Etapa: Protección</font>" + "<br>" +
                            "<font color=#3EB768>3ª Etapa: Movimiento/Valoración</font>" + "<br>" +
                            "<font color=#EF83F9>4ª Etapa: Relación</font>"));
                    break;
                case 0:
                    imagen.setImageResource(R.drawable.help);
                    etapa.setText("???");
                    break;
            }
            // The name and the see-also list are set as plain text. The other four fields go
            // through Html.fromHtml, so markup in the extras is rendered.
            nombre.setText(entry.name);
            definicion.setText(Html.fromHtml(entry.definition));
            sentido.setText(Html.fromHtml(entry.meaning));
            conflicto.setText(Html.fromHtml(entry.conflict));
            resentir.setText(Html.fromHtml(entry.resent));
            solucion.setText(Html.fromHtml(entry.solution));
            ver.setText(entry.see);

            // Same theme rule as the background: light text on the dark scheme, dark text
            // otherwise.
            if (Settings.theme == 0)
                nombre.setTextColor(0xFFEEEEEE);
            else
                nombre.setTextColor(0xFF202020);

            if (Settings.theme == 0)
                definicion.setTextColor(0xFFEEEEEE);
            else
                definicion.setTextColor(0xFF202020);

            if (Settings.theme == 0)
                sentido.setTextColor(0xFFEEEEEE);
            else
                sentido.setTextColor(0xFF202020);

            if (Settings.theme == 0)
                conflicto.setTextColor(0xFFEEEEEE);
            else
                conflicto.setTextColor(0xFF202020);

            if (Settings.theme == 0)
                resentir.setTextColor(0xFFEEEEEE);
            else
                resentir.setTextColor(0xFF202020);

            if (Settings.theme == 0)
                solucion.setTextColor(0xFFEEEEEE);
            else
                solucion.setTextColor(0xFF202020);

            if (Settings.theme == 0)
                ver.setTextColor(0xFFEEEEEE);
            else
                ver.setTextColor(0xFF202020);

            LinearLayout cabeceraLayout = (LinearLayout) findViewById(R.id.cabeceraId);
            // The header tint depends on the level, and each color has alpha 0x30 so the
            // background shows through: level 1 is greenish, level 2 reddish, and anything else,
            // including a missing level key (0), grey.
            if (entry.level == 1) cabeceraLayout.setBackgroundColor(0x30AAFFAA);
            else if (entry.level == 2) cabeceraLayout.setBackgroundColor(0x30FFAAAA);
            else cabeceraLayout.setBackgroundColor(0x30AAAAAA);
        }

        //enlaza el botón Compartir con shareClickListener
        Button btnShareText = (Button) findViewById(R.id.But2Id);
        // These lines run whether or not extras were present, so an empty screen still has a
        // working share button.
        btnShareText.setTypeface(typeface);
        btnShareText.setOnClickListener(shareClickListener);

        // Create an ad.
        adBanner = AdHelper.createAdView(this, false, (LinearLayout) findViewById(R.id.InfoLinearLayoutId), 0);

    }

    @Override
    public void onPause() {
        // The banner is paused before the activity pauses, and onResume resumes it only after
        // super.onResume, mirroring that order.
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
        // The banner is destroyed before super.onDestroy, so its teardown happens before the
        // activity's own.
        if (adBanner != null)
            adBanner.destroy();

        super.onDestroy();
    }

    //función compartir texto
    private View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The views are looked up again on each click, so the shared text is whatever is
            // displayed at that moment rather than the raw extras.
            TextView nombre = (TextView) findViewById(R.id.nombre);
            TextView sentido = (TextView) findViewById(R.id.sentido);
            TextView definicion = (TextView) findViewById(R.id.definicion);
            TextView etapa = (TextView) findViewById(R.id.etapa);
            TextView conflicto = (TextView) findViewById(R.id.conflicto);
            TextView resentir = (TextView) findViewById(R.id.resentir);
            TextView solucion = (TextView) findViewById(R.id.solucion);
            TextView ver = (TextView) findViewById(R.id.ver);

            try {
                Intent shareText = new Intent(Intent.ACTION_SEND);
                shareText.setType("text/plain");
                // Concatenating getText() keeps only the characters, so stage colors, underlines
                // and other HTML formatting are dropped from the plain-text message.
                shareText.putExtra(Intent.EXTRA_SUBJECT, "Información sobre " + nombre.getText());
                shareText.putExtra(Intent.EXTRA_TEXT, "Información sobre: " + nombre.getText() +
                        "\n\n" + "ETAPA BIOLÓGICA: " + etapa.getText() +
                        "\n\n" + "DEFINICIÓN: " + definicion.getText() +
                        "\n\n" + "SENTIDO BIOLÓGICO: " + sentido.getText() +
                        "\n\n" + "CONFLICTO: " + conflicto.getText() +
                        "\n\n" + "RESENTIR: " + resentir.getText() +
                        "\n\n" + "SOLUCIÓN EMOCIONAL: " + solucion.getText() +
                        "\n\n" + "VER TAMBIÉN: " + ver.getText() + "\n---------\n" + '\n' +
                        "Mas información sobre Diccionario BioEmocional de las Enfermedades en:" + '\n' +
                        "https://play.google.com/store/apps/details?id=com.galraren.dicciobio" + '\n');
                // The chooser lets the user pick a receiving app. Any exception from building or
                // starting it is swallowed, so a failed share has no visible effect.
                startActivity(Intent.createChooser(shareText, getResources().getString(R.string.button_share)));
            } catch (Exception ignored) {
            }
        }
    };

    //menú superior
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.infomenu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The three font options set text/title sizes of 15/20, 20/25 and 25/30, so the title
        // always stays 5 larger than the body.
        if (id == R.id.action_letra1) {
            Settings.textSize = 15;
            Settings.titleSize = 20;
            // Each branch saves the values and restarts before returning true, because the sizes
            // are only read in onCreate.
            Settings.saveSettings(this);
            recreateActivity();
            return true;
        }
        if (id == R.id.action_letra2) {
            Settings.textSize = 20;
            Settings.titleSize = 25;
            Settings.saveSettings(this);
            recreateActivity();
            return true;
        }
        if (id == R.id.action_letra3) {
            Settings.textSize = 25;
            Settings.titleSize = 30;
            Settings.saveSettings(this);
            recreateActivity();
            return true;
        }
        // Settings.toggleTheme switches the scheme, and the restart then reapplies every
        // theme-dependent color.
        if (id == R.id.action_tema) {
            Settings.toggleTheme();
            Settings.saveSettings(this);
            recreateActivity();
            return true;
        }
        // Any other item, such as the up arrow enabled in onCreate, is left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Restarts with the original intent, so the new instance receives the same entry extras and
     * rebuilds the screen with the current Settings. finish runs first so that the old instance
     * leaves the back stack.
     */
    private final void recreateActivity() {
        Intent intent = getIntent();
        finish();
        startActivity(intent);
    }
}
