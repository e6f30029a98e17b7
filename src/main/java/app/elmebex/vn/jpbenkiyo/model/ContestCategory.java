/*
 * Groups Contest children under a title, making one collapsible section for the expandable list
 * library.
 */
package app.elmebex.vn.jpbenkiyo.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ContestCategory extends ExpandableGroup<Contest> {

    public ContestCategory(String title, List<Contest> contestList) {
        super(title, contestList);
    }
}
