/*
 * Lists article titles from a string-array resource and opens a detail screen for the tapped row,
 * passing its title and text as extras. The resources, screen title, target screen and extra keys
 * are fields rather than constants, so a subclass can set its own values and reuse the whole
 * screen.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.KinhNghiemItemAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * List of study and exam tips. Tapping a row opens the article, whose title and text come from the
 * parallel arrays experience_titles and experience_contents.
 */
public class Biquyet_Experience extends AppCompatActivity {
    // Biquyet_Story lists its own articles through these.
    int titleScreen = R.string.title_experience;
    /**
     * A subclass's instance initializer runs during construction, before onCreate reads these
     * fields.
     */
    int arrayTitles = R.array.experience_titles;
    int arrayContents = R.array.experience_contents;
    Class<?> detailScreen = Biquyet_Experience_Detail.class;
    String extraTitle = "titleKinhNghiem";
    String extraContent = "contentKinhNghiem";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_biquyet_list);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(titleScreen));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The up arrow simply closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two arrays are indexed together, so contents needs at least as many entries as
        // titles.
        final String[] titles = getResources().getStringArray(arrayTitles);
        final String[] contents = getResources().getStringArray(arrayContents);
        ListView listView = (ListView) findViewById(R.id.listview_biquyet);
        // The adapter gets the titles in array order, so a row's position is its index in both
        // arrays.
        listView.setAdapter(new KinhNghiemItemAdapter(this, new ArrayList<>(Arrays.asList(titles))));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(Biquyet_Experience.this, detailScreen);
                intent.putExtra(extraTitle, titles[position]);
                intent.putExtra(extraContent, contents[position]);
                startActivity(intent);
            }
        });
    }
}
