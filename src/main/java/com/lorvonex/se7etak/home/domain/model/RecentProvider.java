/*
 * Parcelable holder for a nullable list of ProviderResponseItem, which Gson fills from the
 * providers key, and whose entries may themselves be null. writeToParcel and RecentProviderCreator
 * share a nested flag format: a list presence flag, then the size, then a per-item flag followed
 * by the item body. Each item writes its own body through writeToParcel and is read back through
 * ProviderResponseItem.CREATOR. Equality and hashing defer to the list.
 */
package com.lorvonex.se7etak.home.domain.model;

import android.os.Parcel;

import com.lorvonex.se7etak.network_providers.provider_details.data.data.ProviderResponseItem;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecentProvider implements android.os.Parcelable {
	@SerializedName("providers")
	public final List<ProviderResponseItem> providers;
	public static final android.os.Parcelable.Creator<com.lorvonex.se7etak.home.domain.model.RecentProvider> CREATOR = new com.lorvonex.se7etak.home.domain.model.RecentProvider.RecentProviderCreator();

	public RecentProvider(List<ProviderResponseItem> providers) {
		super();
		this.providers = providers;
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object other) {
		boolean equal;
		if (this == other) {
			equal = true;
		} 
		else if (!(other instanceof RecentProvider)) {
			equal = false;
		} 
		else {
			// List equality is element by element and in order, so the same providers in a
			// different order are not equal.
			equal = Intrinsics.areEqual(providers, ((RecentProvider) other).providers);
		}
		return equal;
	}

	public int hashCode() {
		int i;
		if (providers == null) {
			i = 0;
		} 
		else {
			i = providers.hashCode();
		}
		return i;
	}

	public String toString() {
		return new StringBuilder().append("RecentProvider(providers=").append(providers).append(')').toString();
	}

	/**
	 * Example: the list [a, null] writes 1, 2, 1, a's body, 0. An empty list writes 1, 0, and a
	 * null list writes only 0.
	 */
	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		List<ProviderResponseItem> list = providers;
		if (list == null) {
			out.writeInt(0);
		} 
		else {
			// presence marker, then size, then each nullable item
			out.writeInt(1);
			out.writeInt(list.size());
			Iterator<ProviderResponseItem> iterator = list.iterator();
			while (iterator.hasNext()) {
				ProviderResponseItem item = iterator.next();
				if (item == null) {
					out.writeInt(0);
				} 
				else {
					out.writeInt(1);
					item.writeToParcel(out, flags);
				}
			}
		}
	}

	public static final class RecentProviderCreator implements android.os.Parcelable.Creator<com.lorvonex.se7etak.home.domain.model.RecentProvider> {
		public com.lorvonex.se7etak.home.domain.model.RecentProvider createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			ArrayList list = null;
			// When the flag is zero the list stays null, which keeps a null list distinct from an
			// empty one after the round trip.
			if (parcel.readInt() != 0) {
				int size = parcel.readInt();
				list = new ArrayList<>(size);
				// The loop runs exactly size times, and a size of 0 gives an empty list. Each item
				// must read exactly what it wrote, or every later read from the parcel is
				// misaligned.
				for (int index = 0; index != size; ++index) {
					// The per-item flag restores null entries in their original positions.
					list.add(parcel.readInt() == 0 ? null : ProviderResponseItem.CREATOR.createFromParcel(parcel));
				}
			}
			return new RecentProvider(list);
		}

		public com.lorvonex.se7etak.home.domain.model.RecentProvider[] newArray(int size) {
			return new RecentProvider[size];
		}
	}
}
