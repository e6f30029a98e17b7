/*
 * Shows Japanese culture topics as a two-level expandable list. onCreate sets up a toolbar whose
 * navigation icon finishes the activity. It then fills groupItem and childItem from hard-coded
 * strings and hands both lists to CultureItemAdapter. The lists are parallel: childItem entry i
 * holds the children of group i, so both fill methods must add groups in the same order.
 */
package app.elmebex.vn.jpbenkiyo.multimedia;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;

import app.elmebex.vn.jpbenkiyo.R;
import app.elmebex.vn.jpbenkiyo.dbadapter.CultureItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class Biquyet_Culture extends AppCompatActivity {
    
	ExpandableListView expandbleLis;
	ArrayList<String> groupItem = new ArrayList<String>();
	/**
	 * Typed as Object, but every element added is a List<String> of child labels for the group at
	 * the same index.
	 */
	ArrayList<Object> childItem = new ArrayList<Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_biquyet_culture);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(getResources().getString(R.string.title_culture));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

		expandbleLis = (ExpandableListView) findViewById(R.id.expande_list_culture);
		expandbleLis.setDividerHeight(2);
		// Passing null removes the default expand arrow from each group row.
		expandbleLis.setGroupIndicator(null);
		expandbleLis.setClickable(true);		

		setGroupData();
		setChildGroupData();

		
		CultureItemAdapter adapter=new CultureItemAdapter(groupItem, childItem);
		adapter.setInflater((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE),Biquyet_Culture.this);
		expandbleLis.setAdapter(adapter);
	}

	/*
	 * Setting Group Data
	 */
	public void setGroupData() {

		 groupItem.add("  Biểu tượng Nhật Bản");
		 groupItem.add("  Văn hoá ẩm thực");
		 groupItem.add("  Văn hoá ứng xử");
	}

	/*
	 * Setting Child Data
	 */
	public void setChildGroupData() {

		
		/**
		 * Add Data For Symbols Type
		 * */
		List<String> child = new ArrayList<String>();
		child.add("Núi Phú Sĩ");
		child.add("Hoa Anh Đào");
		child.add("Kimono");
		child.add("Samurai");
		// Index 0, matching the first group added in setGroupData; it has four children.
		childItem.add(child);

		/**
		 * Add Data For Food Type
		 * */
		child = new ArrayList<String>();
		child.add("Sushi");
		child.add("Trà đạo");
		child.add("Rượu sake");
		// Index 1 with three children, paired with the second group.
		childItem.add(child);

		/**
		 * Add Data For Behaviour Type
		 * */
		child = new ArrayList<String>();
		child.add("Văn hoá chào hỏi");
		child.add("Văn hoá làm việc");
		// Index 2 with two children; three child lists in total match the three group titles.
		childItem.add(child);
	}

}
