/*
 * Stand-in for com.thoughtbot:expandablerecyclerview (see ExpandableGroup): a RecyclerView adapter
 * that shows a row per group and, below an open group, a row per item. A tap on a group row opens
 * or closes that group. Every group starts closed.
 */
package com.thoughtbot.expandablerecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

/**
 * Keeps one open flag per group, sized once in the constructor, and maps a flat position to a
 * group and item by walking the groups in order; a tap on a group row flips its flag and inserts
 * or removes the rows below it. Unlike the library, this stub offers no toggleGroup,
 * isGroupExpanded or saved instance state.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_CHILD = 1;
    private static final int TYPE_GROUP = 2;

    private final List<? extends ExpandableGroup> mGroups;
    private final boolean[] mExpanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        mGroups = groups;
        mExpanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < mGroups.size(); i++) {
            count += 1 + (mExpanded[i] ? mGroups.get(i).getItemCount() : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        ExpandableGroup group = mGroups.get(place[0]);
        if (place[1] >= 0) {
            onBindChildViewHolder((CVH) holder, position, group, place[1]);
            return;
        }
        final GVH groupHolder = (GVH) holder;
        onBindGroupViewHolder(groupHolder, position, group);
        groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(groupHolder);
            }
        });
    }

    private void toggle(GVH holder) {
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int index = locate(position)[0];
        int count = mGroups.get(index).getItemCount();
        mExpanded[index] = !mExpanded[index];
        if (mExpanded[index]) {
            notifyItemRangeInserted(position + 1, count);
            holder.expand();
        } else {
            notifyItemRangeRemoved(position + 1, count);
            holder.collapse();
        }
    }

    /** The group at a flat position and the item within it, or -1 for the group's own row. */
    private int[] locate(int position) {
        int row = 0;
        for (int i = 0; i < mGroups.size(); i++) {
            if (row == position) {
                return new int[]{i, -1};
            }
            row++;
            if (mExpanded[i]) {
                int count = mGroups.get(i).getItemCount();
                if (position < row + count) {
                    return new int[]{i, position - row};
                }
                row += count;
            }
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }
}
