/*
 * Shows a scrollable list of quiz entries for one level, built from per-category counts read once
 * from the Firebase node max_range/n<level>. initView wires the views, takes the starting level
 * from Utilities and calls getMaxNumQuizWithLevel, which, when online, fetches the counts, expands
 * them through getListContestWithMaxNum and hands the result to ItemNewFeed1Adapter. The same load
 * runs again on pull-to-refresh, when a level button in the floating menu calls
 * updateValueWithLevel, and when a ChangeLevelEvent arrives through EventBus while the fragment is
 * resumed. mLevel holds the level that all three paths reload. The menu button and its sixth item
 * launch a fixed companion package, or offer its store page if it is not installed.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import app.elmebex.vn.jpbenkiyo.dbadapter.ItemNewFeed1Adapter;
import app.elmebex.vn.jpbenkiyo.model.Contest;
import app.elmebex.vn.jpbenkiyo.model.MaxRange;
import app.elmebex.vn.jpbenkiyo.util.NetworkUtil;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewFeedFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    public static int ITEMS_PER_AD = 6;

    /**
     * Root database reference, fetched again on every online load.
     */
    private DatabaseReference mDatabase;

    /**
     * Level digit currently shown, such as "3", which becomes the node name n3. The menu buttons
     * and level events change it, and refresh reuses it.
     */
    private String mLevel;
    private ProgressBar mProgressBar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerViewFeed;
    private FloatingActionMenu floatingActionMenu;
    /**
     * Items 1 to 5 select levels "5" down to "1" in that order; item 6 opens the companion
     * package.
     */
    private FloatingActionButton floatingActionButton1,floatingActionButton2,floatingActionButton3,floatingActionButton4,floatingActionButton5,floatingActionButton6;
    private String mParam1;
    private String mParam2;


    public NewFeedFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment NewFeedFragment.
     */
    public static NewFeedFragment newInstance(String param1, String param2) {
        NewFeedFragment fragment = new NewFeedFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built through the empty constructor rather
        // than newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_new_feed, container, false);
        initView(view);
        return view;
    }

    /**
     * Views must be looked up before the first getMaxNumQuizWithLevel call, because its callbacks
     * use mRecyclerViewFeed, mProgressBar and mSwipeRefreshLayout.
     */
    private void initView(View view) {
        mProgressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        mRecyclerViewFeed = (RecyclerView) view.findViewById(R.id.itemsRecyclerView);
        mRecyclerViewFeed.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerViewFeed.setLayoutManager(mLayoutManager);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.color_parent_n4);

        // The initial level comes from the shared Utilities singleton. Later changes happen only
        // locally in mLevel.
        mLevel = Utilities.getInstance().getLevelSelect();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads whatever mLevel holds at the moment of the swipe, so a level picked from
                // the menu stays selected across refreshes.
                getMaxNumQuizWithLevel(mLevel);
            }
        });
        getMaxNumQuizWithLevel(mLevel);
        floatingActionMenu = (FloatingActionMenu) view.findViewById(R.id.material_design_android_floating_action_menu);
        floatingActionButton1 = (FloatingActionButton) view.findViewById(R.id.item1);
        floatingActionButton2 = (FloatingActionButton) view.findViewById(R.id.item2);
        floatingActionButton3 = (FloatingActionButton) view.findViewById(R.id.item3);
        floatingActionButton4 = (FloatingActionButton) view.findViewById(R.id.item4);
        floatingActionButton5 = (FloatingActionButton) view.findViewById(R.id.item5);
        floatingActionButton6 = (FloatingActionButton) view.findViewById(R.id.item6);
        floatingActionMenu.setOnMenuButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = "com.vn.fourlgroup.app.rakuraku";
                // The package manager returns null here when no launchable app with that package
                // is installed, which selects the dialog branch.
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    launchIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                } else {
                    // Create an Alert Dialog
                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setIcon(R.drawable.ic_security_purple_600_36dp);
                    // The dialog cannot be dismissed by back or an outside tap, so the user must
                    // choose OK or CANCEL.
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Thi đấu online");
                    alertDialogBuilder.setMessage("Cài đặt ứng dụng BaLA và thi đấu tiếng Nhật online với các đối thủ trên toàn thế giới!");
                    alertDialogBuilder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // The market scheme asks the device store to open the listing
                                    // for the same package that failed to launch.
                                    intent.setData(Uri.parse("market://details?id=" + packageName));
                                    NewFeedFragment.this.startActivity(intent);
                                }
                            });
                    alertDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    android.app.AlertDialog alert11 = alertDialogBuilder.create();
                    alert11.show();

                    // getButton returns a button only after show() has built the dialog, so the
                    // colour must be applied after this call and not on the builder.
                    Button nbutton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                    nbutton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
                }
            }
        });


        floatingActionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each of the five level buttons passes its fixed level string to
                // updateValueWithLevel.
                updateValueWithLevel("5");
            }
        });

        floatingActionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateValueWithLevel("4");
            }
        });

        floatingActionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateValueWithLevel("3");
            }
        });

        floatingActionButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateValueWithLevel("2");
            }
        });

        floatingActionButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateValueWithLevel("1");
            }
        });

        floatingActionButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the menu without animation before launching or showing the dialog. After
                // that the flow matches the menu button's handler.
                floatingActionMenu.close(false);
                String packageName = "com.vn.fourlgroup.app.rakuraku";
                Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(packageName);
                if (launchIntent != null) {
                    launchIntent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(launchIntent);
                } else {
                    // Create an Alert Dialog
                    android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(getActivity());
                    alertDialogBuilder.setIcon(R.drawable.ic_security_purple_600_36dp);
                    alertDialogBuilder.setCancelable(false);
                    alertDialogBuilder.setTitle("Thi đấu online");
                    alertDialogBuilder.setMessage("Cài đặt ứng dụng BaLA và thi đấu tiếng Nhật online với các đối thủ trên toàn thế giới!");
                    alertDialogBuilder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.setData(Uri.parse("market://details?id=" + packageName));
                                    NewFeedFragment.this.startActivity(intent);
                                }
                            });
                    alertDialogBuilder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    android.app.AlertDialog alert11 = alertDialogBuilder.create();
                    alert11.show();

                    Button nbutton = alert11.getButton(DialogInterface.BUTTON_POSITIVE);
                    nbutton.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimaryDark));
                }
            }
        });

    }

    private void setLevelToFirebase() {
    }

    /**
     * Online, it runs one asynchronous read and updates the list, progress bar and refresh spinner
     * in the callback. Offline, it shows the network alert and only stops the indicators. Every
     * branch ends the spinner, so a pull-to-refresh never stays spinning.
     */
    private void getMaxNumQuizWithLevel(final String level) {
        if(NetworkUtil.getsInstance().isNetworkConnect()){
            setLevelToFirebase();
            mDatabase = FirebaseDatabase.getInstance().getReference();

            // For level "3" this reads max_range/n3. A single-value listener fires once and is
            // then dropped, so repeated refreshes do not pile up live listeners.
            mDatabase.child("max_range").child("n"+ level).addListenerForSingleValueEvent(new ValueEventListener() {

                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {
                    // Read the max range and use the values to update the UI
                    MaxRange maxRange = dataSnapshot.getValue(MaxRange.class);
                    // The conversion runs on the callback thread before any view is touched. A
                    // null MaxRange, for example from a missing node, would fail inside
                    // getListContestWithMaxNum.
                    ArrayList<Contest> maxRangeArrayList = getListContestWithMaxNum(level, maxRange);
                    // A new adapter replaces the old one on each load instead of mutating its
                    // list.
                    if (maxRangeArrayList != null && maxRangeArrayList.size() > 0) {
                        ItemNewFeed1Adapter itemNewFeed1Adapter = new ItemNewFeed1Adapter(getActivity(), maxRangeArrayList, 0);
                        mRecyclerViewFeed.setAdapter(itemNewFeed1Adapter);
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        // When every count is zero, the whole swipe layout is hidden, so the list
                        // area stays empty until a reload from a level change returns entries.
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mProgressBar.setVisibility(View.GONE);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                @Override
                public void onCancelled(DatabaseError databaseError) {
                    // Getting data failed, stop the progress indicators
                    mProgressBar.setVisibility(View.GONE);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            });
        }else{
            // NetworkUtil shows the offline alert using the activity context.
            NetworkUtil.getsInstance().buildAlertMessageNetwork(getActivity());
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Expands the six counts into one flat list of placeholder entries, grouped in the fixed order
     * kanji, vocabulary, structure, listening, reading, game, each numbered from 1. For example,
     * kanji 2 and vocabulary 3, with all others 0, gives five entries: kanji 1, kanji 2,
     * vocabulary 1, vocabulary 2, vocabulary 3. A zero or negative count adds nothing for that
     * type.
     */
    private ArrayList<Contest> getListContestWithMaxNum(String level, MaxRange maxRange) {
        ArrayList<Contest> mListContest = new ArrayList<>();
        // Every MaxRange field must hold a decimal integer string. Integer.parseInt throws
        // NumberFormatException for anything else, including null.
        int maxVocabulary = Integer.parseInt(maxRange.getVocabulary());
        int maxKanji = Integer.parseInt(maxRange.getKanji());
        int maxStructure = Integer.parseInt(maxRange.getStructure());
        int maxListening = Integer.parseInt(maxRange.getListening());
        int maxReading = Integer.parseInt(maxRange.getReading());
        int maxGame = Integer.parseInt(maxRange.getGame());

        for (int i = 0; i < maxKanji; i++) {
            Contest contest = new Contest();
            contest.setLevel(level);
            contest.setType("kanji");
            contest.setNumber(i + 1);
            // Each generated entry starts with score -1 and creator "admin". Only level, type and
            // number differ between entries.
            contest.setScore(-1);
            contest.setTitle("Play quiz kanji with me");
            contest.setCreatedUser("admin");
            mListContest.add(contest);
        }

        for (int i = 0; i < maxVocabulary; i++) {
            Contest contest = new Contest();
            contest.setLevel(level);
            contest.setType("vocabulary");
            contest.setNumber(i + 1);
            contest.setScore(-1);
            contest.setTitle("Play quiz vocabulary with me");
            contest.setCreatedUser("admin");
            mListContest.add(contest);
        }

        for (int i = 0; i < maxStructure; i++) {
            Contest contest = new Contest();
            contest.setLevel(level);
            contest.setType("structure");
            contest.setNumber(i + 1);
            contest.setScore(-1);
            // The type key "structure" is shown with a title that says grammar.
            contest.setTitle("Play quiz grammar with me");
            contest.setCreatedUser("admin");
            mListContest.add(contest);
        }

        if (maxListening > 0) {
            for (int i = 0; i < maxListening; i++) {
                Contest contest = new Contest();
                contest.setLevel(level);
                contest.setType("listening");
                contest.setNumber(i + 1);
                contest.setScore(-1);
                contest.setTitle("Play quiz listening with me");
                contest.setCreatedUser("admin");
                mListContest.add(contest);
            }
        }

        if (maxReading > 0) {
            for (int i = 0; i < maxReading; i++) {
                Contest contest = new Contest();
                contest.setLevel(level);
                contest.setType("reading");
                contest.setNumber(i + 1);
                contest.setScore(-1);
                contest.setTitle("Play quiz reading with me");
                contest.setCreatedUser("admin");
                mListContest.add(contest);
            }
        }


        if (maxGame > 0) {
            for (int i = 0; i < maxGame; i++) {
                Contest contest = new Contest();
                contest.setLevel(level);
                contest.setType("game");
                contest.setNumber(i + 1);
                contest.setScore(-1);
                contest.setTitle("Play quiz game with me");
                contest.setCreatedUser("admin");
                mListContest.add(contest);
            }
        }


        return mListContest;
    }

    private void onItemsLoadComplete() {
        mSwipeRefreshLayout.setRefreshing(false);

    }


    //listen for level changes
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doThis(Object event) {
        // The subscriber takes any posted object and reacts only to ChangeLevelEvent. MAIN thread
        // mode lets it touch the views directly.
        if (event instanceof ChangeLevelEvent) {
            ChangeLevelEvent mEv = (ChangeLevelEvent) event;
            mLevel = mEv.getLevel();
            mProgressBar.setVisibility(View.VISIBLE);
            // Clearing the adapter and showing the progress bar first keeps the old level's list
            // off screen while the new counts load.
            mRecyclerViewFeed.setAdapter(null);
            getMaxNumQuizWithLevel(mLevel);
        }
    }

    /**
     * Shares the reload steps with the ChangeLevelEvent handler, but first closes the menu so the
     * result is not hidden behind it.
     */
    private void updateValueWithLevel(String level) {
        floatingActionMenu.close(false);

        mLevel = level;
        mProgressBar.setVisibility(View.VISIBLE);
        mRecyclerViewFeed.setAdapter(null);
        getMaxNumQuizWithLevel(mLevel);

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here, paired with registering in onResume, limits level events to the
        // resumed fragment and avoids registering twice on the next resume.
        EventBus.getDefault().unregister(this);
        // The null check covers a pause before initView has run.
        if(floatingActionMenu!=null && floatingActionMenu.isOpened()){
            floatingActionMenu.close(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
