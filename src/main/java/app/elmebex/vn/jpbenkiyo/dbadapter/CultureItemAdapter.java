/*
 * Backs an ExpandableListView with group titles from groupItem and, at the same index of
 * childItem, a list of topic names. setInflater must be called before the list draws any row,
 * because both row kinds inflate through minflater and child taps start activities from activity.
 * Every row is inflated fresh and convertView is not reused.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.multimedia.Biquyet_Culture_Detail;

import java.util.ArrayList;
import java.util.List;

/**
 * The culture topics in their groups. A tap on a topic opens its article: Biquyet_Culture_Detail
 * numbers the articles in the order of the groups and of the topics within them.
 */
public class CultureItemAdapter extends BaseExpandableListAdapter {

	ArrayList<String> groupItem;
	/**
	 * Each element must be a List<String>, because children() casts it without a check.
	 */
	ArrayList<Object> childItem;
	LayoutInflater minflater;
	Activity activity;

	/**
	 * childItem needs an entry for every group index, or children() fails for the groups that have
	 * none.
	 */
	public CultureItemAdapter(ArrayList<String> groupItem, ArrayList<Object> childItem) {
		this.groupItem = groupItem;
		this.childItem = childItem;
	}

	public void setInflater(LayoutInflater minflater, Activity activity) {
		this.minflater = minflater;
		this.activity = activity;
	}

	@SuppressWarnings("unchecked")
	private List<String> children(int groupPosition) {
		return (List<String>) childItem.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupItem.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupItem.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children(groupPosition).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View view = minflater.inflate(R.layout.itemlist_culture_group, parent, false);
		((TextView) view.findViewById(R.id.txt_culture_group)).setText(groupItem.get(groupPosition));
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View view = minflater.inflate(R.layout.itemlist_culture_child, parent, false);
		((TextView) view.findViewById(R.id.txt_culture_child)).setText(children(groupPosition).get(childPosition));
		// The article number is this child's position plus all the children of earlier groups.
		// With groups of 3 and 5 topics, child 2 of group 1 gives 3 + 2 = 5.
		int article = childPosition;
		for (int i = 0; i < groupPosition; i++) {
			article += getChildrenCount(i);
		}
		// The value is copied into a final local so the click listener can capture it.
		final int position = article;
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, Biquyet_Culture_Detail.class);
				intent.putExtra("position", position);
				activity.startActivity(intent);
			}
		});
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
