/*
 * Holds one year label and is Parcelable. writeToParcel and the Parcel constructor must write and
 * read the same single string in the same order.
 */
package app.elmebex.vn.jpbenkiyo.model;

import android.os.Parcel;
import android.os.Parcelable;

public class YearItem implements Parcelable {

    private String titleYear;

    public YearItem() {
    }

    public YearItem(String titleYear) {
        this.titleYear = titleYear;
    }

    public String getTitleYear() {
        return titleYear;
    }

    public void setTitleYear(String titleYear) {
        this.titleYear = titleYear;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(titleYear);
    }

    public YearItem(Parcel parcel) {
        this.titleYear = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; it hands
     * each Parcel to the Parcel constructor.
     */
    public static final Parcelable.Creator<YearItem> CREATOR = new Parcelable.Creator<YearItem>() {
        @Override
        public YearItem createFromParcel(Parcel in) {
            return new YearItem(in);
        }

        @Override
        public YearItem[] newArray(int size) {
            return new YearItem[size];
        }
    };
}
