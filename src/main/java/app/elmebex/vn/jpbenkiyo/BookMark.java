/*
 * Shows saved bookmarks on two pages of a ViewFlipper: new words, which are bookmark type 1, and
 * alphabet, which is type 3. onCreate prepares the bookmark database, reads a Japanese and a
 * Vietnamese list for each type through Utilities.getBookmark, drops the first entry of each list
 * and gives each page an ImageAdapter. Tab buttons and horizontal flings switch pages, and each
 * keeps tabSelect and the two indicator images in step. Deleting a row asks for confirmation,
 * removes the row from the database and from both in-memory lists, then rebinds that page's list.
 */
package app.elmebex.vn.jpbenkiyo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

public class BookMark extends AppCompatActivity {
	/**
	 * Built as the activity is created, with the activity as context; onCreate calls
	 * createDataBase on it before any bookmark is read.
	 */
	DatabaseBookmarkHelper dbBookmark = new DatabaseBookmarkHelper(this);
	 ViewFlipper flipper ;
	 View view1;
	 View view2;
	 View view3;
	 RelativeLayout relLayout;
	 ListView lv_newword;
	 ListView lv_alphabet;
	 ArrayList<String> arr_chucai;
	 ArrayList<String> arr_chude;
	 EditText edit;
	 Button btn_newword,btn_alphabet;
	 /**
	  * Current page given as a bookmark type: 1 for new words and 3 for alphabet, and no other
	  * value is ever set. The swipe handler tests it to decide whether a fling may move.
	  */
	 int tabSelect;
	 private ImageView mImageViewTabTuMoi;
	 private ImageView mImageViewTabChuCai;
	 // Create a GestureDetector
	 private final GestureDetector detector = new GestureDetector(new SwipeGestureDetector());

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_bookmark1);
		// Called right after setContentView, so these slide animations replace the default
		// transition when this screen opens.
		overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		try {
			dbBookmark.createDataBase();
		} catch (IOException e) {
				// A failure is only logged; the bookmark reads below still run.
				e.printStackTrace();
		}
		tabSelect=1;
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The title and up arrow are set only when setSupportActionBar left an action bar in
		// place.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setTitle(getResources().getString(R.string.title_bookmark));
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
		flipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		LayoutInflater inflater = getLayoutInflater();
		view1 = inflater.inflate(R.layout.layout_bookmark_listnewword, null);
		view3 = inflater.inflate(R.layout.layout_bookmark_listalphabet, null);
		lv_newword = (ListView) view1.findViewById(R.id.list_bookmark_newword);
		lv_alphabet = (ListView) view3.findViewById(R.id.list_bookmark_alphabet);
		btn_newword= (Button) findViewById(R.id.btn_bookmark_newwword);
		btn_alphabet	= (Button) findViewById(R.id.btn_bookmark_alphabet);
		mImageViewTabTuMoi = (ImageView) findViewById(R.id.imageViewTabTuMoi);
		mImageViewTabChuCai = (ImageView) findViewById(R.id.imageViewTabChuCai);
		// The indicators start matching page 0, the new-words page.
		mImageViewTabTuMoi.setVisibility(View.VISIBLE);
		mImageViewTabChuCai.setVisibility(View.INVISIBLE);

		//get value NewWord in database
		ArrayList<String> arr_newWord_JP=Utilities.getInstance().getBookmark(1, 1, dbBookmark);
		ArrayList<String> arr_newWord_VN=Utilities.getInstance().getBookmark(1, 2, dbBookmark);
		ArrayList<String>  arr_alpha_JP=Utilities.getInstance().getBookmark(3, 1, dbBookmark);
		ArrayList<String>  arr_alpha_VN=Utilities.getInstance().getBookmark(3, 2, dbBookmark);
		ArrayList<String> disItems_NewWord_jp = new ArrayList<>();
		ArrayList<String> disItems_NewWord_vn = new ArrayList<>();
		ArrayList<String> disItems_Alphabet_jp = new ArrayList<>();
		ArrayList<String> disItems_Alphabet_vn = new ArrayList<>();
		// Every loop starts at index 1, so the first element of each list from getBookmark is
		// never shown. For example, a result of [a, b, c] shows b and c, and an empty or
		// one-element result gives an empty page.
		for(int i = 1 ; i < arr_newWord_JP.size(); i++){
			disItems_NewWord_jp.add(arr_newWord_JP.get(i));
		}
		for(int i = 1 ; i < arr_newWord_VN.size(); i++){
			disItems_NewWord_vn.add(arr_newWord_VN.get(i));
		}
		for(int i = 1 ; i < arr_alpha_JP.size(); i++){
			disItems_Alphabet_jp.add(arr_alpha_JP.get(i));
		}
		for(int i = 1 ; i < arr_alpha_VN.size(); i++){
			disItems_Alphabet_vn.add(arr_alpha_VN.get(i));
		}
		// The JP and VN lists are paired by index. The adapter counts rows from the JP list and
		// reads the VN list at the same position, so a VN list shorter than its JP list would fail
		// when the last rows are drawn.
		lv_newword.setAdapter(new ImageAdapter(1, BookMark.this, disItems_NewWord_jp, disItems_NewWord_vn));
		lv_alphabet.setAdapter(new ImageAdapter(3, BookMark.this, disItems_Alphabet_jp, disItems_Alphabet_vn));

		// Page order is fixed: 0 is new words and 1 is alphabet. The buttons and the swipe handler
		// depend on these indices, and the words page shows first, as tabSelect says.
		flipper.addView(view1, 0);
		flipper.addView(view3,1);
		flipper.setDisplayedChild(0);
		btn_newword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each button sets its page by index, so it works from either page, unlike the
				// swipe, which steps one page at a time.
				flipper.setDisplayedChild(0);
				mImageViewTabTuMoi.setVisibility(View.VISIBLE);
				mImageViewTabChuCai.setVisibility(View.INVISIBLE);
				tabSelect=1;
			}
		});
		btn_alphabet.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				flipper.setDisplayedChild(1);
				mImageViewTabTuMoi.setVisibility(View.INVISIBLE);
				mImageViewTabChuCai.setVisibility(View.VISIBLE);
				tabSelect=3;
			}
		});

	}

	/**
	 * Each event goes to the views first and is then also fed to the detector. The result is true
	 * only when the detector consumed it, whatever the views returned.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		super.dispatchTouchEvent(ev);
		// TouchEvent dispatcher.
		if (detector != null) {
			if (detector.onTouchEvent(ev))
				return true;
		}
		return false;
	}

	class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener
	{
		// Swipe properties, you can change it to make the swipe
		// longer or shorter and speed
		private static final int SWIPE_MIN_DISTANCE = 120;
		private static final int SWIPE_THRESHOLD_VELOCITY = 200;
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,	float velocityY)
		{
			try
			{
				// right to left swipe
				if(e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				{
					// The page moves only from the words page. On the alphabet page the fling is
					// still consumed but nothing changes, so showNext never wraps back around.
					if(tabSelect==1)
					{
						flipper.showNext();
						mImageViewTabTuMoi.setVisibility(View.INVISIBLE);
						mImageViewTabChuCai.setVisibility(View.VISIBLE);
						tabSelect=3;
					}
					return true;
				}
				else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE	&& Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY)
				{
					if(tabSelect==3)
					{
						flipper.showPrevious();
						mImageViewTabTuMoi.setVisibility(View.VISIBLE);
						mImageViewTabChuCai.setVisibility(View.INVISIBLE);
						tabSelect=1;
					}
					return true;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return false;
		}

	}

	/**
	 * Row adapter over paired Japanese and Vietnamese lists. type, 1 or 3, picks both the bookmark
	 * type passed to removeBookmark and the ListView that is rebound after a delete.
	 */
	private class ImageAdapter extends BaseAdapter
	{
		ArrayList<String> itemsJP;
		ArrayList<String> itemsVN;
		int type;
		/**
		 * The context c is not kept; rows are inflated with the activity's own inflater.
		 */
		public ImageAdapter(int type, Context c, ArrayList<String> itemsJP,ArrayList<String>itemsVN)
		{
			this.type = type;
			this.itemsJP = itemsJP;
			this.itemsVN = itemsVN;
		}
		@Override
		public int getCount() {
			return itemsJP.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent)
		{
			// Each call inflates a new row and ignores convertView, so rows are never reused, and
			// each row's delete listener keeps that row's position.
			View rowView=getLayoutInflater().inflate(R.layout.itemlist_bookmark, null);
			TextView textViewJP=(TextView)rowView.findViewById(R.id.bookmark_name_japanese);
			textViewJP.setText(itemsJP.get(position));
			TextView textViewVN=(TextView)rowView.findViewById(R.id.bookmark_name_vietnamese);
			textViewVN.setText(itemsVN.get(position));
			ImageButton imageDelete=(ImageButton)rowView.findViewById(R.id.bookmark_delete);
			imageDelete.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(BookMark.this);
					builder.setMessage(getResources().getString(R.string.message_alert));
					builder.setPositiveButton(getResources().getString(R.string.title_button_ok), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							// The database row is matched by type and Japanese text, so it has to
							// be read from itemsJP before the in-memory remove below shifts the
							// list.
							if(type==1)
							{
								dbBookmark.removeBookmark(1,itemsJP.get(position));
							}
							if(type==3)
							{
								dbBookmark.removeBookmark(3,itemsJP.get(position));
							}
							// Both lists drop the same index so the JP and VN entries stay paired.
							itemsJP.remove(position);
							itemsVN.remove(position);
							if(type==1)
							{
								// A new adapter over the same shortened lists is set on the page's
								// ListView, so the list redraws without the deleted row.
								lv_newword.setAdapter(new ImageAdapter(1, BookMark.this,itemsJP,itemsVN));
								ImageAdapter.this.notifyDataSetChanged();
							}
							if(type==3)
							{
								lv_alphabet.setAdapter(new ImageAdapter(3, BookMark.this,itemsJP,itemsVN));
								ImageAdapter.this.notifyDataSetChanged();
							}
						}
					});
					builder.setNegativeButton(getResources().getString(R.string.title_button_cancel), new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id) {
						}
					});
					builder.show();
				}
			});
			return rowView;
		}
	}
}
