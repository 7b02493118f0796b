/*
 * Carries an integer error code, an optional message and an optional list of reason strings, and
 * can travel through a Parcel. writeToParcel writes code, then message, then the list, and
 * Creator.createFromParcel reads them back in that same order, so the two must change together.
 * equals and hashCode both cover all three fields, so two errors with equal fields count as the
 * same value. The masked constructor fills the defaults for any fields whose bits are set.
 */
package com.lorvonex.core_mvi.presentation.view_state;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppError implements android.os.Parcelable {
    @org.jetbrains.annotations.NotNull()
    public static final android.os.Parcelable.Creator<com.lorvonex.core_mvi.presentation.view_state.AppError> CREATOR = new Creator();
    public final int code;
    @org.jetbrains.annotations.Nullable()
    public final java.lang.String message;
    @org.jetbrains.annotations.Nullable()
    public final java.util.List<java.lang.String> reason;

    // Each bit set in mask replaces the matching argument with its default value.
    public AppError(int code, String message, List<String> reason, int mask) {
        // Bit 1 is the code, bit 2 the message, bit 4 the reason; for example mask 5 resets code
        // to 0 and reason to null but keeps the given message.
        this.code = (mask & 1) != 0 ? 0 : code;
        this.message = (mask & 2) != 0 ? "" : message;
        this.reason = (mask & 4) != 0 ? null : reason;
    }

    public AppError() {
        // Mask 7 sets all three bits, so the null arguments here are ignored: code becomes 0,
        // reason null, and message the empty default rather than null.
        this(0, null, null, 7);
    }

    public AppError(int code, @org.jetbrains.annotations.Nullable()
    java.lang.String message, @org.jetbrains.annotations.Nullable()
    java.util.List<java.lang.String> reason) {
        this.code = code;
        this.message = message;
        this.reason = reason;
    }

    @java.lang.Override()
    public int describeContents() {
        return 0;
    }

    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeStringList(reason);
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppError)) {
            return false;
        }
        AppError error = (AppError) other;
        if (code != error.code) {
            return false;
        }
        if (!Intrinsics.areEqual(message, error.message)) {
            return false;
        }
        return Intrinsics.areEqual(reason, error.reason);
    }

    @java.lang.Override()
    public int hashCode() {
        // Folds the fields with the factor 31: for code 2, message null and reason null the result
        // is (2*31 + 0)*31 + 0 = 1922.
        int result = Integer.hashCode(code) * 31;
        result = (result + (message == null ? 0 : message.hashCode())) * 31;
        return result + (reason == null ? 0 : reason.hashCode());
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        return new StringBuilder("AppError(code=").append(code).append(", message=").append(message).append(", reason=").append(reason).append(')').toString();
    }

    public static final class Creator implements Parcelable.Creator<AppError> {
        @Override
        public AppError createFromParcel(Parcel parcel) {
            // Reads must match the write order in writeToParcel: int, string, then string list.
            return new AppError(parcel.readInt(), parcel.readString(), parcel.createStringArrayList());
        }

        @Override
        public AppError[] newArray(int size) {
            return new AppError[size];
        }
    }
}
