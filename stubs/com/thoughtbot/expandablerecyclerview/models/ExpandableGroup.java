/*
 * Stand-in for com.thoughtbot:expandablerecyclerview, which no package registry here serves: a
 * titled group of rows. Written from this project's callers.
 */
package com.thoughtbot.expandablerecyclerview.models;

import android.os.Parcelable;

import java.util.List;

public class ExpandableGroup<T extends Parcelable> {
    private final String mTitle;
    private final List<T> mItems;

    public ExpandableGroup(String title, List<T> items) {
        mTitle = title;
        mItems = items;
    }

    public String getTitle() {
        return mTitle;
    }

    public List<T> getItems() {
        return mItems;
    }

    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }
}
