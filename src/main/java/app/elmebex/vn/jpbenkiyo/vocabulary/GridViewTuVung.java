/*
 * Loads the chosen kana array and the shared romaji array, which are paired by index, and caches
 * the stored type-3 bookmarks as a list of kana strings. KanaAdapter draws each cell from those
 * three fields and tints a cell when its kana is in the cached list. The grid's click listener
 * writes the change to the database, reloads the whole list and asks the adapter to redraw, so the
 * tints always come from the database.
 */
package app.elmebex.vn.jpbenkiyo.vocabulary;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The kana chart named by "loaituvung" ("Hiragana" or "Kantakana"): each kana with its romaji. A
 * tap adds the kana to the alphabet bookmarks (type 3) or takes it out again.
 */
public class GridViewTuVung extends AppCompatActivity {
    /**
     * The helper is built with the activity as its context when the instance is constructed. It is
     * used only from onCreate onward, after createDataBase has run.
     */
    private final DatabaseBookmarkHelper dbBookmark = new DatabaseBookmarkHelper(this);
    private String[] kana;
    private String[] romaji;
    private ArrayList<String> bookmarks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gridview_tuvung);
        // Any extra other than exactly "Hiragana" selects the katakana chart, including a missing
        // extra (null) or "Kantakana".
        boolean hiragana = "Hiragana".equals(getIntent().getStringExtra("loaituvung"));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(hiragana ? "Hiragana" : "Katakana");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This has to run before the first getBookmark read below. An IOException is only printed,
        // and the screen still loads.
        try {
            dbBookmark.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // getView reads romaji[position] for every position below kana.length, so kana_romaji must
        // be at least as long as each kana array and in the same order.
        kana = getResources().getStringArray(hiragana ? R.array.kana_hiragana : R.array.kana_katakana);
        romaji = getResources().getStringArray(R.array.kana_romaji);
        bookmarks = Utilities.getInstance().getBookmark(3, 1, dbBookmark);
        final GridView grid = (GridView) findViewById(R.id.gridViewKana);
        final KanaAdapter adapter = new KanaAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Membership is tested on the kana text itself, so two cells with the same text
                // would toggle together.
                if (bookmarks.contains(kana[position])) {
                    dbBookmark.removeBookmark(3, kana[position]);
                    Toast.makeText(GridViewTuVung.this, R.string.kana_bookmark_removed, Toast.LENGTH_SHORT).show();
                } else {
                    dbBookmark.insertBookmark(3, kana[position], romaji[position]);
                    Toast.makeText(GridViewTuVung.this, R.string.kana_bookmark_added, Toast.LENGTH_SHORT).show();
                }
                // The list is read back from the database instead of being edited in place.
                // notifyDataSetChanged then repaints every visible cell's background from it.
                bookmarks = Utilities.getInstance().getBookmark(3, 1, dbBookmark);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter keeps no data of its own. It reads the activity's kana, romaji and bookmarks
     * fields at draw time, so it sees the list replaced in the click listener.
     */
    private class KanaAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return kana.length;
        }

        @Override
        public Object getItem(int position) {
            return kana[position];
        }

        @Override
        public long getItemId(int position) {
            // A cell's id is its index into the parallel arrays.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells are reused, so getView sets both texts and the background every time.
            View view = convertView != null ? convertView
                    : getLayoutInflater().inflate(R.layout.item_kana, parent, false);
            ((TextView) view.findViewById(R.id.txt_kana)).setText(kana[position]);
            ((TextView) view.findViewById(R.id.txt_kana_romaji)).setText(romaji[position]);
            // The transparent branch is required: without it, a reused cell that was tinted would
            // keep its tint for an unbookmarked kana.
            view.setBackgroundColor(bookmarks.contains(kana[position])
                    ? ContextCompat.getColor(GridViewTuVung.this, R.color.bookmarked) : Color.TRANSPARENT);
            return view;
        }
    }
}
