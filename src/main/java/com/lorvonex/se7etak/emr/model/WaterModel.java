/*
 * Holds a water-intake goal and the amount achieved, both nullable Integers, read from JSON by the
 * @SerializedName keys and passed as a Parcelable. Each value is written as a flag, either 1
 * followed by the value or 0 alone for null. The creator reads them back with goal first, and
 * equals, hashCode and toString compare both fields.
 */
package com.lorvonex.se7etak.emr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WaterModel implements Parcelable{
    public static final Parcelable.Creator<WaterModel> CREATOR = new WaterModelCreator();
    @SerializedName("goal")
    public final Integer goal;
    @SerializedName("achieved")
    public final Integer achieved;
    /**
     * Values are stored unchecked, and achieved is never compared with goal.
     */
    public WaterModel(Integer goal, Integer achieved)
    {
        this.goal = goal;
        this.achieved = achieved;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Example: goal 8 and achieved null write 1, 8, 0.
        if (goal == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(goal.intValue());
        }
        if (achieved == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(achieved.intValue());
        }
    }

    public static final class WaterModelCreator implements Parcelable.Creator
    {
        @Override
        public WaterModel createFromParcel(Parcel parcel)
        {
            Integer num;
            Integer num2;
            // Must read in writeToParcel's order, taking goal's flag and value before achieved's.
            if (parcel.readInt() == 0) {
                num = null;
            } else {
                num = Integer.valueOf(parcel.readInt());
            }
            if (parcel.readInt() == 0) {
                num2 = null;
            } else {
                num2 = Integer.valueOf(parcel.readInt());
            }
            return new WaterModel(num, num2);
        }

        @Override
        public WaterModel[] newArray(int i)
        {
            return new WaterModel[i];
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this==obj) return true;
        if(!(obj instanceof WaterModel)) return false;
        WaterModel waterModel = (WaterModel) obj;
        // Null-safe comparison, so two models with both fields null are equal.
        if(!Intrinsics.areEqual(goal,waterModel.goal)) return false;
        if(!Intrinsics.areEqual(achieved,waterModel.achieved)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Example: goal 8 and achieved 3 give 8*31 + 3 = 251; a null field counts as 0.
        Integer num = goal;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = achieved;
        return hashCode + (num2 == null ? 0 : num2.hashCode());
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WaterModel(goal=");
        sb.append(goal);
        sb.append(", achieved=");
        sb.append(achieved);
        sb.append(')');
        return sb.toString();
    }
}
