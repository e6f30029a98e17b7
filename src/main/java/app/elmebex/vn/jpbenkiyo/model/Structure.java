/*
 * Holds one grammar pattern's name and explanation. Utilities fills it from columns 1 and 2 of a
 * grammar query and also stores lists of it as JSON.
 */
package app.elmebex.vn.jpbenkiyo.model;

/**
 * One grammar pattern of a lesson: its name and its explanation.
 */
public class Structure {
    private String nameStructure;
    private String contentStructure;

    public Structure() {
    }

    public String getNameStructure() {
        return nameStructure;
    }

    public void setNameStructure(String nameStructure) {
        this.nameStructure = nameStructure;
    }

    public String getContentStructure() {
        return contentStructure;
    }

    public void setContentStructure(String contentStructure) {
        this.contentStructure = contentStructure;
    }
}
