/*
 * Lists a fixed run of numbered lessons with no backing data. The row count depends only on the
 * lesson type passed in, and each row's text and bracketed number are built from its position.
 * Each getView call inflates a new itemlist_nguphap row with the same two-digit bracket numbering
 * that KinhNghiemItemAdapter uses.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

public class LessonItemAdapter extends BaseAdapter {
	Context mContext;
	LayoutInflater layoutInflat;
	private int mTypeLesson;

	public LessonItemAdapter(Context context, int mTypeLesson) {
		mContext = context;
		layoutInflat = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.mTypeLesson = mTypeLesson;
	}// Constractor

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public int getCount() {
		// Type 0 gives 50 rows. Every other value, negatives included, gives 37.
		if (mTypeLesson == 0) {
			return 50;
		} else {
			return 37;
		}
	}// get so luong bai

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = layoutInflat.inflate(R.layout.itemlist_nguphap, null);
		TextView textView = (TextView) view.findViewById(R.id.txt_nguphap2);
		// Position is zero-based, so the first row reads "BÀI SỐ 1" and row index 36 reads "BÀI SỐ
		// 37".
		textView.setText("BÀI SỐ " + (position + 1));

		TextView textView1 = (TextView) view.findViewById(R.id.txt_nguphap1);

		if (position < 9) {
			textView1.setText("「0" + String.valueOf(position + 1) + "」");
		} else {
			textView1.setText("「" + String.valueOf(position + 1) + "」");
		}

		return view;
	}

}
