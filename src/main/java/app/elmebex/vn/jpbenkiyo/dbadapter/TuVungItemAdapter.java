/*
 * Lists entries from two parallel arrays, using loaituvung for the label and images for drawable
 * resource ids, with the row count taken from loaituvung alone. The type given at construction
 * chooses the row layout for the whole adapter. Both layouts must contain name_story and
 * image_listview, because each branch looks up those ids. images must be at least as long as
 * loaituvung or getView throws ArrayIndexOutOfBoundsException.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

public class TuVungItemAdapter extends BaseAdapter {

	Context mContext;
	LayoutInflater layoutInflat;
	String[] loaituvung;
	int[] images;
	int type;

	public TuVungItemAdapter(Context context, String[] loaituvung, int[] images, int type) {

		mContext = context;
		this.loaituvung = loaituvung;
		this.images = images;
		this.type = type;
		layoutInflat = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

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

		return loaituvung.length;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = null;

		// Type 1 inflates itemlist_tuvung and any other value inflates item_listmenu. A new row is
		// inflated on every call, and convertView is never used.
		if (type == 1) {
			view = layoutInflat.inflate(R.layout.itemlist_tuvung, null);
			TextView textView = (TextView) view.findViewById(R.id.name_story);
			textView.setText(loaituvung[position]);
			ImageView imageView = (ImageView) view.findViewById(R.id.image_listview);
			imageView.setImageResource(images[position]);

		} else {
			view = layoutInflat.inflate(R.layout.item_listmenu, null);
			TextView textView = (TextView) view.findViewById(R.id.name_story);
			textView.setText(loaituvung[position]);
			ImageView imageView = (ImageView) view.findViewById(R.id.image_listview);
			imageView.setImageResource(images[position]);
		}

		return view;
	}
}
