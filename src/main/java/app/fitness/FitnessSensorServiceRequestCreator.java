/*
 * Rebuilds a FitnessSensorServiceRequest from a SafeParcel-encoded Parcel. It reads field headers
 * until the object's end offset, keeps each known field by its id, skips the rest, checks it
 * stopped exactly at the end, then passes the four values to the constructor.
 */
package app.fitness;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fitness.data.DataSource;
import com.google.android.gms.fitness.service.FitnessSensorServiceRequest;

public final class FitnessSensorServiceRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Reads the object header and returns the offset where this object ends; the loop stops
        // there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long j = 0L;
        long j2 = 0L;
        IBinder iBinder = null;
        DataSource dataSource = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which hold the field id; each
            // reader call takes the whole header.
            switch ((char) readInt) {
                case 1:
                    dataSource = (DataSource) SafeParcelReader.createParcelable(parcel, readInt, DataSource.CREATOR);
                    break;
                case 2:
                    iBinder = SafeParcelReader.readIBinder(parcel, readInt);
                    break;
                case 3:
                    // A field that is absent keeps its default, 0 for the two longs and null for
                    // the DataSource and the IBinder.
                    j = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 4:
                    j2 = SafeParcelReader.readLong(parcel, readInt);
                    break;
                default:
                    // Skipping by header lets a parcel with extra fields still be read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if reading did not land exactly on end, so a malformed parcel fails here.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new FitnessSensorServiceRequest(dataSource, iBinder, j, j2);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FitnessSensorServiceRequest[i];
    }
}
