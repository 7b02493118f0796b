package app.parcel;

import android.os.Parcel;

public final class ParcelBooleanWriter {
    /**
     * Writes the given int, then the boolean as an int (1 or 0).
     *
     * @param parcel       The parcel to write to.
     * @param parcelOffset The int written before the value.
     * @param val          The value to write.
     */
    public static void writeBoolean(
            Parcel parcel, int parcelOffset, Boolean val) {
        parcel.writeInt(parcelOffset);
        // A null val throws NullPointerException on unboxing. Readers must take two ints, the
        // second being 1 or 0.
        parcel.writeInt(val ? 1 : 0);
    }
}
