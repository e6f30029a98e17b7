/*
 * Carries a lesson number and a lesson type together as one value, set when it is built and read
 * back through the two getters.
 */
package app.elmebex.vn.jpbenkiyo;

public class ChangeLessonNumber {
    int mNumLesson;
    int mTypeLesson;
    public ChangeLessonNumber(int numLesson, int typeLesson){
        mNumLesson = numLesson;
        mTypeLesson = typeLesson;
    }

    public int getmNumLesson(){
        return mNumLesson;
    }

    public int getmTypeLesson(){
        return mTypeLesson;
    }
}
