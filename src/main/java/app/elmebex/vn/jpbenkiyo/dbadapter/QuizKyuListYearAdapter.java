/*
 * Drives a two-level expandable list on the thoughtbot ExpandableRecyclerViewAdapter, where groups
 * are headers and their children are year entries. The base class keeps expand and collapse state
 * and maps flat positions to a group and child index. This class only inflates view_header and
 * view_item_year and hands each holder its data. Every group passed in must be a YearCategory,
 * because children are read by casting the group.
 */
package app.elmebex.vn.jpbenkiyo.dbadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.model.ItemChildYearViewHolder;
import app.elmebex.vn.jpbenkiyo.model.ParentViewHolder;
import app.elmebex.vn.jpbenkiyo.model.YearCategory;
import app.elmebex.vn.jpbenkiyo.model.YearItem;

import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.ArrayList;

public class QuizKyuListYearAdapter extends ExpandableRecyclerViewAdapter<ParentViewHolder, ItemChildYearViewHolder> {

	private Context mContext;

	public QuizKyuListYearAdapter(Context context, ArrayList<? extends ExpandableGroup> groups) {
		super(groups);
		this.mContext = context;
	}

	@Override
	public ParentViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
		// Passing parent with attachToRoot false gives the header the parent's layout params and
		// leaves attaching it to the RecyclerView.
		LayoutInflater layoutInflar = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewHeader = layoutInflar.inflate(R.layout.view_header, parent, false);
		return new ParentViewHolder(viewHeader);
	}

	@Override
	public ItemChildYearViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater layoutInflar = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View viewChild = layoutInflar.inflate(R.layout.view_item_year, parent, false);
		return new ItemChildYearViewHolder(mContext, viewChild);
	}

	@Override
	public void onBindChildViewHolder(ItemChildYearViewHolder holder, int flatPosition, ExpandableGroup group, int childIndex) {
		// childIndex indexes this group's own item list. A group that is not a YearCategory throws
		// ClassCastException here. The child holder receives the year title along with its whole
		// group.
		final YearItem item = ((YearCategory) group).getItems().get(childIndex);
		holder.onBind(item.getTitleYear(), group);
	}

	@Override
	public void onBindGroupViewHolder(ParentViewHolder holder, int flatPosition, ExpandableGroup group) {
		holder.setGroupName(group);
	}

}
