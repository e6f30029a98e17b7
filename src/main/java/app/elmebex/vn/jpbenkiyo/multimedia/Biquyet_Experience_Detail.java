/*
 * Shows one experience entry. The title and body arrive as the Intent extras "titleKinhNghiem" and
 * "contentKinhNghiem" and are written straight into two TextViews with no further processing.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;

public class Biquyet_Experience_Detail extends BaseChildActivity {
    String title,content;
    TextView txv_title,txv_content;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_biquyet_experience_detail);
        Intent rev = getIntent();
        // The keys must match the ones the sender used; a missing extra yields null here.
        title = rev.getStringExtra("titleKinhNghiem");
        content = rev.getStringExtra("contentKinhNghiem");

        txv_title = (TextView)findViewById(R.id.txv_titleKinhNghiem);
        txv_title.setText(title);
        txv_content = (TextView)findViewById(R.id.txv_ContentKinhNghiem);
        txv_content.setText(content);
    }
}
