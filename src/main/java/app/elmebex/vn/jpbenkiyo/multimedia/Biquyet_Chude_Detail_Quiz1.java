/*
 * Runs a four-choice quiz over one topic's words. onCreate loads the words for "num_chude" and
 * splits them into parallel Japanese and Vietnamese lists. By "type_quiz", it picks which list
 * gives prompts (arr_quiz) and which gives answers (arr_ans). setElement shows the prompt at index
 * beside its own answer and three random others. Each button tap goes through onClick to
 * clickBtnQuiz, which scores the pick, advances index and shows the next prompt; at the end of the
 * round it calls displayResult and increments a rank counter in the statistics database.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseWordCharacterHelper;
import app.elmebex.vn.jpbenkiyo.model.WordCharacter;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

public class Biquyet_Chude_Detail_Quiz1 extends BaseChildActivity implements View.OnClickListener{
    Chronometer chrono ;
    TextView txv_result;
    TextView txt_quizword ;
    /**
     * The same 21 topic keys, in the same order, as the detail screen; "num_chude" indexes into
     * this array.
     */
    String[] arr_key = {"chaohoi", "sodem", "thoigian", "cothe",
            "giadinh", "dongvat", "hoctap", "mausacmuivi", "nhacua", "phophuong",
            "nhaga", "nghenghiep", "benhtat", "hoatdong", "vanhoanhat", "tinhtrang",
            "vitri", "nauan", "tamtrang", "tinhcach", "bachhoa"};

    ArrayList<WordCharacter> arrWordCharacter = new ArrayList<>();

    /**
     * arr_japanese and arr_vietnamese are filled in step, so entry i of each belongs to the same
     * word.
     */
    ArrayList<String> arr_japanese = new ArrayList<>();
    ArrayList<String> arr_vietnamese = new ArrayList<>();
    /**
     * arr_quiz and arr_ans end up as references to the two lists above, not copies, and keep their
     * index pairing.
     */
    ArrayList<String> arr_quiz = new ArrayList<>();
    ArrayList<String> arr_ans = new ArrayList<>();

    ArrayList<String> arr_sentence = new ArrayList<>();
    /**
     * 1 means Japanese prompts; 0, which is the default, or 2 means Vietnamese prompts.
     */
    int type_quiz;
    Button btn_ans1;
    Button btn_ans2;
    Button btn_ans3;
    Button btn_ans4;
    Scanner scanner;
    int position;
    /**
     * Holds the rank counters that are updated when a round ends.
     */
    final DatabaseBookmarkHelper dbStatistic = new DatabaseBookmarkHelper(Biquyet_Chude_Detail_Quiz1.this);
    int counter = 0;
    /**
     * index is the position in arr_quiz of the prompt on screen, and point counts correct answers
     * in this round. The dialog's continue button resets both.
     */
    int index = 0;
    int point = 0;
    DatabaseWordCharacterHelper db = new DatabaseWordCharacterHelper(Biquyet_Chude_Detail_Quiz1.this);
    Cursor curWord;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_dialog_quiz_chude);

        // Both databases must exist before the word query and the later statistic updates. A
        // failure is only printed.
        try {
            db.createDataBase();//tao db ;
            dbStatistic.createDataBase();//tao db ;
        } catch (IOException e) {
            e.printStackTrace();
        }


        // trả về kiểu quiz
         Intent iReceive = getIntent();
        position =iReceive.getIntExtra("num_chude", 0);
         type_quiz = iReceive.getIntExtra("type_quiz", 0);

        // A topic index of 21 or more throws ArrayIndexOutOfBoundsException here.
        arrWordCharacter = Utilities.getInstance().getWordCharacter(arr_key[position], db);


        // tạo câu hỏi, đáp án
        for(int i =0; i<arrWordCharacter.size(); i++ ){
            arr_japanese.add(arrWordCharacter.get(i).getName_japanese());
            arr_vietnamese.add(arrWordCharacter.get(i).getName_vietnamese());

        }
        // With type_quiz 1 the prompt is a Japanese name and the buttons show Vietnamese names.
        // Every other value swaps the two.
        if(type_quiz == 1){
            arr_quiz = arr_japanese;
            arr_ans = arr_vietnamese;
        }else{
            arr_quiz = arr_vietnamese;
            arr_ans = arr_japanese;
        }

        txt_quizword = (TextView) findViewById(R.id.word_quiz);
        txv_result = (TextView) findViewById(R.id.txv_quiz_result);
        txv_result.setVisibility(View.VISIBLE);
        btn_ans1 = (Button)findViewById(R.id.btn_ans11);
        btn_ans2 = (Button)findViewById(R.id.btn_ans22);
        btn_ans3 = (Button)findViewById(R.id.btn_ans33);
        btn_ans4 = (Button)findViewById(R.id.btn_ans44);

        // Shows the first prompt, at index 0, before the button listeners are attached.
        setElement(index);

        btn_ans1.setOnClickListener(this);
        btn_ans2.setOnClickListener(this);
        btn_ans3.setOnClickListener(this);
        btn_ans4.setOnClickListener(this);
    }

    /**
     * Button texts come only from arr_ans, which lets clickBtnQuiz map a tapped text back to its
     * word with getPosition. The topic needs at least four words, or getThirdItems throws.
     */
    public void setElement(int index){

            txt_quizword.setText(arr_quiz.get(index));
            ArrayList<Integer> arr_num = getThirdItems(arr_quiz, index);
            btn_ans1.setText(arr_ans.get(arr_num.get(0)));
            btn_ans2.setText(arr_ans.get(arr_num.get(1)));
            btn_ans3.setText(arr_ans.get(arr_num.get(2)));
            btn_ans4.setText(arr_ans.get(arr_num.get(3)));

    }
    /**
     * Linear search that returns the first index whose text equals answer ignoring case, or -1
     * when none does. When texts repeat, the first occurrence wins.
     */
    public int getPosition(ArrayList<String> list, String answer){
        int kq =-1;
        for(int i =0; i<list.size(); i++){
            if(list.get(i).equalsIgnoreCase(answer)){
                kq = i;
                break;
            }
        }
        return kq;
    }
    /**
     * Returns four indices in random order: id and three distinct others; list is used only for
     * its size. Example with size 5 and id 2: arr=[0,1,2,3,4], and remove(2) drops the value 2. A
     * shuffle might give [4,0,3,1], so a=4, b=0, c=3, and ketqua [2,4,0,3] is shuffled again. With
     * fewer than four entries, arr.get(2) throws IndexOutOfBoundsException.
     */
    public ArrayList<Integer> getThirdItems(ArrayList<String> list, int id){
        ArrayList<Integer> arr = new ArrayList<>();
        ArrayList<Integer> ketqua = new ArrayList<>();
        for(int i=0; i<list.size(); i++){
            arr.add(i);
        }
        // remove(int) removes by position, not by value. It drops the value id only because every
        // entry equals its position.
        arr.remove(id);
        Collections.shuffle(arr);
        int a = arr.get(0);
        int b= arr.get(1);
        int c = arr.get(2);

        ketqua.add(id);
        ketqua.add(a);
        ketqua.add(b);
        ketqua.add(c);
        // The second shuffle puts the right answer on a random button.
        Collections.shuffle(ketqua);
        return ketqua;

    }

    @Override
    public void onClick(View v) {
        // Every case passes the tapped button's number and all four current button texts.
        switch(v.getId()){
            case R.id.btn_ans11:
                txv_result.setVisibility(View.VISIBLE);
                clickBtnQuiz(1, btn_ans1.getText().toString(), btn_ans2.getText().toString(),
                        btn_ans3.getText().toString(), btn_ans4.getText().toString());

                break;

            case R.id.btn_ans22:
                txv_result.setVisibility(View.VISIBLE);
                clickBtnQuiz(2, btn_ans1.getText().toString(), btn_ans2.getText().toString(),
                        btn_ans3.getText().toString(), btn_ans4.getText().toString());
                break;

            case R.id.btn_ans33:
                txv_result.setVisibility(View.VISIBLE);
                clickBtnQuiz(3, btn_ans1.getText().toString(), btn_ans2.getText().toString(),
                        btn_ans3.getText().toString(), btn_ans4.getText().toString());

                break;

            case R.id.btn_ans44:
                txv_result.setVisibility(View.VISIBLE);
                clickBtnQuiz(4, btn_ans1.getText().toString(), btn_ans2.getText().toString(),
                        btn_ans3.getText().toString(), btn_ans4.getText().toString());
                break;

        }
    }

    /**
     * numAch is the tapped button, 1 to 4. Example: numAch 2 with texts (w,x,y,z) becomes ach1=w,
     * ach2=y, ach3=z, ach4=x. For numAch 4, nothing moves.
     */
    public void clickBtnQuiz( int numAch, String ach1, String ach2, String ach3, String ach4){
        // đưa đáp án được chọn vào ach4, các đáp án còn lại vào ach1..ach3
        String chosen = "";
        String other1 = "";
        String other2 = "";
        String other3 = "";
        if(numAch==1){
            chosen=ach1; other1=ach2; other2=ach3; other3=ach4;
        }
        if(numAch==2){
            other1=ach1; chosen=ach2; other2=ach3; other3=ach4;
        }
        if(numAch==3){
            other1=ach1; other2=ach2; chosen=ach3; other3=ach4;
        }
        if(numAch!=4){
            ach4=chosen; ach1=other1; ach2=other2; ach3=other3;
        }
        // nếu touch đúng Nút đáp án chính
        if (txt_quizword.getText().toString().equals(arr_quiz.get(getPosition(arr_ans, ach4)))) {
            txv_result.setTextColor(Color.BLUE);
            txv_result.setText("Bạn trả lời đúng:\n" + txt_quizword.getText().toString() + ":" + arr_ans.get(getPosition(arr_ans, ach4)));
            point++;
            index++;
            // The round ends when index reaches size-1. With five words, prompts 0 to 3 are shown,
            // and displayResult receives 4 as the total.
            if (index == arr_quiz.size() - 1) {
                displayResult(point, index);
                btn_ans1.setClickable(false);
                btn_ans2.setClickable(false);
                btn_ans3.setClickable(false);
                btn_ans4.setClickable(false);
                // checkRange turns score and total into a rank. Rank 1 increments the counter
                // stored under 0, rank 2 the one under 6, and any other rank the one under 3, each
                // by reading it, adding one and writing it back.
                int rank = Utilities.getInstance().checkRange(point, index);
                if (rank == 1) {
                    int numTot = Utilities.getInstance().getNumStatistic(0, dbStatistic);
                    numTot = numTot + 1;
                    dbStatistic.changeStatistic(0, numTot);
                }else if (rank == 2) {
                    int numKh = Utilities.getInstance().getNumStatistic(6, dbStatistic);
                    numKh = numKh + 1;
                    dbStatistic.changeStatistic(6, numKh);
                }else{
                    int numTb = Utilities.getInstance().getNumStatistic(3, dbStatistic);
                    numTb = numTb + 1;
                    dbStatistic.changeStatistic(3, numTb);
                }

            } else setElement(index);

        } else {
            // On a wrong pick, each of the other three texts is checked, and the one whose word is
            // the prompt is shown as the right pairing.
            index++;
            if(txt_quizword.getText().toString().equals(arr_quiz.get(getPosition(arr_ans, ach1)))) {
                txv_result.setText("Bạn trả lời sai:\n" + txt_quizword.getText().toString() + ":" + arr_ans.get(getPosition(arr_ans, ach1)));
            }
            if(txt_quizword.getText().toString().equals(arr_quiz.get(getPosition(arr_ans, ach2)))){
                txv_result.setText("Bạn trả lời sai:\n" + txt_quizword.getText().toString() + ":" + arr_ans.get(getPosition(arr_ans, ach2)));
            }
            if(txt_quizword.getText().toString().equals(arr_quiz.get(getPosition(arr_ans, ach3)))){
                txv_result.setText("Bạn trả lời sai:\n" + txt_quizword.getText().toString() + ":" + arr_ans.get(getPosition(arr_ans, ach3)));
            }
            txv_result.setTextColor(Color.RED);
            // Same end-of-round handling and statistic update as the correct branch.
            if (index == arr_quiz.size() - 1) {
                displayResult(point, index);
                btn_ans1.setClickable(false);
                btn_ans2.setClickable(false);
                btn_ans3.setClickable(false);
                btn_ans4.setClickable(false);
                int rank = Utilities.getInstance().checkRange(point, index);
                if (rank == 1) {
                    int numTot = Utilities.getInstance().getNumStatistic(0, dbStatistic);
                    numTot = numTot + 1;
                    dbStatistic.changeStatistic(0, numTot);
                }else if (rank == 2) {
                    int numKh = Utilities.getInstance().getNumStatistic(6, dbStatistic);
                    numKh = numKh + 1;
                    dbStatistic.changeStatistic(6, numKh);
                }else{
                    int numTb = Utilities.getInstance().getNumStatistic(3, dbStatistic);
                    numTb = numTb + 1;
                    dbStatistic.changeStatistic(3, numTb);
                }

            } else setElement(index);

        }
    }

        /**
         * Collects one column, chosen by index, from the rows of db.getWord(kanji). This index is
         * a column number and hides the quiz's index field. The cursor is kept in curWord.
         */
        public ArrayList<String> getWord (String kanji, int index){
            ArrayList<String> arrWord = new ArrayList<>();
            curWord = db.getWord(kanji);
            for (int i = 0; i < curWord.getCount(); i++) {
                arrWord.add(curWord.getString(index));
                curWord.moveToNext();
            }
            return arrWord;
        }

        /**
         * Shows the score as "point/tong". The parameter point hides the field, which is why the
         * continue handler writes Biquyet_Chude_Detail_Quiz1.this.point.
         */
        public void displayResult ( int point, int tong){
            final Dialog dl = new Dialog(Biquyet_Chude_Detail_Quiz1.this);
            dl.requestWindowFeature(Window.FEATURE_NO_TITLE);

            // With both cancel paths off, the dialog closes only through its two buttons.
            dl.setCanceledOnTouchOutside(false);
            dl.setCancelable(false);

            View view = getLayoutInflater().inflate(R.layout.layout_dialog_view, null);


            final Button btn_quit = (Button) view.findViewById(R.id.btn_quit);
            final Button btn_conti = (Button) view.findViewById(R.id.btn_continue);

            final TextView txvResult = (TextView) view.findViewById(R.id.txt_mes_dialog2);

            final TextView txvNhanxet = (TextView) view.findViewById(R.id.txt_mes_dialog3);

            btn_quit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quit ends the whole quiz activity, not just the dialog.
                    finish();
                }
            });
            btn_conti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txv_result.setVisibility(View.GONE);
                    dl.dismiss();
                    btn_ans1.setClickable(true);
                    btn_ans2.setClickable(true);
                    btn_ans3.setClickable(true);
                    btn_ans4.setClickable(true);
                    // Restarts at the first prompt with a zero score. The statistics already
                    // written for the finished round stay.
                    index = 0;
                    Biquyet_Chude_Detail_Quiz1.this.point = 0;

                    setElement(index);

                }
            });

            txvResult.setText("Bạn đã trả lời đúng " + point + "/" + tong);

            // point is cast to double before dividing, so 3/4 gives 0.75 rather than 0. Below 0.5
            // gives "Trung bình", 0.5 to 0.7 inclusive gives "Khá", and above 0.7 gives "Tốt". For
            // example, 2/4 is "Khá" and 3/4 is "Tốt".
            Double rate = (double) point / tong;
            if (rate < 0.5) {
                txvNhanxet.setText("Trung bình");

            } else {
                if (rate >= 0.5 && rate <= 0.7) {
                    txvNhanxet.setText("Khá");
                } else {
                    txvNhanxet.setText("Tốt");
                }
            }
            dl.setContentView(view);

            dl.show();

            Window window = dl.getWindow();

            // Full screen width and content height, applied to the dialog's window after show().
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);


        }

    }
