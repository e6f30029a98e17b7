/*
 * Lists grammar structures as collapsible rows: each row shows a structure's name, and tapping the
 * name shows or hides its content. The open/closed state lives in a boolean array indexed by
 * adapter position and shared by all bindings. Because of that, a recycled row takes the state of
 * whichever item it is now showing.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.Structure;

import java.util.ArrayList;

public class ItemListStructureN1N2Adapter extends RecyclerView.Adapter<ItemListStructureN1N2Adapter.ViewHolder>{

    private Context mContext;
    private ArrayList<Structure> mStructures;
    /**
     * Holds one flag per structure, sized once from the list in the constructor; true means the
     * content is shown.
     */
    private boolean[] mExpanded;

    public ItemListStructureN1N2Adapter(Context context, ArrayList<Structure> items) {
        this.mContext = context;
        this.mStructures = items;
        mExpanded = new boolean[mStructures.size()];
        // Every row starts collapsed.
        for (int i = 0; i < mExpanded.length; i++) {
            mExpanded[i] = false;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_structure, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.textViewNameStructure.setText(mStructures.get(position).getNameStructure());
        holder.textViewContentStructure.setText(mStructures.get(position).getContentStructure());

        holder.textViewNameStructure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this item's flag, then rebinds every row so the check below applies the
                // new visibility; tapping row 1 twice goes false, true, false.
                mExpanded[position] = !mExpanded[position];
                notifyDataSetChanged();
            }
        });

        // Visibility is set on every bind, both ways, because a reused holder may still carry
        // another row's state. GONE also frees the space the content took.
        if (mExpanded[position]) {
            holder.textViewContentStructure.setVisibility(View.VISIBLE);
        } else {
            holder.textViewContentStructure.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mStructures.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewNameStructure, textViewContentStructure;

        public ViewHolder(View itemView) {
            super(itemView);
            textViewNameStructure = (TextView) itemView.findViewById(R.id.textViewNameStructure);
            textViewContentStructure = (TextView) itemView.findViewById(R.id.textViewContentStructure);
        }
    }
}
