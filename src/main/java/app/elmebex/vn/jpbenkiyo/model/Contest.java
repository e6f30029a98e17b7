/*
 * Holds one contest's details and carries them between screens as a Parcelable. writeToParcel
 * writes all eight fields and the Parcel constructor reads them in the same sequence. CREATOR is
 * what Android calls to rebuild a Contest on the receiving side.
 */
package app.elmebex.vn.jpbenkiyo.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One contest: a quiz of a type and number at a level. It travels from screen to screen as the
 * "CONTEST_PREF" extra, so every field goes through the Parcel.
 */
public class Contest implements Parcelable {
    /**
     * score, createDate and time have setters but no getters here, yet they still travel through
     * the Parcel.
     */
    private String level;
    private String type;
    private int number;
    private float score;
    private String title;
    private String createdUser;
    private long createDate;
    private long time;

    public Contest() {
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreatedUser() {
        return createdUser;
    }

    public void setCreatedUser(String createdUser) {
        this.createdUser = createdUser;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads the fields back in this same order.
        parcel.writeString(level);
        parcel.writeString(type);
        parcel.writeInt(number);
        parcel.writeFloat(score);
        parcel.writeString(title);
        parcel.writeString(createdUser);
        parcel.writeLong(createDate);
        parcel.writeLong(time);
    }

    /**
     * A field added to the class has to be written and read at the same position in both methods,
     * or every later value lands in the wrong field.
     */
    protected Contest(Parcel parcel) {
        level = parcel.readString();
        type = parcel.readString();
        number = parcel.readInt();
        score = parcel.readFloat();
        title = parcel.readString();
        createdUser = parcel.readString();
        createDate = parcel.readLong();
        time = parcel.readLong();
    }

    @Override
    public int describeContents() {
        // The contents hold no file descriptors, so no flag bits are set.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels a Contest.
     */
    public static final Parcelable.Creator<Contest> CREATOR = new Parcelable.Creator<Contest>() {
        @Override
        public Contest createFromParcel(Parcel in) {
            return new Contest(in);
        }

        @Override
        public Contest[] newArray(int size) {
            return new Contest[size];
        }
    };
}
