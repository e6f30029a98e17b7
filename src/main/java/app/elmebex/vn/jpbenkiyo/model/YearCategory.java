/*
 * Groups YearItem children under a title, making one collapsible section for the expandable list
 * library.
 */
package app.elmebex.vn.jpbenkiyo.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class YearCategory extends ExpandableGroup<YearItem> {

    public YearCategory(String title, List<YearItem> items) {
        super(title, items);
    }
}
