/*
 * Wraps the list of services that Gson reads from the "services" key and makes that list
 * parcelable. writeToParcel emits a list-presence flag, then the size, then for each item a
 * presence flag followed by that Service's own parcel layout. ServicesResponseCreator reads
 * everything back in the same order and hands each present item to Service.CREATOR.
 */
package com.lorvonex.se7etak.service_lca.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ServicesResponse implements Parcelable {
    @SerializedName("services")
    public final List<Service> services;

    public ServicesResponse(List<Service> services) {
        this.services = services;
    }
    public static final Creator<ServicesResponse> CREATOR = new ServicesResponseCreator();

    public static final class ServicesResponseCreator implements Creator<ServicesResponse> {
        @Override
        public ServicesResponse createFromParcel(Parcel in) {
            ArrayList<Service> list = null;
            // A leading 0 marks a null list; each item carries its own presence flag
            if (in.readInt() != 0) {
                // The loop runs exactly size times, so a size of 0 gives an empty but non-null
                // list, which stays distinct from the null case.
                int size = in.readInt();
                list = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    // The item flag must be read before delegating, because Service.CREATOR
                    // consumes only the item's own fields and the stream would otherwise fall out
                    // of step.
                    list.add(in.readInt() == 0 ? null : Service.CREATOR.createFromParcel(in));
                }
            }
            return new ServicesResponse(list);
        }

        @Override
        public ServicesResponse[] newArray(int size) {
            return new ServicesResponse[size];
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ServicesResponse)) return false;
        ServicesResponse servicesResponse = (ServicesResponse) o;
        if (!Intrinsics.areEqual(services, servicesResponse.services)) return false;
        return true;
    }
    @Override
    public String toString() {
        return "ServicesResponse(services=" + services + ')';
    }
    @Override
    public int hashCode() {
        int resultInt;
        // Delegates to the list's own hashCode, which matches the list equality used in equals,
        // and a null list hashes to 0.
        resultInt = (services == null ? 0 : services.hashCode());
        return resultInt;
    }
    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        if (services == null) {
            out.writeInt(0);
        } else {
            // For example, the list [a, null] writes 1, 2, 1, then a's fields, then 0.
            out.writeInt(1);
            out.writeInt(services.size());
            Iterator<Service> iterator = services.iterator();
            while (iterator.hasNext()) {
                Service service = iterator.next();
                if (service == null) {
                    out.writeInt(0);
                    continue;
                }
                out.writeInt(1);
                // Each Service is written inline rather than by reference, so the creator must
                // read it back in place with Service.CREATOR.
                service.writeToParcel(out, flags);
            }
        }
    }
}
