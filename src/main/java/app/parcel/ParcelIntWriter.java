package app.parcel;

import android.os.Parcel;

public final class ParcelIntWriter {
    /**
     * Writes the given int, then the value.
     *
     * @param parcel       The parcel to write to.
     * @param parcelOffset The int written before the value.
     * @param val          The value to write.
     */
    public static void writeInteger(
            Parcel parcel, int parcelOffset, Integer val) {
        parcel.writeInt(parcelOffset);
        // A null val throws NullPointerException on unboxing. Readers take two ints.
        parcel.writeInt(val);
    }
}
