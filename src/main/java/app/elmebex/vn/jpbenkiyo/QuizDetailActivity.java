/*
 * Shows the details of one contest passed in through the intent, then hands that contest on to
 * QuizLoadingActivity when the user starts it. All the work happens in onCreate. It reads the
 * contest and the quiz type, stamps the contest with a create date and styles the views with two
 * Lato fonts. It then fills the icon, title, description and button text in two passes: first by
 * normal or full quiz, then by whether the contest is a game. The two icon helpers read mContest
 * and mImageViewType, so both must be set before either helper runs.
 */
package app.elmebex.vn.jpbenkiyo;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.model.Contest;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import com.google.firebase.analytics.FirebaseAnalytics;

public class QuizDetailActivity extends AppCompatActivity {
    /**
     * Contest parcelled in under CONTEST_PREF; its create date is overwritten in onCreate before
     * the start button passes it on.
     */
    private Contest mContest;
    /**
     * 0, which is also the default when the extra is missing, selects the normal layout with a
     * per-type icon and a visible bookmark; any other value selects the full-quiz layout.
     */
    private int typeContest;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_detail1);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(QuizDetailActivity.this);
        mFirebaseAnalytics.setCurrentScreen(QuizDetailActivity.this, getLocalClassName(),null);
        // Read before the branches below because the full-quiz description formats it;
        // getTestNumber returns 1, so that text shows 1.
        numberTest = getTestNumber();
        typeContest = getIntent().getIntExtra("TYPE_QUIZ_PREF", 0);
        mContest = getIntent().getParcelableExtra("CONTEST_PREF");
        // The id is derived from the current time by Utilities and replaces the contest's create
        // date, so the contest sent on by the start button carries a value from when this screen
        // opened.
        long id = Utilities.getInstance().getIdDatesHistory(System.currentTimeMillis());
        mContest.setCreateDate(id);
        String pathLatoBold = "fonts/Lato-Bold.ttf";
        String pathLatoRegular= "fonts/Lato-Regular.ttf";
        // Both typefaces are created once here and shared by every text view and button that is
        // styled below.
        Typeface latoBold = Typeface.createFromAsset(getAssets(), pathLatoBold);
        Typeface latoRegular = Typeface.createFromAsset(getAssets(), pathLatoRegular);
        TextView mTextViewTitle = (TextView) findViewById(R.id.textViewTitleCompetition);
        mTextViewTitle.setTypeface(latoBold);
        TextView mTextViewCreateBy = (TextView) findViewById(R.id.textViewCreateByCompetition);
        // The create_by string resource takes the contest's creator as its format argument.
        mTextViewCreateBy.setText(getResources().getString(R.string.create_by,mContest.getCreatedUser()));
        mTextViewCreateBy.setTypeface(latoRegular);
        Button buttonStartContest = (Button) findViewById(R.id.buttonStartContest);
        Button buttonLevel = (Button) findViewById(R.id.buttonLevel);
        // The level button shows the raw level string, the same value the icon helpers compare
        // against "1" to "5".
        buttonLevel.setText(mContest.getLevel());
        buttonLevel.setTypeface(latoBold);
        TextView mTextViewTitleDescription = (TextView) findViewById(R.id.textViewTitleDescription);
        mTextViewTitleDescription.setTypeface(latoBold);
        TextView mTextViewTitleNumberSentence = (TextView)findViewById(R.id.textViewNumberSentence);
        mTextViewTitleNumberSentence.setTypeface(latoBold);
        TextView mTextDescription = (TextView)findViewById(R.id.textViewDescription);
        mTextDescription.setTypeface(latoRegular);
        // Both image fields are assigned here, before either icon helper runs, because those
        // helpers write to mImageViewType.
        this.mImageViewType = (ImageView) findViewById(R.id.imageViewType);
        this.mImageViewBookMark = (ImageView) findViewById(R.id.imageViewBookMark);
        // getType and getLevel are dereferenced directly from here on, so the parcelled contest
        // must carry non-null values for both.
        if(typeContest == 0){
            setImageViewTypeQuizNormal();
            mImageViewBookMark.setVisibility(View.VISIBLE);
            mTextViewTitle.setText(mContest.getTitle());
            // Each of the five known types fills do_quiz_number with the question count and a
            // label for that type, with case ignored, so "Kanji" also matches. Any other type,
            // game included, keeps the layout's own description, which the game check below may
            // replace.
            if(mContest.getType().equalsIgnoreCase("structure")){
                mTextDescription.setText(getResources().getString(R.string.do_quiz_number,mContest.getNumber(),"ngữ pháp"));

            }
            else if(mContest.getType().equalsIgnoreCase("vocabulary")){
                mTextDescription.setText(getResources().getString(R.string.do_quiz_number,mContest.getNumber(), "từ vựng"));

            }
            else if(mContest.getType().equalsIgnoreCase("kanji")){
                mTextDescription.setText(getResources().getString(R.string.do_quiz_number,mContest.getNumber(), "kanji"));

            }
            else if(mContest.getType().equalsIgnoreCase("reading")){
                mTextDescription.setText(getResources().getString(R.string.do_quiz_number,mContest.getNumber(), "đọc hiểu"));

            }
            else if(mContest.getType().equalsIgnoreCase("listening")){
                mTextDescription.setText(getResources().getString(R.string.do_quiz_number,mContest.getNumber(), "nghe hiểu"));
            }
        }
        else{
            // For a full quiz the icon depends only on the level, and the title and description
            // are fixed strings rather than contest data.
            setImageViewTypeQuizFull();
            mImageViewBookMark.setVisibility(View.GONE);
            mTextViewTitle.setText(getResources().getString(R.string.play_full_quiz_with_me));
            mTextDescription.setText(getResources().getString(R.string.do_quiz_full_number,numberTest));
        }
        // This runs after both branches, so for game and game_mean the description set above is
        // replaced by do_game whatever typeContest is. The button then uses the play-game text
        // instead of the quiz text.
        if(mContest.getType().equalsIgnoreCase("game") || mContest.getType().equalsIgnoreCase("game_mean") ){
            mTextDescription.setText(getResources().getString(R.string.do_game));
            buttonStartContest.setText(getResources().getString(R.string.play_game_text));
        }
        else{
            buttonStartContest.setText(getResources().getString(R.string.play_quiz_text));
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // An empty title leaves only the up arrow on the toolbar.
            getSupportActionBar().setTitle("");
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow just finishes this activity, returning to the screen that started
                // it.
                finish();
            }
        });
        buttonStartContest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading screen gets the same two keys this screen read, with typeContest
                // unchanged and the contest carrying its new create date.
                Intent intent = new Intent(QuizDetailActivity.this,QuizLoadingActivity.class);
                intent.putExtra("TYPE_QUIZ_PREF", typeContest);
                intent.putExtra("CONTEST_PREF", mContest);
                startActivity(intent);

            }
        });
        // The ranking icon is hidden in both normal and full mode.
        this.mImageViewRanking = (ImageView) findViewById(R.id.imageViewRanking);
        this.mImageViewRanking.setVisibility(View.GONE);
    }
    /**
     * Picks the level badge for a full quiz: levels "1" to "5", case ignored, map to icon_n1 to
     * icon_n5. Any other level leaves the background as the layout set it.
     */
    private void setImageViewTypeQuizFull(){
        if(mContest.getLevel().equalsIgnoreCase("1")){
            mImageViewType.setBackgroundResource(R.drawable.icon_n1);
        }else if(mContest.getLevel().equalsIgnoreCase("2")){
            mImageViewType.setBackgroundResource(R.drawable.icon_n2);
        }
        else if(mContest.getLevel().equalsIgnoreCase("3")){
            mImageViewType.setBackgroundResource(R.drawable.icon_n3);
        }
        else if(mContest.getLevel().equalsIgnoreCase("4")){
            mImageViewType.setBackgroundResource(R.drawable.icon_n4);
        }
        else if(mContest.getLevel().equalsIgnoreCase("5")){
            mImageViewType.setBackgroundResource(R.drawable.icon_n5);
        }
    }
    /**
     * Picks the icon for a normal quiz by level first and type second; for example, level "3" with
     * type "reading" gives ic_reading_n3. game and game_mean share the game icon. A level outside
     * "1" to "5" or an unlisted type leaves the background unchanged.
     */
    private void setImageViewTypeQuizNormal(){
        if(mContest.getLevel().equalsIgnoreCase("1")){
            if(mContest.getType().equalsIgnoreCase("kanji")){
                mImageViewType.setBackgroundResource(R.drawable.ic_kanji_n1);
            }else if(mContest.getType().equalsIgnoreCase("vocabulary")){
                mImageViewType.setBackgroundResource(R.drawable.ic_vocabulary_n1);
            }
            else if(mContest.getType().equalsIgnoreCase("structure")){
                mImageViewType.setBackgroundResource(R.drawable.ic_structure_n1);
            }
            else if(mContest.getType().equalsIgnoreCase("listening")){
                mImageViewType.setBackgroundResource(R.drawable.ic_listening_n1);
            }else if(mContest.getType().equalsIgnoreCase("reading")){
                mImageViewType.setBackgroundResource(R.drawable.ic_reading_n1);
            }else if(mContest.getType().equalsIgnoreCase("game") || mContest.getType().equalsIgnoreCase("game_mean")){
                mImageViewType.setBackgroundResource(R.drawable.ic_game_n1);
            }
        }else if(mContest.getLevel().equalsIgnoreCase("2")){
            if(mContest.getType().equalsIgnoreCase("kanji")){
                mImageViewType.setBackgroundResource(R.drawable.ic_kanji_n2);
            }else if(mContest.getType().equalsIgnoreCase("vocabulary")){
                mImageViewType.setBackgroundResource(R.drawable.ic_vocabulary_n2);
            }
            else if(mContest.getType().equalsIgnoreCase("structure")){
                mImageViewType.setBackgroundResource(R.drawable.ic_structure_n2);
            }
            else if(mContest.getType().equalsIgnoreCase("listening")){
                mImageViewType.setBackgroundResource(R.drawable.ic_listening_n2);
            }else if(mContest.getType().equalsIgnoreCase("reading")){
                mImageViewType.setBackgroundResource(R.drawable.ic_reading_n2);
            }else if(mContest.getType().equalsIgnoreCase("game") || mContest.getType().equalsIgnoreCase("game_mean")){
                mImageViewType.setBackgroundResource(R.drawable.ic_game_n2);
            }
        }
        else if(mContest.getLevel().equalsIgnoreCase("3")){
            if(mContest.getType().equalsIgnoreCase("kanji")){
                mImageViewType.setBackgroundResource(R.drawable.ic_kanji_n3);
            }else if(mContest.getType().equalsIgnoreCase("vocabulary")){
                mImageViewType.setBackgroundResource(R.drawable.ic_vocabulary_n3);
            }
            else if(mContest.getType().equalsIgnoreCase("structure")){
                mImageViewType.setBackgroundResource(R.drawable.ic_structure_n3);
            }
            else if(mContest.getType().equalsIgnoreCase("listening")){
                mImageViewType.setBackgroundResource(R.drawable.ic_listening_n3);
            }else if(mContest.getType().equalsIgnoreCase("reading")){
                mImageViewType.setBackgroundResource(R.drawable.ic_reading_n3);
            }else if(mContest.getType().equalsIgnoreCase("game") || mContest.getType().equalsIgnoreCase("game_mean")){
                mImageViewType.setBackgroundResource(R.drawable.ic_game_n3);
            }
        }
        else if(mContest.getLevel().equalsIgnoreCase("4")){
            if(mContest.getType().equalsIgnoreCase("kanji")){
                mImageViewType.setBackgroundResource(R.drawable.ic_kanji_n4);
            }else if(mContest.getType().equalsIgnoreCase("vocabulary")){
                mImageViewType.setBackgroundResource(R.drawable.ic_vocabulary_n4);
            }
            else if(mContest.getType().equalsIgnoreCase("structure")){
                mImageViewType.setBackgroundResource(R.drawable.ic_structure_n4);
            }
            else if(mContest.getType().equalsIgnoreCase("listening")){
                mImageViewType.setBackgroundResource(R.drawable.ic_listening_n4);
            }else if(mContest.getType().equalsIgnoreCase("reading")){
                mImageViewType.setBackgroundResource(R.drawable.ic_reading_n4);
            }else if(mContest.getType().equalsIgnoreCase("game") || mContest.getType().equalsIgnoreCase("game_mean")){
                mImageViewType.setBackgroundResource(R.drawable.ic_game_n4);
            }
        }
        else if(mContest.getLevel().equalsIgnoreCase("5")){
            if(mContest.getType().equalsIgnoreCase("kanji")){
                mImageViewType.setBackgroundResource(R.drawable.ic_kanji_n5);
            }else if(mContest.getType().equalsIgnoreCase("vocabulary")){
                mImageViewType.setBackgroundResource(R.drawable.ic_vocabulary_n5);
            }
            else if(mContest.getType().equalsIgnoreCase("structure")){
                mImageViewType.setBackgroundResource(R.drawable.ic_structure_n5);
            }
            else if(mContest.getType().equalsIgnoreCase("listening")){
                mImageViewType.setBackgroundResource(R.drawable.ic_listening_n5);
            }else if(mContest.getType().equalsIgnoreCase("reading")){
                mImageViewType.setBackgroundResource(R.drawable.ic_reading_n5);
            }else if(mContest.getType().equalsIgnoreCase("game") || mContest.getType().equalsIgnoreCase("game_mean")){
                mImageViewType.setBackgroundResource(R.drawable.ic_game_n5);
            }
        }

    }
    private ImageView mImageViewType;
    private ImageView mImageViewBookMark;
    private ImageView mImageViewRanking;
    /**
     * Count shown in the full-quiz description, set once in onCreate from getTestNumber.
     */
    private int  numberTest;
    /**
     * Returns a fixed 1; nothing else assigns numberTest.
     */
    private int getTestNumber(){
        return 1;
    }


}
