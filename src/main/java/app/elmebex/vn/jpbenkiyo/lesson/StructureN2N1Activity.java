/*
 * Shows the grammar structures of one N1 or N2 lesson in a list. onCreate reads the type, level
 * and zero-based lesson index from the intent. It first tries a cached map of lesson key to
 * structures, kept by Utilities under a key that depends on the level. If that map is null or
 * empty and the network is up, displayStructureFromFirebase reads the level's "structure" node
 * once, fills and caches the map, and shows the current lesson. The options menu's lesson picker
 * changes mNumLesson, the title and, when that lesson is loaded, the list.
 */
package app.elmebex.vn.jpbenkiyo.lesson;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.ItemListStructureN1N2Adapter;
import app.elmebex.vn.jpbenkiyo.model.Structure;
import app.elmebex.vn.jpbenkiyo.util.NetworkUtil;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class StructureN2N1Activity extends AppCompatActivity {
    private RecyclerView mRecyclerView;
    private String mLevel;
    int counter = 1;
    ArrayList<Structure> arrStructure;
    /**
     * Maps each lesson key to its structures; lookups use mNumLesson as the key. LinkedHashMap
     * keeps lessons in the order they were put.
     */
    private LinkedHashMap<String, ArrayList<Structure>> listStructure = new LinkedHashMap<>();
    private String mTypeLesson;
    /**
     * Zero-based lesson index held as a string, so it serves directly as a map key. Adding one
     * gives the number shown in the title.
     */
    private String mNumLesson;
    private DatabaseReference mDatabase;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_structure_n2_n1);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerViewListKanjiN2N1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDatabase = FirebaseDatabase.getInstance().getReference();

        arrStructure = new ArrayList<>();
        Intent i = getIntent();
        mTypeLesson = i.getStringExtra("PREF_KEY_BUNDLE_TYPE");
        mLevel = i.getStringExtra("PREF_KEY_BUNDLE_LEVEL");
        mNumLesson = i.getStringExtra("PREF_KEY_NUM_LESSON");

        // Level "1" selects the N1 cache key; any other level value selects the second key.
        if (mLevel.equalsIgnoreCase("1")) {
            listStructure = Utilities.getInstance().getHashMapStructureFirebase("PREF_STRUCTURE_FIREBASE1");
        } else {
            listStructure = Utilities.getInstance().getHashMapStructureFirebase("PREF_STRUCTURE_FIREBASE2");
        }

        // A non-empty cache is shown at once, with no network read. If the device is offline and
        // nothing is cached, the list stays empty and only the title is set below.
        if (listStructure != null && listStructure.size() > 0) {
            ItemListStructureN1N2Adapter mStructureItemAdapter = new ItemListStructureN1N2Adapter(StructureN2N1Activity.this, listStructure.get(mNumLesson));
            mRecyclerView.setAdapter(mStructureItemAdapter);
        } else {
            if (NetworkUtil.getsInstance().isNetworkEnable(StructureN2N1Activity.this)) {
                // The cache lookup may have returned null, so a fresh map is made here for the
                // read callback to fill.
                listStructure = new LinkedHashMap<>();
                displayStructureFromFirebase(mLevel, mTypeLesson, mNumLesson);
            }
        }
        // The title is set whether or not data exists yet. For example, an index of "0" becomes
        // "Bài 1".
        updateTitleAndList(Integer.parseInt(mNumLesson) + 1);
    }

    /**
     * Reads "n1_learn/structure" for level "1" and "n2_learn/structure" otherwise, in one
     * single-value read. Each child of that node is a lesson, keyed by its Firebase key, and each
     * grandchild is turned into a Structure. The filled map is saved under the same key that
     * onCreate reads, so the next visit at this level uses the cache.
     */
    private void displayStructureFromFirebase(final String level, String typeLesson, final String numLesson) {
        String database;
        final String finalKeyPref;
        if (level.equalsIgnoreCase("1")) {
            database = "n1_learn";
            finalKeyPref = "PREF_STRUCTURE_FIREBASE1";
        } else {
            database = "n2_learn";
            finalKeyPref = "PREF_STRUCTURE_FIREBASE2";
        }

        mDatabase.child(database).child("structure").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                for (DataSnapshot list : dataSnapshot.getChildren()) {
                    String keyNumLesson = list.getKey();
                    ArrayList<Structure> structures = new ArrayList<>();
                    for (DataSnapshot structureL : list.getChildren()) {
                        Structure ks = structureL.getValue(Structure.class);
                        structures.add(ks);
                    }
                    listStructure.put(keyNumLesson, structures);
                }
                Utilities.getInstance().saveHashMapStructureFirebase(finalKeyPref, listStructure);

                // Uses the field mNumLesson rather than the numLesson argument, so a lesson picked
                // in the dialog while the read was pending is the one shown.
                ItemListStructureN1N2Adapter mStructureItemAdapter = new ItemListStructureN1N2Adapter(StructureN2N1Activity.this, listStructure.get(mNumLesson));
                mRecyclerView.setAdapter(mStructureItemAdapter);
            }

            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
                // read failed
            }
        });
    }


    /**
     * number is the one-based lesson number. For example, level "2" and lesson 3 give "N2
     * <type>-Bài 3".
     */
    private void updateTitleAndList(int number) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle("N" + mLevel + " " + mTypeLesson + "-Bài " + number);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_lesson, menu);
        // The exercise entry from the shared lesson menu is hidden on this screen.
        MenuItem item = menu.findItem(R.id.menu_exercise);
        item.setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Items other than lesson selection, including the toolbar's up arrow, go to the base
        // handler.
        if (id != R.id.menu_select_lesson) {
            return super.onOptionsItemSelected(item);
        }

        AlertDialog.Builder bd = new AlertDialog.Builder(this);
        bd.setTitle(getResources().getString(R.string.select_lesson));

        // The picker lists 20 lessons for N1 and 23 otherwise. Entries read "Bài 1" to "Bài N",
        // with index i labelled i+1.
        int sizeItem;
        if (mLevel.equalsIgnoreCase("1"))
            sizeItem = 20;
        else
            sizeItem = 23;

        String[] str = new String[sizeItem];
        for (int i = 0; i < str.length; i++) {
            str[i] = "Bài " + (i + 1);
        }

        // The current index is pre-checked; for example, mNumLesson "4" checks "Bài 5".
        bd.setSingleChoiceItems(str, Integer.parseInt(mNumLesson), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // which is zero-based, like the map keys and the intent extra, so it is stored
                // unchanged as a string.
                mNumLesson = String.valueOf(which);
                updateTitleAndList(which + 1);
                // With no lessons yet (offline with no cache, or before the read returns) only
                // the title changes; the read shows the picked lesson when it comes.
                if (listStructure == null || listStructure.get(mNumLesson) == null) return;
                if (mLevel.equalsIgnoreCase("1")) {
                    ItemListStructureN1N2Adapter mStructureItemAdapter = new ItemListStructureN1N2Adapter(StructureN2N1Activity.this, listStructure.get(mNumLesson));
                    mRecyclerView.setAdapter(mStructureItemAdapter);
                } else {
                    ItemListStructureN1N2Adapter mStructureItemAdapter = new ItemListStructureN1N2Adapter(StructureN2N1Activity.this, listStructure.get(mNumLesson));
                    mRecyclerView.setAdapter(mStructureItemAdapter);
                }

            }
        });
        bd.create();
        bd.show();
        return true;
    }
}
