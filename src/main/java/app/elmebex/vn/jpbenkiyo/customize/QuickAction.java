/*
 * Builds a popup window whose content is a LinearLayout of TextViews, one per addActionItem call,
 * and drops it below an anchor view. Each item keeps the position it had when it was added, so
 * positions count from 0 in the order of insertion. The listener field is read when a click fires,
 * so it may be set before or after items are added.
 */
package app.elmebex.vn.jpbenkiyo.customize;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

/**
 * A popup list of actions shown by the view that opened it (orientation 1 lays the items out one
 * under another). A tap on an item tells the listener its position and id, then closes the popup.
 */
public class QuickAction extends PopupWindow {
    private final Context mContext;
    private final LinearLayout mItems;
    private OnActionItemClickListener mListener;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    /**
     * orientation goes straight to LinearLayout.setOrientation: 0 lays the items out horizontally,
     * 1 vertically.
     */
    public QuickAction(Context context, int orientation) {
        super(context);
        mContext = context;
        mItems = new LinearLayout(context);
        mItems.setOrientation(orientation);
        setContentView(mItems);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that a touch outside the popup can dismiss it, and being
        // focusable lets the popup receive key events such as back.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.window_background)));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void addActionItem(final ActionItem item) {
        // The child count before this add becomes the new item's index; for example, the third
        // item added gets pos 2.
        final int pos = mItems.getChildCount();
        TextView view = new TextView(mContext);
        view.setText(item.getTitle());
        view.setTextColor(Color.BLACK);
        view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), null, null, null);
        view.setCompoundDrawablePadding(16);
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(QuickAction.this, pos, item.getActionId());
                }
                // The popup closes on every tap, whether or not a listener is set.
                dismiss();
            }
        });
        mItems.addView(view);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        mListener = listener;
    }

    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
