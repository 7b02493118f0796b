package app.parcel;

import android.os.Parcel;

public final class ParcelDoubleWriter {
    /**
     * Writes the given int, then the Double.
     *
     * @param parcel       The parcel to write to.
     * @param parcelOffset The int written before the value.
     * @param val          The value to write.
     */
    public static void writeDouble(
            Parcel parcel, int parcelOffset, Double val) {
        parcel.writeInt(parcelOffset);
        // A null val throws NullPointerException on unboxing. Readers take an int and then a
        // double.
        parcel.writeDouble(val);
    }
}
