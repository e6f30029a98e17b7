/*
 * Stand-in for com.thoughtbot:expandablerecyclerview (see ExpandableGroup): the row of one item of
 * a group.
 */
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder extends RecyclerView.ViewHolder {

    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
