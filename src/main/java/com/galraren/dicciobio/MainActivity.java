/*
 * Launch screen of the dictionary. onCreate first loads the saved settings into the static
 * Settings fields. It then parses the raw resource entradas into Entry objects kept in entries,
 * and collects each name into a parallel list that the ListView shows. A tap looks up the Entry at
 * the same position and sends its ten parsed fields as extras to InfoActivity. The options menu
 * opens HelpActivity.
 */
package com.galraren.dicciobio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {

    /** One dictionary entry, as InfoActivity shows it. */
    public static class Entry {
        int level;
        String name;
        String stage;
        String definition;
        String technical;
        String meaning;
        String conflict;
        String resent;
        String solution;
        String see;
        int textSize;
        int titleSize;
    }

    /**
     * Filled in file order and read by list position, so it must stay aligned with the names given
     * to the adapter; both lists are appended in the same loop step.
     */
    final List<Entry> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any layout, so the static Settings fields hold the stored theme and sizes
        // for this screen and the ones opened later; with nothing stored, every value is 0.
        Settings.loadSettings(this);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // res/raw/entradas holds one entry a line, its fields in Entry's order separated by '|'.
        List<String> names = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.entradas)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The -1 limit keeps trailing empty fields: "1|A|1|d|t|m|c|r|s|" still splits into
                // ten fields, with see set to "". Without the limit the empty tail is dropped,
                // only nine fields remain, and field[9] is out of range.
                String[] field = line.split("\\|", -1);
                Entry entry = new Entry();
                // A line with fewer than ten fields, or a non-numeric first field, throws an
                // unchecked exception here, which the IOException handler below does not catch.
                entry.level = Integer.parseInt(field[0]);
                entry.name = field[1];
                entry.stage = field[2];
                entry.definition = field[3];
                entry.technical = field[4];
                entry.meaning = field[5];
                entry.conflict = field[6];
                entry.resent = field[7];
                entry.solution = field[8];
                entry.see = field[9];
                entries.add(entry);
                names.add(entry.name);
            }
        } catch (IOException e) {
            // On a read error the list shows only the entries parsed before the failure.
            e.printStackTrace();
        }

        ListView lista = (ListView) findViewById(R.id.lista);
        lista.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lista.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is also the index in entries, because the adapter holds the names in
                // the same order.
                Entry entry = entries.get(position);
                //envía la entrada a la pantalla de información
                Intent intent = new Intent(MainActivity.this, InfoActivity.class);
                // InfoActivityTest builds its intents with these same keys, so a renamed key must
                // change in both places.
                intent.putExtra("nivel", entry.level);
                intent.putExtra("nombre", entry.name);
                intent.putExtra("etapa", entry.stage);
                intent.putExtra("definicion", entry.definition);
                intent.putExtra("tecnico", entry.technical);
                intent.putExtra("sentido", entry.meaning);
                intent.putExtra("conflicto", entry.conflict);
                intent.putExtra("resentir", entry.resent);
                intent.putExtra("solucion", entry.solution);
                intent.putExtra("ver", entry.see);
                startActivity(intent);
            }
        });
    }

    //menú superior
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mainmenu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled; every other item falls through to the
        // superclass.
        if (item.getItemId() == R.id.action_ayuda) {
            startActivity(new Intent(this, HelpActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
