/*
 * Binds two parallel lists to a RecyclerView: row i shows mUsers.get(i) as the speaker and
 * mSpeaks.get(i) as the words, in the item_kaiwa layout. The lists are kept as passed, not copied,
 * and the row count comes from mUsers alone, so mSpeaks must be at least as long.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

import java.util.ArrayList;

/**
 * The lines of a lesson's dialogue, speaker beside words; an empty pair is a blank line between
 * scenes.
 */
public class ItemKaiwaAdapter extends RecyclerView.Adapter<ItemKaiwaAdapter.ViewHolder> {
    private final Context mContext;
    private final ArrayList<String> mUsers;
    private final ArrayList<String> mSpeaks;

    public ItemKaiwaAdapter(Context context, ArrayList<String> users, ArrayList<String> speaks) {
        mContext = context;
        mUsers = users;
        mSpeaks = speaks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_kaiwa, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.user.setText(mUsers.get(position));
        holder.speak.setText(mSpeaks.get(position));
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    /**
     * The holder looks up both TextViews once, so binding a recycled row only sets its text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView user;
        TextView speak;

        ViewHolder(View itemView) {
            super(itemView);
            user = (TextView) itemView.findViewById(R.id.txt_kaiwa_user);
            speak = (TextView) itemView.findViewById(R.id.txt_kaiwa_speak);
        }
    }
}
