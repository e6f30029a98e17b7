/*
 * Shows one bilingual story. Its title and text are read from the Intent extras "titleStory" and
 * "contentStory" and set directly on two TextViews.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.BaseChildActivity;
import app.elmebex.vn.jpbenkiyo.R;

public class Biquyet_Story_Detail extends BaseChildActivity {
    TextView txv_title, txv_content;
    String title, content;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_biquyetstory_detail);
        Intent rev = getIntent();
        // A sender that omits either key leaves that string null.
        title = rev.getStringExtra("titleStory");
        content = rev.getStringExtra("contentStory");
        txv_title = (TextView) findViewById(R.id.txv_titleStory);
        txv_content = (TextView) findViewById(R.id.txv_ContentStory);
        txv_title.setText(title);
        txv_content.setText(content);
    }
}
