/*
 * Reads nine counts from the bookmark database through Utilities.getNumStatistic, three per group
 * for three groups, shows each group's shares as percentage labels and draws each group as a
 * three-slice pie chart. onCreate stores the raw counts in valuesa, valuesb and valuesc, writes
 * the labels through getPercenter, and then starts loadGraph. Its onPostExecute turns each array
 * into sweep angles with calculateData and adds one MyGraphview per group to linear1, linear2 and
 * linear3. Because calculateData rewrites the arrays in place, anything that reads valuesa,
 * valuesb or valuesc after that step gets degrees, not counts. The progress dialog pd is shared by
 * the task's pre- and post-execute steps.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class Statistics extends AppCompatActivity {
    LinearLayout linear1;
    LinearLayout linear2;
    LinearLayout linear3;
    ProgressDialog pd;
    public float[] values1 = new float[]{1, 0,0};
    public float[] values2 = new float[]{30, 42,28};
    public float[] values3 = new float[]{10, 50,40};
    TextView txv01, txv02, txv03, txv11, txv12, txv13, txv21, txv22, txv23;
    public List<Integer> arrNumNewword = new ArrayList<>();
    public List<Integer> arrNumKanji = new ArrayList<>();
    public List<Integer> arrNumExercise = new ArrayList<>();
    public float[] valuesa = new float[3];
    public float[] valuesb = new float[3];
    public float[] valuesc = new float[3];

    /**
     * Built while the activity object is constructed, with the activity as its context;
     * createDataBase in onCreate runs before any count is read from it.
     */
    DatabaseBookmarkHelper dbStatistic = new DatabaseBookmarkHelper(this);
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_stastics);

        // create database contain statistic
        try {
            // A failed IOException is only printed, and the activity goes on to query the helper
            // anyway.
            dbStatistic.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Toolbar toolbar=(Toolbar)findViewById(R.id.toolbar);
        overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.statistic));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            // The toolbar's navigation (up) icon closes this screen, the same as going back.
            @Override public void onClick(View v) {finish();}});
        linear1=(LinearLayout) findViewById(R.id.layout1);
        linear2=(LinearLayout) findViewById(R.id.layout2);
        linear3=(LinearLayout) findViewById(R.id.layout3);

        txv01 =(TextView)findViewById(R.id.text01);
        txv02 =(TextView)findViewById(R.id.text02);
        txv03 =(TextView)findViewById(R.id.text03);

        txv11 =(TextView)findViewById(R.id.text11);
        txv12 =(TextView)findViewById(R.id.text12);
        txv13 =(TextView)findViewById(R.id.text13);

        txv21 =(TextView)findViewById(R.id.text21);
        txv22 =(TextView)findViewById(R.id.text22);
        txv23 =(TextView)findViewById(R.id.text23);


        // get number of bookmark_word in and divide in category
        float goodWordStatic = Utilities.getInstance().getNumStatistic(0,dbStatistic);
        // The three selector numbers per group are read in good, mid, bad order and stored in that
        // order, which fixes the slice colours to blue, green and red in MyGraphview.
        float midWordStatic = Utilities.getInstance().getNumStatistic(6,dbStatistic);
        float badWordStatic = Utilities.getInstance().getNumStatistic(3,dbStatistic);
        valuesa[0] = goodWordStatic;
        valuesa[1] = midWordStatic;
        valuesa[2] = badWordStatic;


        // The first argument picks which count is the numerator. For example, counts 3, 1, 0 give
        // labels of 75%, 25% and 0%.
        txv01.setText("Tốt:"+ getPercenter(1,goodWordStatic,midWordStatic,badWordStatic));
        txv02.setText("Khá:"+ getPercenter(2,goodWordStatic,midWordStatic,badWordStatic));
        txv03.setText("Kém:"+ getPercenter(3,goodWordStatic,midWordStatic,badWordStatic));

        // get number of bookmark_kanji_flash in and divide in category
        float goodKanjiStatic = Utilities.getInstance().getNumStatistic(1,dbStatistic);
        float midKanjiStatic = Utilities.getInstance().getNumStatistic(7,dbStatistic);
        float badKanjiStatic = Utilities.getInstance().getNumStatistic(4,dbStatistic);
        valuesb[0] = goodKanjiStatic;
        valuesb[1] = midKanjiStatic;
        valuesb[2] = badKanjiStatic;

        txv11.setText("Tốt:" + getPercenter(1,goodKanjiStatic,midKanjiStatic,badKanjiStatic));
        txv12.setText("Khá:"+ getPercenter(2,goodKanjiStatic,midKanjiStatic,badKanjiStatic));
        txv13.setText("Kém:"+ getPercenter(3,goodKanjiStatic,midKanjiStatic,badKanjiStatic));

        // get number of exercise in and divide in category
        float goodExerciseStatistic = Utilities.getInstance().getNumStatistic(2,dbStatistic);
        float midExerciseStatistic = Utilities.getInstance().getNumStatistic(8,dbStatistic);
        float badExerciseStatistic = Utilities.getInstance().getNumStatistic(5,dbStatistic);
        valuesc[0] = goodExerciseStatistic;
        valuesc[1] = midExerciseStatistic;
        valuesc[2] = badExerciseStatistic;

        txv21.setText("Tốt:"+ getPercenter(1,goodExerciseStatistic,midExerciseStatistic,badExerciseStatistic));
        txv22.setText("Khá:"+ getPercenter(2,goodExerciseStatistic,midExerciseStatistic,badExerciseStatistic));
        txv23.setText("Kém:"+ getPercenter(3,goodExerciseStatistic,midExerciseStatistic,badExerciseStatistic));

        new loadGraph().execute();
    }

    // converts counts into pie-chart sweep angles (degrees)
    private float[] calculateData(float[] values) {
        // Overwrites the passed array and returns that same array, so the counts are lost
        // afterwards. Example: counts 2, 1, 1 sum to 4 and become 180, 90, 90; all-zero counts
        // become 0 angles.
        float aggregate = 0;
        for (int i = 0; i < values.length; i++) {
            aggregate += values[i];
        }
        for (int i = 0; i < values.length; i++) {
            values[i] = aggregate == 0 ? 0 : (values[i] / aggregate) * 360;
        }

        return values;
    }


    /**
     * Returns the share of good (selected 1), middle (2) or bad (3) in the total as a percentage
     * with at most two decimals and no trailing zeros. For example, 1, 1, 1 gives "33.33%". When
     * all three are zero it returns "0%", which avoids dividing zero by zero. Any other selected
     * value returns an empty string.
     */
    public String getPercenter(int selected,float good, float middle, float bad) {
        String txt = "";
        DecimalFormat decimalFormat = new DecimalFormat("#.##");
        if (selected == 1)
            if ((good == 0) && (middle == 0) && (bad == 0))
                txt = "0%";
            else
                 txt = decimalFormat.format((good / (good + middle + bad)) * 100) + "%";
        if (selected == 2)
            if ((good == 0) && (middle == 0) && (bad == 0))
                 txt = "0%";
            else
                 txt = decimalFormat.format((middle / (good + middle + bad)) * 100) + "%";
        if (selected == 3)
            if ((good == 0) && (middle == 0) && (bad == 0))
                 txt = "0%";
            else
                 txt = decimalFormat.format((bad / (good + middle + bad)) * 100) + "%";
        return txt;
    }
    /**
     * Pie chart view drawing one filled wedge per entry of the angle array it is given. The values
     * must have at most five entries, one per colour in COLORS.
     */
    public class MyGraphview extends View {
        private Paint paint;
        private float[] value_degree;
        private int[] COLORS = {Color.BLUE, Color.GREEN, Color.RED, Color.GRAY, Color.MAGENTA};
        /**
         * Pixel bounds of the pie, sized to fit inside the 200 by 200 layout given to the view.
         */
        RectF rectf = new RectF(10, 10, 200, 200);
        int temp = 0;

        public MyGraphview(Context context, float[] values) {
            super(context);

            paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            // The constructor copies the values, so later changes to the caller's array do not
            // alter an already built chart.
            value_degree = new float[values.length];

            for (int i = 0; i < values.length; i++) {
                value_degree[i] = values[i];
            }

        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // onDraw can run many times, so the running start angle is reset here. Without the
            // reset, each redraw would start its wedges further around the circle.
            temp = 0;
            // The first wedge starts at 0 degrees. Each later wedge starts at the sum of the
            // earlier sweeps, with each sweep cast to int before it is added. For example, 180,
            // 90, 90 draws wedges starting at 0, 180 and 270.
            for (int i = 0; i < value_degree.length; i++) {
                if(i == 0){
                    paint.setColor(COLORS[i]);
                    canvas.drawArc(rectf, 0, value_degree[i], true, paint);
                }else{
                    temp +=(int) value_degree[i-1];
                    paint.setColor(COLORS[i]);
                    canvas.drawArc(rectf, temp, value_degree[i], true, paint);
                }

            }
        }
    }
    /**
     * The chart work is done in onPostExecute, which runs on the UI thread where views may be
     * created and added. onPreExecute shows the dialog that onPostExecute dismisses.
     */
    public class loadGraph extends AsyncTask<Void, Void, Void>{
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(Statistics.this, "Loading", "");
            pd.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Converts counts to degrees in place. From here on, these fields hold angles.
            valuesa = calculateData(valuesa);
            valuesb = calculateData(valuesb);
            valuesc = calculateData(valuesc);

            MyGraphview graphview = new MyGraphview(Statistics.this, valuesa);
            MyGraphview graphview1 = new MyGraphview(Statistics.this, valuesb);
            MyGraphview graphview2 = new MyGraphview(Statistics.this, valuesc);

            // One 200 by 200 pixel params object with a 20-pixel left margin is shared by all
            // three charts.
            LinearLayout.LayoutParams lpView = new LinearLayout.LayoutParams(200,200);
            lpView.setMargins(20, 0, 0, 0);

            graphview.setLayoutParams (lpView);
            graphview1.setLayoutParams (lpView);
            graphview2.setLayoutParams (lpView);

            linear1.addView(graphview);
            linear2.addView(graphview1);
            linear3.addView(graphview2);
            // The dialog closes only after all three charts have been attached.
            pd.dismiss();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    }
}
