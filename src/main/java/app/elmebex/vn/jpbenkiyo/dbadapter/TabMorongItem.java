/*
 * Builds rows from three parallel arrays read at the same position: items for the main text,
 * others for the secondary text and images for drawable resource ids. getCount follows items
 * alone, so others and images must be at least as long or getView throws
 * ArrayIndexOutOfBoundsException. Each getView call inflates a new itemlist_morong row.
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

public class TabMorongItem extends BaseAdapter {

	Context mContext;
	LayoutInflater layoutInflater;
	String[] items, others;
	int[] images;

	public TabMorongItem(Context context, String[] items, String[] others, int[] images) {

		mContext = context;
		layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
		this.others = others;
		this.images = images;

	}// Constractor

	@Override
	public int getCount() {

		return items.length;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View view = layoutInflater.inflate(R.layout.itemlist_morong, null);

		TextView txt_items = (TextView) view.findViewById(R.id.txt_list_morongtimage);
		txt_items.setText(items[position]);

		TextView txt_others = (TextView) view.findViewById(R.id.txt_list_morongtimage1);
		txt_others.setText(others[position]);

		ImageView img_morong = (ImageView) view.findViewById(R.id.img_lists_morongimage);
		// images holds drawable resource ids, which setImageResource loads into the row's icon.
		img_morong.setImageResource(images[position]);

		return view;
	}// get view

}
