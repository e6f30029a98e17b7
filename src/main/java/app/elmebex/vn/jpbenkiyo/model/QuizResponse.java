/*
 * Wraps a two-level map from an outer string key to an inner string key to QuizObj, as a
 * Serializable bean filled through setMapResponse.
 */
package app.elmebex.vn.jpbenkiyo.model;

import java.io.Serializable;
import java.util.Map;

public class QuizResponse implements Serializable {
    private Map<String, Map<String, QuizObj>> mapResponse;

    public QuizResponse() {
    }

    public Map<String, Map<String, QuizObj>> getMapResponse() {
        return mapResponse;
    }

    public void setMapResponse(Map<String, Map<String, QuizObj>> mapResponse) {
        this.mapResponse = mapResponse;
    }
}
