/*
 * Binds vocabulary entries to expandable rows that show romaji, kanji and meaning. Tapping a row
 * reveals a button strip for bookmarking, recording, playing the recording back and playing the
 * word's audio. getView recycles rows through ViewHolder and, on every call, rebinds all text,
 * visibility and click listeners, each of which captures the current position and holder. Only one
 * row's strip is open at a time, tracked in isDisplayLayoutButton, while the record and play
 * toggles are single adapter-wide flags. Audio work goes to the RecordInterface passed in, and
 * bookmarks are read from and written to DatabaseBookmarkHelper under a key of romaji and kanji
 * joined by a newline.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbhelper.DatabaseBookmarkHelper;
import app.elmebex.vn.jpbenkiyo.lesson.NewWordFragment;
import app.elmebex.vn.jpbenkiyo.lesson.RecordInterface;
import app.elmebex.vn.jpbenkiyo.model.NewWord;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.io.IOException;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class NewWordAdapter extends BaseAdapter {

	LayoutInflater layoutInflat;

	Context mContext;
	/** Xử lí đồng bộ **/
	private boolean[] isDisplayLayoutButton;

	/**
	 * Chooses the text view that gets a yellow background on bind: 0 marks the meaning, 1 marks
	 * the romaji, and any other value marks neither.
	 */
	int typeSearch;
	/**
	 * Sets which row buttons are visible: types 0 and 3 show all four, while any other type keeps
	 * only the bookmark button, hides microphone and play/pause, and collapses the volume button.
	 */
	private int mTypeLesson;

	/**
	 * The constructor replaces this initial list with its argument, and getCount and every bind
	 * then read that same list.
	 */
	ArrayList<NewWord> arrNewWord = new ArrayList<NewWord>();
	DatabaseBookmarkHelper dbBookmark;
	/** Development Record **/
	private boolean isClickedPlayPause = false;
	/**
	 * Flipped by any row's microphone button and reset to false whenever a different row's strip
	 * is opened.
	 */
	private boolean isClickedRecord = false;
	private RecordInterface mRecordInterface;
	/**
	 * Only decides whether the microphone icon changes on a press; recordSound is called whether
	 * or not these are granted.
	 */
	String PERMISSIONS[] = { Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE };

	public NewWordAdapter(Context context, ArrayList<NewWord> arrNewWord, int typeSearch, RecordInterface mRecordInterface,
			int mTypeLesson) {

		mContext = context;
		this.arrNewWord = arrNewWord;
		this.typeSearch = typeSearch;
		this.mTypeLesson = mTypeLesson;
		this.mRecordInterface = mRecordInterface;

		// Xử lí đồng bộ
		isDisplayLayoutButton = new boolean[arrNewWord.size()];
		layoutInflat = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		/** Bookmark **/
		dbBookmark = new DatabaseBookmarkHelper(context);
		// An IOException from createDataBase is printed and not rethrown, so construction still
		// completes and later bookmark calls still go to dbBookmark.
		try {
			dbBookmark.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}// Constractor

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public int getCount() {
		return arrNewWord.size();
	}

	/**
	 * Holds one row's child views and is stored as the row's tag, so a recycled row skips every
	 * findViewById call.
	 */
	public class ViewHolder {
		public TextView textViewRomaji;
		public TextView textViewKanji;
		public TextView textViewMean;
		public LinearLayout layoutTextViewWord;
		public RelativeLayout layoutButtonWord;
		public ImageButton buttonBookMark;
		public ImageButton imageButtonMircophone;
		public ImageButton imageButtonVolume;
		public ImageButton imageButtonPlayPause;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {

		View view = convertView;
		final ViewHolder holder;

		// A null convertView means there is no row to recycle, so a new one is inflated and its
		// views cached; otherwise the holder saved by setTag is reused.
		if (convertView == null) {

			holder = new ViewHolder();

			view = layoutInflat.inflate(R.layout.itemlist_newword, null);

			holder.layoutTextViewWord = (LinearLayout) view.findViewById(R.id.layoutTextViewWord);
			holder.layoutButtonWord = (RelativeLayout) view.findViewById(R.id.layoutButtonWord);
			holder.textViewRomaji = (TextView) view.findViewById(R.id.newword_romaji);
			holder.textViewKanji = (TextView) view.findViewById(R.id.newword_kanji);
			holder.textViewMean = (TextView) view.findViewById(R.id.newword_mean);
			holder.imageButtonMircophone = (ImageButton) view.findViewById(R.id.imageButtonMicro);
			holder.buttonBookMark = (ImageButton) view.findViewById(R.id.btn_bookmark);
			holder.imageButtonPlayPause = (ImageButton) view.findViewById(R.id.imageButtonPlayPause);
			holder.imageButtonVolume = (ImageButton) view.findViewById(R.id.imageButtonVolume);

			view.setTag(holder);

		} else {

			holder = (ViewHolder) convertView.getTag();
		}

		// Each getter must return non-null, since toString is called on its result.
		holder.textViewRomaji.setText(arrNewWord.get(position).getNewword_romaji().toString());
		holder.textViewKanji.setText(arrNewWord.get(position).getNewword_kanji().toString());
		holder.textViewMean.setText(arrNewWord.get(position).getNewword_mean().toString());

		// The highlight is only ever set and never cleared, but typeSearch is fixed for the
		// adapter's life, so recycled rows already carry the same highlight.
		if (typeSearch == 0) {
			holder.textViewMean.setBackgroundColor(Color.YELLOW);
		}

		if (typeSearch == 1) {
			holder.textViewRomaji.setBackgroundColor(Color.YELLOW);
		}

		// Sét nút bookmark
		ArrayList<String> bookmark = Utilities.getInstance().getBookmark(1, 1, dbBookmark);
		if (Utilities.getInstance().checkExistedArrList(
				arrNewWord.get(position).getNewword_romaji() + "\n" + arrNewWord.get(position).getNewword_kanji(), bookmark)) {
			holder.buttonBookMark.setBackgroundResource(R.drawable.ic_action_important_menu_press);
		} else {
			holder.buttonBookMark.setBackgroundResource(R.drawable.ic_action_important_menu);
		}

		// Both branches set all four buttons, so a recycled row never keeps the previous row's
		// visibility.
		if (mTypeLesson == 0 || mTypeLesson == 3) {
			holder.imageButtonMircophone.setVisibility(View.VISIBLE);
			holder.buttonBookMark.setVisibility(View.VISIBLE);
			holder.imageButtonPlayPause.setVisibility(View.VISIBLE);
			holder.imageButtonVolume.setVisibility(View.VISIBLE);
		} else {
			holder.imageButtonMircophone.setVisibility(View.INVISIBLE);
			holder.buttonBookMark.setVisibility(View.VISIBLE);
			holder.imageButtonPlayPause.setVisibility(View.INVISIBLE);
			holder.imageButtonVolume.setVisibility(View.GONE);
		}

		if (isDisplayLayoutButton[position]) {
			holder.layoutButtonWord.setVisibility(View.VISIBLE);
		} else {
			holder.layoutButtonWord.setVisibility(View.GONE);
		}
		// The play icon follows the shared flag, which opening another row resets.
		holder.imageButtonPlayPause.setBackgroundResource(isClickedPlayPause ? R.drawable.ic_pause_grey_600_18dp : R.drawable.ic_action_play);

		// Action
		holder.layoutTextViewWord.setOnClickListener(new AdapterView.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Tapping the row that is already open does nothing. Otherwise a new all-false
				// array, sized to the current list, replaces the old one with only this position
				// set, which closes any other strip, and notifyDataSetChanged rebinds the visible
				// rows. Both toggles then reset and any playing file is stopped.
				if (!isDisplayLayoutButton[position]) {
					isDisplayLayoutButton = new boolean[arrNewWord.size()];
					isDisplayLayoutButton[position] = true;
					NewWordAdapter.this.notifyDataSetChanged();

					isClickedPlayPause = false;
					isClickedRecord = false;
					mRecordInterface.stopFilePlaying();
				}

			}
		});

		holder.imageButtonMircophone.setOnClickListener(new AdapterView.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag flips before the permission check, so each press sends recordSound the
				// opposite of the previous press. Only when permissions are held does the icon
				// switch between filled and outline microphone.
				isClickedRecord = !isClickedRecord;

				if (NewWordFragment.hasPermissions(mContext, PERMISSIONS)) {
					if (isClickedRecord) {
						holder.imageButtonMircophone.setBackgroundResource(R.drawable.ic_mic_grey_600_18dp);
						mRecordInterface.recordSound(true);
					} else {
						holder.imageButtonMircophone.setBackgroundResource(R.drawable.ic_mic_none_grey_600_18dp);
						mRecordInterface.recordSound(false);
					}
				} else {
					if (isClickedRecord) {
						mRecordInterface.recordSound(true);
					} else {
						mRecordInterface.recordSound(false);
					}
				}
			}
		});

		// Khi bấm nút phát/dừng bản ghi âm
		holder.imageButtonPlayPause.setOnClickListener(new AdapterView.OnClickListener() {

			@Override
			public void onClick(View v) {

				// This flag is shared by all rows, not kept per row. It resets when another row is
				// opened, and each bind sets the icon from it.
				isClickedPlayPause = !isClickedPlayPause;

				// playSoundFileRecord receives the new flag value, and the icon shows pause while
				// it is true.
				if (isClickedPlayPause) {
					mRecordInterface.playSoundFileRecord(true);
					holder.imageButtonPlayPause.setBackgroundResource(R.drawable.ic_pause_grey_600_18dp);
				} else {
					mRecordInterface.playSoundFileRecord(false);
					holder.imageButtonPlayPause.setBackgroundResource(R.drawable.ic_action_play);
				}
			}
		});

		// Khi bấm nút BookMark
		holder.buttonBookMark.setOnClickListener(new AdapterView.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Membership is looked up again at click time rather than taken from the bind-time
				// list. A present key is removed, and a missing one is inserted together with the
				// meaning. notifyDataSetChanged then rebinds the rows, so the icon set here is
				// replaced by the one bind picks from the database.
				ArrayList<String> bookmark = Utilities.getInstance().getBookmark(1, 1, dbBookmark);
				if (Utilities.getInstance().checkExistedArrList(
						arrNewWord.get(position).getNewword_romaji() + "\n" + arrNewWord.get(position).getNewword_kanji(), bookmark)) {
					dbBookmark.removeBookmark(1, arrNewWord.get(position).getNewword_romaji() + "\n"
							+ arrNewWord.get(position).getNewword_kanji());
					holder.buttonBookMark.setBackgroundResource(R.drawable.ic_action_important_menu);
					NewWordAdapter.this.notifyDataSetChanged();
					Toast.makeText(mContext, "Từ đã được xóa khỏi ghi nhớ", Toast.LENGTH_SHORT).show();
				} else {
					dbBookmark.insertBookmark(1, arrNewWord.get(position).getNewword_romaji() + "\n"
							+ arrNewWord.get(position).getNewword_kanji(), arrNewWord.get(position).getNewword_mean());
					holder.buttonBookMark.setBackgroundResource(R.drawable.image_button_bookmark_press);
					NewWordAdapter.this.notifyDataSetChanged();
					Toast.makeText(mContext, "Từ đã được thêm vào ghi nhớ", Toast.LENGTH_SHORT).show();
				}
			}
		});

		holder.imageButtonVolume.setOnClickListener(new AdapterView.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only the row position goes to playSoundFileWord.
				mRecordInterface.playSoundFileWord(position);
			}
		});

		return view;
	}
}
