package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelListReader {
    /**
     * Reads one element with the creator, adds it to the list and returns the index plus step.
     */
    @SuppressWarnings("unchecked")
    public static int readItem(Parcelable.Creator<?> creator, Parcel parcel, List list, int index, int step) {
        list.add(creator.createFromParcel(parcel));
        return index + step;
    }
}
