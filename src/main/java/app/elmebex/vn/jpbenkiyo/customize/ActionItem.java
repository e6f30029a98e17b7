package app.elmebex.vn.jpbenkiyo.customize;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction: its id, its title and its icon.
 */
public class ActionItem {
    private final int actionId;
    private final String title;
    private final Drawable icon;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    int getActionId() {
        return actionId;
    }

    String getTitle() {
        return title;
    }

    Drawable getIcon() {
        return icon;
    }
}
