/*
 * Carries one level string, set when built and read through getLevel.
 */
package app.elmebex.vn.jpbenkiyo;

public class ChangeLevelEvent {
    String mLevel;
    public ChangeLevelEvent(String level){
        mLevel = level;
    }

    public String getLevel(){
        return  mLevel;
    }
}
