/*
 * Fills a ListView with kanji entries; each row shows the character, its meaning, two readings and
 * example words, plus a share button. Rows reuse inflated views through a holder stored in the
 * view's tag. The first tap on share shows a help dialog and clears a stored first-boot flag.
 * Later taps copy the row's details to the clipboard and open a chooser to send the app's store
 * page address.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.Kanji;
import app.elmebex.vn.jpbenkiyo.util.Utilities;

import java.util.ArrayList;

public class KanjiAdapter extends BaseAdapter {

    ArrayList<Kanji> arrKanji;
    LayoutInflater layoutInflat;
    Context mContext;
    /**
     * Display mode; when it is 3 the example words are rendered as HTML, otherwise as plain text.
     */
    int mType;

    public KanjiAdapter(Context pContext, ArrayList<Kanji> pArr, int type) {
        this.mContext = pContext;
        this.arrKanji = pArr;
        this.mType = type;
        // The inflater is fetched once from the context and reused for every row.
        layoutInflat = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return arrKanji.size();
    }

    @Override
    public Object getItem(int pPosition) {

        return null;
    }

    @Override
    public long getItemId(int pPosition) {

        return 0;
    }

    @Override
    public View getView(int pPosition, View pConvertView, ViewGroup pParent) {

        ViewHolderKanji holder;
        // A null convert view means there is no row to reuse, so the layout is inflated, its views
        // are looked up once and the holder is kept in the tag. A recycled view simply hands back
        // its holder.
        if (pConvertView == null) {
            holder = new ViewHolderKanji();
            pConvertView = layoutInflat.inflate(R.layout.itemlist_kanji_layout, null);
            holder.textViewKanji = (TextView) pConvertView.findViewById(R.id.kanji);
            holder.textViewMean = (TextView) pConvertView.findViewById(R.id.kanji_mean);
            holder.textViewAmOn = (TextView) pConvertView.findViewById(R.id.kanji_amon_text);
            holder.textViewAmKun = (TextView) pConvertView.findViewById(R.id.kanji_amkun_text);
            holder.textViewTuMoi = (TextView) pConvertView.findViewById(R.id.kanji_tumoi);
            holder.buttonShare = (ImageButton) pConvertView.findViewById(R.id.btn_share_kanji);
            pConvertView.setTag(holder);

        } else {
            holder = (ViewHolderKanji) pConvertView.getTag();
        }

        holder.textViewKanji.setText(arrKanji.get(pPosition).getKanjiImage());
        holder.textViewMean.setText(arrKanji.get(pPosition).getKanjiMean());
        holder.textViewAmOn.setText(arrKanji.get(pPosition).getKanjiAmon());
        holder.textViewAmKun.setText(arrKanji.get(pPosition).getKanjiAmkun());
        if(mType==3){
            holder.textViewTuMoi.setText(Html.fromHtml(arrKanji.get(pPosition).getKanjiTumoi()));
        }else{
            holder.textViewTuMoi.setText(arrKanji.get(pPosition).getKanjiTumoi());
        }

        // Built on each bind and captured by the listener, so each row's button shares its own
        // entry. The text puts a label before each reading and before the examples, and uses the
        // raw example text even in HTML mode.
        final String contentPost = arrKanji.get(pPosition).getKanjiImage() + "\n"
                + arrKanji.get(pPosition).getKanjiMean() + "\n\n" + "Âm on : "
                + arrKanji.get(pPosition).getKanjiAmon() + "\n" + "Âm kun: "
                + arrKanji.get(pPosition).getKanjiAmkun() + "\n\n" + "Ví dụ:\n"
                + arrKanji.get(pPosition).getKanjiTumoi();
        holder.buttonShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-boot flag gates sharing: the first tap only shows the help and clears
                // the flag, so nothing is copied or sent until the next tap.
                if (Utilities.getInstance().getFirstBoot(mContext)) {
                    Utilities.getInstance().showDialogHelpShare(mContext);
                    Utilities.getInstance().setFirstBootToFalse(mContext);
                } else {
                    ClipboardManager clipboard = (ClipboardManager) mContext
                            .getSystemService(Context.CLIPBOARD_SERVICE);

                    // The clipboard gets the kanji details, while the send intent carries only the
                    // store page address as its text.
                    clipboard.setText(contentPost);
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Chia sẻ ứng dụng");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=app.elmebex.vn.jpbenkiyo");
                    mContext.startActivity(Intent.createChooser(sendIntent, "Chọn ứng dụng"));
                }
            }
        });
        return pConvertView;
    }

    /**
     * Holds a row's views so that a recycled row is rebound without further view lookups.
     */
    public class ViewHolderKanji {
        public TextView textViewKanji;
        public TextView textViewMean;
        public TextView textViewAmOn;
        public TextView textViewAmKun;
        public TextView textViewTuMoi;
        public ImageButton buttonShare;
    }
}
