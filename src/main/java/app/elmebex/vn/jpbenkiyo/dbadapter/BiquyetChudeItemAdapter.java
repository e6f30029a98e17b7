package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;

/**
 * The topic list: a row per topic with its icon and name, which is TuVungItemAdapter's type-1 row.
 */
public class BiquyetChudeItemAdapter extends TuVungItemAdapter {

	public BiquyetChudeItemAdapter(Context context, String[] items, int[] images) {
		super(context, items, images, 1);
	}
}
