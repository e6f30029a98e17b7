/*
 * Fills a feed of contest cards, each showing an icon chosen from the contest's type and level, a
 * type label, a "level-number" line and the title, in two Lato faces. Only the first row, and only
 * when the adapter was built with mode 0, also shows a banner picked by that contest's level.
 * Tapping the card opens the quiz detail screen with the whole contest attached. Tapping the
 * banner opens the year list screen. Each row's content comes from the Contest at the bound
 * position.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.QuizDetailActivity;
import app.elmebex.vn.jpbenkiyo.QuizListYearActivity;
import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.Contest;

import java.util.ArrayList;

public class ItemNewFeed1Adapter extends RecyclerView.Adapter<ItemNewFeed1Adapter.ViewHolder>{
    /**
     * Feed items in display order; their count is the row count.
     */
    private ArrayList<Contest> mContests;
    private Context mContext;
    /**
     * This mode flag is read only in onBindViewHolder: 0 lets row 0 show the banner header, and
     * any other value hides the header on all rows.
     */
    private int mType;

    /**
     * Stores the list, context and mode as given; the context supplies the font assets and
     * launches both screens from the click handlers.
     */
    public ItemNewFeed1Adapter(Context context, ArrayList<Contest> items, int type) {
        this.mContests = items;
        this.mContext = context;
        this.mType = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_feed, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both faces are loaded from the app's assets on each bind. The bold one goes to the type
        // label and the level-number line, and the regular one goes to the remaining texts.
        Typeface typefaceA = Typeface.createFromAsset(mContext.getAssets(),"fonts/Lato-Bold.ttf");
        Typeface typefaceB = Typeface.createFromAsset(mContext.getAssets(),"fonts/Lato-Regular.ttf");

        // Declared final so the card's click listener can capture the contest of this bind.
        final Contest contest = mContests.get(position);

        // The icon lookup is two-level: type first, matched ignoring case, then the level string
        // "1" to "5". For example, type "Reading" with level "3" selects ic_reading_n3. A type or
        // level outside these lists sets no background here, so the view keeps whatever it already
        // had.
        if (contest.getType().equalsIgnoreCase("kanji")) {
            if (contest.getLevel().equalsIgnoreCase("1")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_kanji_n1);
            }else if (contest.getLevel().equalsIgnoreCase("2")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_kanji_n2);
            }else if (contest.getLevel().equalsIgnoreCase("3")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_kanji_n3);
            }else if (contest.getLevel().equalsIgnoreCase("4")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_kanji_n4);
            }else if (contest.getLevel().equalsIgnoreCase("5")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_kanji_n5);
            }
        }else if (contest.getType().equalsIgnoreCase("vocabulary")){
            if (contest.getLevel().equalsIgnoreCase("1")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_vocabulary_n1);
            }else if (contest.getLevel().equalsIgnoreCase("2")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_vocabulary_n2);
            }else if (contest.getLevel().equalsIgnoreCase("3")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_vocabulary_n3);
            }else if (contest.getLevel().equalsIgnoreCase("4")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_vocabulary_n4);
            }else if (contest.getLevel().equalsIgnoreCase("5")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_vocabulary_n5);
            }
        }else if (contest.getType().equalsIgnoreCase("structure")){
            if (contest.getLevel().equalsIgnoreCase("1")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_structure_n1);
            }else if (contest.getLevel().equalsIgnoreCase("2")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_structure_n2);
            }else if (contest.getLevel().equalsIgnoreCase("3")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_structure_n3);
            }else if (contest.getLevel().equalsIgnoreCase("4")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_structure_n4);
            }else if (contest.getLevel().equalsIgnoreCase("5")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_structure_n5);
            }
        }else if (contest.getType().equalsIgnoreCase("listening")){
            if (contest.getLevel().equalsIgnoreCase("1")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_listening_n1);
            }else if (contest.getLevel().equalsIgnoreCase("2")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_listening_n2);
            }else if (contest.getLevel().equalsIgnoreCase("3")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_listening_n3);
            }else if (contest.getLevel().equalsIgnoreCase("4")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_listening_n4);
            }else if (contest.getLevel().equalsIgnoreCase("5")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_listening_n5);
            }
        }else if (contest.getType().equalsIgnoreCase("reading")){
            if (contest.getLevel().equalsIgnoreCase("1")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_reading_n1);
            }else if (contest.getLevel().equalsIgnoreCase("2")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_reading_n2);
            }else if (contest.getLevel().equalsIgnoreCase("3")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_reading_n3);
            }else if (contest.getLevel().equalsIgnoreCase("4")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_reading_n4);
            }else if (contest.getLevel().equalsIgnoreCase("5")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_reading_n5);
            }
        }else if (contest.getType().equalsIgnoreCase("game") || contest.getType().equalsIgnoreCase("game_mean")){
            if (contest.getLevel().equalsIgnoreCase("1")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_game_n1);
            }else if (contest.getLevel().equalsIgnoreCase("2")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_game_n2);
            }else if (contest.getLevel().equalsIgnoreCase("3")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_game_n3);
            }else if (contest.getLevel().equalsIgnoreCase("4")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_game_n4);
            }else if (contest.getLevel().equalsIgnoreCase("5")){
                holder.imageViewUserName.setBackgroundResource(R.drawable.ic_game_n5);
            }
        }

        if (contest.getType().equalsIgnoreCase("structure")){
            holder.textViewUserName.setText("ngữ pháp");
        }else if (contest.getType().equalsIgnoreCase("vocabulary")){
            holder.textViewUserName.setText("từ vựng");
        }else if (contest.getType().equalsIgnoreCase("kanji")){
            holder.textViewUserName.setText("kanji");
        }else if (contest.getType().equalsIgnoreCase("reading")){
            holder.textViewUserName.setText("đọc hiểu");
        }else if (contest.getType().equalsIgnoreCase("listening")){
            holder.textViewUserName.setText("nghe hiểu");
        }
        // The label shown comes from this check: "grammar" for a structure contest, otherwise the
        // type string exactly as stored, such as "kanji" or "game_mean".
        if (contest.getType().equalsIgnoreCase("structure")){
            holder.textViewUserName.setText("grammar");
        }else{
            holder.textViewUserName.setText(contest.getType());
        }

        // Joins level and number with a hyphen, so level "2" and number 5 read "2-5".
        holder.textViewUserAction.setText(contest.getLevel()+ "-"+ contest.getNumber());
        holder.textViewUserMessage.setText(contest.getTitle());
        // The header is shown only for the first row in mode 0. Every other bind hides it
        // explicitly, so a recycled holder does not carry the banner into another row.
        if (position == 0 && mType == 0){
            holder.layoutHeader.setVisibility(View.VISIBLE);
            // The banner follows the same level strings "1" to "5" as the icons; any other level
            // leaves the header image unchanged.
            if (contest.getLevel().equalsIgnoreCase("1")){
                holder.imageViewHeader.setBackgroundResource(R.drawable.banner_n1);
            }else if (contest.getLevel().equalsIgnoreCase("2")){
                holder.imageViewHeader.setBackgroundResource(R.drawable.banner_n2);
            }else if (contest.getLevel().equalsIgnoreCase("3")){
                holder.imageViewHeader.setBackgroundResource(R.drawable.banner_n3);
            }else if (contest.getLevel().equalsIgnoreCase("4")){
                holder.imageViewHeader.setBackgroundResource(R.drawable.banner_n4);
            }else if (contest.getLevel().equalsIgnoreCase("5")){
                holder.imageViewHeader.setBackgroundResource(R.drawable.banner_n5);
            }

        }else {
            holder.layoutHeader.setVisibility(View.GONE);
        }
        holder.textViewUserName.setTypeface(typefaceA);
        holder.textViewUserAction.setTypeface(typefaceA);
        holder.textViewUserMessage.setTypeface(typefaceB);
        holder.textViewUserMessageUrl.setTypeface(typefaceB);
        holder.textViewNew.setTypeface(typefaceB);
        holder.textViewDate.setTypeface(typefaceB);
        holder.textViewDetail.setTypeface(typefaceB);
        //OnClickListener
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Contest goes as an intent extra, which putExtra only accepts if Contest is
                // Serializable or Parcelable. TYPE_QUIZ_PREF is always 0 when launched from this
                // feed.
                Intent intent = new Intent(mContext, QuizDetailActivity.class);
                intent.putExtra("CONTEST_PREF", contest);
                intent.putExtra("TYPE_QUIZ_PREF", 0);
                mContext.startActivity(intent);
            }
        });

        holder.layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the year list with no extras; this listener is set on every row, but the
                // header can only be tapped where the check above made it visible.
                Intent intent = new Intent(mContext, QuizListYearActivity.class);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mContests.size();
    }

    /**
     * Looks up every child view once per inflated row, so binds only set text, images and fonts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageViewUserName, imageViewHeader;
        TextView textViewUserName, textViewUserAction, textViewUserMessageUrl, textViewNew, textViewUserMessage, textViewDate, textViewDetail;
        FrameLayout layoutHeader;
        CardView cardView;

        public ViewHolder(View itemView) {
            super(itemView);
            // imageViewUserName holds the type-and-level icon and imageViewHeader the banner.
            // textViewNew, textViewDate, textViewDetail and textViewUserMessageUrl get only fonts
            // in this adapter, not text.
            imageViewUserName = (ImageView) itemView.findViewById(R.id.imageViewUser);
            imageViewHeader = (ImageView) itemView.findViewById(R.id.imageViewHeaderNewFeed);
            textViewUserName = (TextView) itemView.findViewById(R.id.textViewUserName);
            textViewUserAction = (TextView) itemView.findViewById(R.id.textViewUserAction);
            textViewUserMessage = (TextView) itemView.findViewById(R.id.textViewMessage);
            textViewUserMessageUrl = (TextView) itemView.findViewById(R.id.textViewMessageURL);
            textViewDate = (TextView) itemView.findViewById(R.id.textViewDate);
            textViewDetail = (TextView) itemView.findViewById(R.id.textViewDetail);
            textViewNew = (TextView) itemView.findViewById(R.id.iconNew);
            layoutHeader = (FrameLayout) itemView.findViewById(R.id.layoutHeader);
            cardView = (CardView)itemView.findViewById(R.id.card_view);
        }
    }
}
