package app.maps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;

public final class GoogleMapOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new GoogleMapOptions[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte byteField2 = -1;
        byte byteField3 = -1;
        int intField4 = 0;
        Float floatField16 = null;
        Float floatField17 = null;
        LatLngBounds bounds = null;
        Integer intField20 = null;
        String stringField21 = null;
        byte byteField6 = -1;
        byte byteField7 = -1;
        byte byteField8 = -1;
        byte byteField9 = -1;
        byte byteField10 = -1;
        byte byteField11 = -1;
        byte byteField12 = -1;
        byte byteField14 = -1;
        byte byteField15 = -1;
        byte byteField19 = -1;
        CameraPosition camera = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            char fieldId = (char) header;
            switch (fieldId) {
                case '\u0001':
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                case '\u0002':
                    byteField2 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0003':
                    byteField3 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0004':
                    intField4 = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0005':
                    camera = SafeParcelReader.createParcelable(parcel, header, CameraPosition.CREATOR);
                    break;
                case '\u0006':
                    byteField6 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0007':
                    byteField7 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\b':
                    byteField8 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\t':
                    byteField9 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\n':
                    byteField10 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u000b':
                    byteField11 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\f':
                    byteField12 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u000e':
                    byteField14 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u000f':
                    byteField15 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0010':
                    floatField16 = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case '\u0011':
                    floatField17 = SafeParcelReader.readFloatObject(parcel, header);
                    break;
                case '\u0012':
                    bounds = SafeParcelReader.createParcelable(parcel, header, LatLngBounds.CREATOR);
                    break;
                case '\u0013':
                    byteField19 = SafeParcelReader.readByte(parcel, header);
                    break;
                case '\u0014':
                    // Nullable int: a zero size means no value
                    int size = SafeParcelReader.readSize(parcel, header);
                    if (size == 0) {
                        intField20 = null;
                    } else {
                        SafeParcelReader.zzb(parcel, size, 4);
                        header = parcel.readInt();
                        intField20 = header;
                    }
                    break;
                case '\u0015':
                    stringField21 = SafeParcelReader.createString(parcel, header);
                    break;
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleMapOptions(byteField2, byteField3, intField4, camera, byteField6, byteField7, byteField8, byteField9, byteField10, byteField11, byteField12, byteField14, byteField15, floatField16, floatField17, bounds, byteField19, intField20, stringField21);
    }
}
