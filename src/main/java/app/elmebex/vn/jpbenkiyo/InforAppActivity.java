/*
 * An about screen: a toolbar whose up arrow finishes the activity, a version line built from
 * Utilities.getAppVersion, a description rendered from HTML, and three buttons. All three buttons
 * share one onClick on the activity, which passes each tap to a Utilities method with the activity
 * as context.
 */
package app.elmebex.vn.jpbenkiyo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.util.Utilities;

public class InforAppActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mTextViewVersion;
    private TextView mTextViewGeneral;
    private Button mButtonRate;
    private Button mButtonConfirm;
    private Button mButtonOtherApp;
    //content app
    private String mContentApp = "<p>JBenkiyo là một ứng dụng học tiếng Nhật cho người Việt.</p></n>" +
            "<p><b>Nội dung chính của ứng dụng:</b></p></n>" +
            "<p>-Học về bảng chữ cái Hiragana và Kantakana</p></n>" +
            "<p>-Học về ngữ pháp,từ mới,kanji và kaiwa của 50 bài học trong Minano Nihongo</p></n>" +
            "<p>-Bài tập trắc nghiệm từ N5->N1</p></n>" +
            "<p>-Học thêm từ vựng theo chủ đề,nhóm từ</p></n>" +
            "<p>-Giới thiệu 1 số nét văn hóa Nhật Bản</p></n></n>" +
            "<p>-Giới thiệu về một số kinh nghiệm học và thi tiếng Nhật</p></n></n>" +
            "<p>-Một số câu truyện song ngữ Việt-Nhật</p></n></n>" +
            "<p>-Thống kê tỉ lệ làm bài trắc nghiệm</p></n>" +
            "<p><b>Nếu thấy hay mọi người có thể click quảng cáo để ủng hộ mình tiếp tục phát triển phần mềm</b></p></n>" +
            "<p><b>ありがとうございます</b></p>";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_inforapp);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The title and home settings are applied only when setSupportActionBar left an action bar
        // in place; otherwise they are skipped.
        if(getSupportActionBar() != null){
            getSupportActionBar().setTitle(getResources().getString(R.string.about_app));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(true);
        }

        //listen event when user click button home
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The up arrow just closes this screen and starts nothing new.
                finish();
            }
        });

        mTextViewVersion = (TextView)findViewById(R.id.textViewVersion);
        mTextViewGeneral = (TextView) findViewById(R.id.textViewGeneral);


        mTextViewVersion.setText("Version: " + Utilities.getInstance().getAppVersion(this));
        // Html.fromHtml turns the paragraph and bold tags in mContentApp into styled text for the
        // TextView.
        mTextViewGeneral.setText(Html.fromHtml(mContentApp));

        mButtonRate = (Button)findViewById(R.id.btnRate);
        mButtonConfirm = (Button)findViewById(R.id.btnConfirm);
        mButtonOtherApp = (Button)findViewById(R.id.btnOtherApp);

        // Because all three buttons share this activity as their listener, onClick has to tell
        // them apart by view id.
        mButtonRate.setOnClickListener(this);
        mButtonConfirm.setOnClickListener(this);
        mButtonOtherApp.setOnClickListener(this);



    }

    @Override
    public void onClick(View v) {
        // Each id maps to one Utilities call. An id that is not one of the three falls to default
        // and does nothing.
        switch (v.getId()){
            case R.id.btnRate:
                Utilities.getInstance().gotoGooglePlay(this);
                break;
            case R.id.btnConfirm:
                Utilities.getInstance().sendMail(this);
                break;
            case R.id.btnOtherApp:
                Utilities.getInstance().goToListAppMyAccount(this);
                break;
            default:
                break;
        }
    }
}
