package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The vertical layout of the past-exam list.
 */
public class CustomLinearLayout extends LinearLayoutManager {

    public CustomLinearLayout(Context context) {
        super(context);
    }
}
