/*
 * Feeds a ListView with WordCharacter rows from the list given at construction and speaks a word
 * through the TextToSpeech engine the caller passes in. The adapter neither creates nor shuts down
 * that engine. Each getView inflates a new row and ties its click to that row's word.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.WordCharacter;

import java.util.ArrayList;

/**
 * The words of a topic, Japanese above Vietnamese; a tap on a row speaks its Japanese.
 */
public class WordCharacterAdapter extends BaseAdapter {

	LayoutInflater layoutInflat;
	ArrayList<WordCharacter> arrWordCharacter;
	TextToSpeech textToSpeech;

	public WordCharacterAdapter(Context context, ArrayList<WordCharacter> arrWordCharacter, TextToSpeech textToSpeech) {
		layoutInflat = LayoutInflater.from(context);
		this.arrWordCharacter = arrWordCharacter;
		this.textToSpeech = textToSpeech;
	}

	@Override
	public int getCount() {
		return arrWordCharacter.size();
	}

	@Override
	public Object getItem(int position) {
		return arrWordCharacter.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = layoutInflat.inflate(R.layout.itemlist_word_character, parent, false);
		final WordCharacter word = arrWordCharacter.get(position);
		((TextView) view.findViewById(R.id.txt_word_japanese)).setText(word.getName_japanese());
		((TextView) view.findViewById(R.id.txt_word_vietnamese)).setText(word.getName_vietnamese());
		// The listener captures the word itself rather than the position, so it speaks exactly
		// what this row shows.
		view.setOnClickListener(new View.OnClickListener() {
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				// QUEUE_FLUSH drops any speech still playing or queued, so a second tap cuts the
				// first word off.
				textToSpeech.speak(word.getName_japanese(), TextToSpeech.QUEUE_FLUSH, null);
			}
		});
		return view;
	}
}
