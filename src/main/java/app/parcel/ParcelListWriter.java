package app.parcel;

import android.os.Parcel;

import java.util.Iterator;
import java.util.List;

public final class ParcelListWriter {
    /**
     * Writes the given int and the list's size, and returns an iterator over the list so the
     * caller writes each element after them.
     */
    public static <T> Iterator<T> writeList(Parcel parcel, int parcelOffset, List<T> list) {
        parcel.writeInt(parcelOffset);
        parcel.writeInt(list.size());
        return list.iterator();
    }
}
