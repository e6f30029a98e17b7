/*
 * Shows one row per string in the title list given at construction, each paired with its 1-based
 * position in brackets. The list reference is stored, not copied, so getCount and getView read
 * whatever the caller's list holds when the view is laid out. Each getView call inflates a new
 * itemlist_nguphap row and fills both text views from the position alone.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

import java.util.ArrayList;

public class KinhNghiemItemAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater layoutInflat;
	ArrayList<String> arr_title;

	public KinhNghiemItemAdapter(Context context, ArrayList<String> arr_title) {

		mContext = context;
		layoutInflat = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arr_title = arr_title;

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

		return arr_title.size();
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = layoutInflat.inflate(R.layout.itemlist_nguphap, null);
		TextView textView = (TextView) view.findViewById(R.id.txt_nguphap2);
		textView.setText(arr_title.get(position));

		TextView textView1 = (TextView) view.findViewById(R.id.txt_nguphap1);

		// Positions 0 to 8 get a leading zero so every number shows two digits: position 0 reads
		// 「01」, position 8 reads 「09」 and position 9 reads 「10」.
		if (position < 9) {
			textView1.setText("「0" + String.valueOf(position + 1) + "」");
		} else {
			textView1.setText("「" + String.valueOf(position + 1) + "」");
		}

		return view;
	}
}
