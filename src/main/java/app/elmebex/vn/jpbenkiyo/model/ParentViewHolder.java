/*
 * Shows an expandable group's title in a header row; the library calls expand and collapse when
 * the group is toggled.
 */
package app.elmebex.vn.jpbenkiyo.model;

import android.view.View;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class ParentViewHolder extends GroupViewHolder {
    private TextView groupName;

    public ParentViewHolder(View itemView) {
        super(itemView);
        groupName = (TextView) itemView.findViewById(R.id.textViewParent);
    }

    @Override
    public void expand() {
        // Both expand and collapse clear all four compound drawables, so the header shows no
        // indicator in either state.
        groupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void collapse() {
        groupName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    public void setGroupName(ExpandableGroup group) {
        groupName.setText(group.getTitle());
    }
}
