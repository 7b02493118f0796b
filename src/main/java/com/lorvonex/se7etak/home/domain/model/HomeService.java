/*
 * Immutable value object for one home-screen service entry. Gson fills it from JSON keys, and
 * Android passes it between components as a Parcelable. equals and hashCode cover all seven
 * fields. writeToParcel and HomeServiceCreator.createFromParcel must handle the fields in the same
 * order. Each nullable Integer goes into the parcel as a 0/1 presence flag, followed by the value
 * only when the flag is 1.
 */
package com.lorvonex.se7etak.home.domain.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class HomeService implements android.os.Parcelable {
	@SerializedName("id")
	public final Integer id;
	@SerializedName("name")
	public final String name;
	@SerializedName("picture")
	public final String picture;
	@SerializedName("routeId")
	public final Integer routeId;
	@SerializedName("routeName")
	public final String routeName;
	@SerializedName("shortDescription")
	public final String shortDescription;
	/**
	 * Gson skips transient fields by default, so JSON never sets or emits this field. It still
	 * travels through the parcel as its enum name.
	 */
	public final transient com.lorvonex.se7etak.home.domain.model.HomeServiceViewType viewType;
	/**
	 * Android looks up this static CREATOR to rebuild instances from a Parcel.
	 */
	public static final android.os.Parcelable.Creator<com.lorvonex.se7etak.home.domain.model.HomeService> CREATOR = new com.lorvonex.se7etak.home.domain.model.HomeService.HomeServiceCreator();

	public HomeService(Integer id, String name, String picture, Integer routeId, String routeName, String shortDescription, com.lorvonex.se7etak.home.domain.model.HomeServiceViewType viewType) {
		super();
		// viewType must be non-null because hashCode and writeToParcel dereference it unchecked; a
		// null here throws right away.
		Intrinsics.checkNotNullParameter(viewType,"viewType");
		this.id = id;
		this.name = name;
		this.picture = picture;
		this.routeId = routeId;
		this.routeName = routeName;
		this.shortDescription = shortDescription;
		this.viewType = viewType;
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * Compares the fields in declaration order and stops at the first mismatch.
	 * Intrinsics.areEqual treats two nulls as equal, and the enum is compared by identity because
	 * each constant is a single instance.
	 */
	public boolean equals(Object other) {
		boolean equal;
		if (this == other) {
			equal = true;
		} 
		else if (!(other instanceof HomeService)) {
			equal = false;
		} 
		else if (!Intrinsics.areEqual(id, ((HomeService) other).id)) {
			equal = false;
		} 
		else if (!Intrinsics.areEqual(name, ((HomeService) other).name)) {
			equal = false;
		} 
		else if (!Intrinsics.areEqual(picture, ((HomeService) other).picture)) {
			equal = false;
		} 
		else if (!Intrinsics.areEqual(routeId, ((HomeService) other).routeId)) {
			equal = false;
		} 
		else if (!Intrinsics.areEqual(routeName, ((HomeService) other).routeName)) {
			equal = false;
		} 
		else if (!Intrinsics.areEqual(shortDescription, ((HomeService) other).shortDescription)) {
			equal = false;
		} 
		else {
			equal = viewType == ((HomeService) other).viewType;
		}
		return equal;
	}

	/**
	 * Uses the usual 31-multiplier polynomial, with a null field counting as 0. For example, if
	 * all six nullable fields are null, every step stays 0 and the result is just
	 * viewType.hashCode().
	 */
	public int hashCode() {
		int i;
		if (id == null) {
			i = 0;
		} 
		else {
			i = id.hashCode();
		}
		int result = i * 31;
		if (name == null) {
			i = 0;
		} 
		else {
			i = name.hashCode();
		}
		result = (result + i) * 31;
		if (picture == null) {
			i = 0;
		} 
		else {
			i = picture.hashCode();
		}
		result = (result + i) * 31;
		if (routeId == null) {
			i = 0;
		} 
		else {
			i = routeId.hashCode();
		}
		result = (result + i) * 31;
		if (routeName == null) {
			i = 0;
		} 
		else {
			i = routeName.hashCode();
		}
		result = (result + i) * 31;
		if (shortDescription == null) {
			i = 0;
		} 
		else {
			i = shortDescription.hashCode();
		}
		int combined = result + i;
		i = viewType.hashCode();
		return combined * 31 + i;
	}

	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("HomeService(id=").append(id).append(", name=").append(name).append(", picture=").append(picture).append(", routeId=").append(routeId).append(", routeName=").append(routeName).append(", shortDescription=").append(shortDescription).append(", viewType=").append(viewType).append(')');
		return builder.toString();
	}

	/**
	 * Layout: id flag and value, name, picture, routeId flag and value, routeName,
	 * shortDescription, viewType name. An id of 5 writes the ints 1 then 5; a null id writes only
	 * 0.
	 */
	public void writeToParcel(Parcel out, int flags) {
		Integer value;
		Intrinsics.checkNotNullParameter(out, "out");
		value = id;
		if (value == null) {
			out.writeInt(0);
		} 
		else {
			out.writeInt(1);
			out.writeInt(value.intValue());
		}
		out.writeString(name);
		out.writeString(picture);
		value = routeId;
		if (value == null) {
			out.writeInt(0);
		} 
		else {
			out.writeInt(1);
			out.writeInt(value.intValue());
		}
		out.writeString(routeName);
		out.writeString(shortDescription);
		// The enum is stored by name so valueOf can restore it. Renaming a constant breaks parcels
		// that were written with the old name.
		out.writeString(viewType.name());
	}

	public static final class HomeServiceCreator implements android.os.Parcelable.Creator<com.lorvonex.se7etak.home.domain.model.HomeService> {
		public com.lorvonex.se7etak.home.domain.model.HomeService createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Java evaluates the arguments left to right, so the reads run in exactly the write
			// order. Each ternary reads its flag first and reads a value only when the flag is
			// nonzero.
			return new HomeService(parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readString(), com.lorvonex.se7etak.home.domain.model.HomeServiceViewType.valueOf(parcel.readString()));
		}

		public com.lorvonex.se7etak.home.domain.model.HomeService[] newArray(int size) {
			return new HomeService[size];
		}
	}
}
