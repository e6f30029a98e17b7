/*
 * Lists the vocabulary of one topic and lets the user start a quiz on it. onCreate reads the topic
 * index from "num_row" and makes sure the word database exists. It then loads that topic's words
 * through the key in arr_key and gives them, with a Japanese text-to-speech engine, to
 * WordCharacterAdapter. The quiz menu asks for a direction and starts Biquyet_Chude_Detail_Quiz1
 * with the same topic index and a quiz type code. The speech engine is created in onCreate and
 * shut down in onDestroy.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.WordCharacterAdapter;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseWordCharacterHelper;
import app.elmebex.vn.jpbenkiyo.model.WordCharacter;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

public class Biquyet_Chude_Detail extends AppCompatActivity {

    /**
     * Shared with the list adapter, which receives this instance in onCreate.
     */
    private TextToSpeech mTextToSpeechJapanese;
    /**
     * Topic index from the launching intent, reused as "num_chude" when a quiz is started.
     */
    private int position;
    ListView list_detail;
    /**
     * arr_chude, arr_key and arr_img are parallel by index, with 21 entries each. For example,
     * position 1 gives the title "Số đếm" and the database key "sodem".
     */
    String[] arr_chude = {"Chào hỏi", "Số đếm", "Thời gian", "Cơ thể",
            "Gia đình", "Động vật", "Học tập", "Màu sắc,mùi vị", "Nhà cửa", "Phố phường",
            "Nhà ga", "Nghề nghiệp", "Bệnh tình", "Hoạt động", "Văn hóa Nhật", "Tình trạng",
            "Vị trí", "Nấu ăn", "Tâm trạng", "Tính cách", "Bách hóa"};

    String[] arr_key = {"chaohoi", "sodem", "thoigian", "cothe",
            "giadinh", "dongvat", "hoctap", "mausacmuivi", "nhacua", "phophuong",
            "nhaga", "nghenghiep", "benhtat", "hoatdong", "vanhoanhat", "tinhtrang",
            "vitri", "nauan", "tamtrang", "tinhcach", "bachhoa"};
    int[] arr_img = {R.drawable.hello, R.drawable.numbers,
            R.drawable.time, R.drawable.body, R.drawable.family, R.drawable.animal, R.drawable.learn,
            R.drawable.mausac, R.drawable.nhacua, R.drawable.phophuong, R.drawable.nhaga,
            R.drawable.nghengiep, R.drawable.benhtinh, R.drawable.action, R.drawable.vanhoanhat,
            R.drawable.tinhtrang, R.drawable.vitri, R.drawable.nauan, R.drawable.tamtrang,
            R.drawable.tinhcach, R.drawable.bachhoa};


    ArrayList<WordCharacter> arrWordCharacter = new ArrayList<>();
    DatabaseWordCharacterHelper dbWordCharacter = new DatabaseWordCharacterHelper(Biquyet_Chude_Detail.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_biquyet_chude_detail);

        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);


        // tao csdl nếu chưa có
        try{
            // Must run before getWordCharacter queries this helper. An IOException is only
            // printed, and the screen goes on loading.
            dbWordCharacter.createDataBase();
        }catch (java.io.IOException e){
            e.printStackTrace();
        }

        /* Thiết lập giọng đọc*/
        mTextToSpeechJapanese = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // The engine initializes asynchronously, so the language can only be set
                        // once onInit fires. The status argument is not checked before the
                        // language is set.
                        mTextToSpeechJapanese.setLanguage(Locale.JAPAN);
                    }
                });

        // lấy ra position item selected
        	Intent iReceive = getIntent();
             // Defaults to 0, the first topic, when the extra is missing. A value of 21 or more
             // makes arr_key[position] throw ArrayIndexOutOfBoundsException on the next line.
             position = iReceive.getIntExtra("num_row", 0);

        // trả về arraylist từ vựng chuyên đề
        arrWordCharacter = Utilities.getInstance().getWordCharacter(arr_key[position], dbWordCharacter );

        /* Thiết lập thanh toolbar*/
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        /*Thiết lập actionbar*/
        if(getSupportActionBar() != null){

            // The title is taken with the same index as the word key, so arr_chude and arr_key
            // must keep the same order.
            getSupportActionBar().setTitle(arr_chude[position]);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);// hiện home button
        }

        /*Thiết lập sự kiện khi click vào home icon*/
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        list_detail = (ListView) findViewById(R.id.listview_biquyet_chude_detail);
        // The adapter gets the speech engine itself, so it refers to the instance that onDestroy
        // later shuts down.
        list_detail.setAdapter(new WordCharacterAdapter(Biquyet_Chude_Detail.this, arrWordCharacter, mTextToSpeechJapanese));

    }

    // Hiển thị Menu Option
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu that holds menu_quiz, which onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.biquyet_chude_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // Xử lí sự kiện click option menu
    private static final int ID_JP_VN = 1;
    private static final int ID_VN_JP = 2;
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_quiz:

                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setTitle("Trắc nghiệm");
                alertDialog.setItems(new String[]{"Trắc nghiệm Nhật sang Việt", "Trắc nghiệm Việt sang Nhật"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // mục đầu tiên: Nhật sang Việt (type_quiz 1)
                        if(i==0){
                            Intent iQuiz = new Intent(Biquyet_Chude_Detail.this, Biquyet_Chude_Detail_Quiz1.class);
                            iQuiz.putExtra("type_quiz", ID_JP_VN);
                            iQuiz.putExtra("num_chude", position);
                            startActivity(iQuiz);
                        }else{
                            Intent iQuiz = new Intent(Biquyet_Chude_Detail.this, Biquyet_Chude_Detail_Quiz1.class);
                            iQuiz.putExtra("type_quiz", ID_VN_JP);
                            iQuiz.putExtra("num_chude", position);
                            startActivity(iQuiz);
                        }

                    }
                });
                alertDialog.create();
                alertDialog.show();

                // Returning true marks the quiz item as handled; every other item falls through to
                // the superclass.
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shuts the speech engine down with the screen.
     */
    @Override
    protected void onDestroy() {
        mTextToSpeechJapanese.shutdown();
        super.onDestroy();
    }
}
