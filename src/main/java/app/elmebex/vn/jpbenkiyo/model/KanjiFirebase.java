/*
 * Wraps a map from string keys to lists of Kanji, with an empty constructor and bean accessors so
 * a mapper can fill listMap by name.
 */
package app.elmebex.vn.jpbenkiyo.model;

import java.util.ArrayList;
import java.util.Map;

public class KanjiFirebase {
    private Map<String, ArrayList<Kanji>> listMap;

    public KanjiFirebase() {
    }

    public KanjiFirebase(Map<String, ArrayList<Kanji>> listMap) {
        this.listMap = listMap;
    }

    public Map<String, ArrayList<Kanji>> getListMap() {
        return listMap;
    }

    public void setListMap(Map<String, ArrayList<Kanji>> listMap) {
        this.listMap = listMap;
    }
}
