/*
 * Holds a walking target (daily and weekly goals plus a quote), read from JSON by the
 * @SerializedName keys and passed as a Parcelable. Each nullable goal is parcelled as a presence
 * flag, followed by the value when one is present. The creator reads the flags and values back in
 * the same order, then the quote string. equals, hashCode and toString cover all three fields.
 */
package com.lorvonex.se7etak.emr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class WalkingModel implements Parcelable{
    public static final Parcelable.Creator<WalkingModel> CREATOR = new WalkingModelCreator();
    @SerializedName("dailyGoal")
    public final Integer dailyGoal;
    @SerializedName("weeklyGoal")
    public final Integer weeklyGoal;
    @SerializedName("quote")
    public final String quote;
    /**
     * Stores the arguments without checks, so any field may be null.
     */
    public WalkingModel(Integer dailyGoal, Integer weeklyGoal, String quote)
    {
        this.dailyGoal=dailyGoal;
        this.weeklyGoal=weeklyGoal;
        this.quote=quote;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Example: dailyGoal 5000 and weeklyGoal null write 1, 5000, 0, and then the quote.
        if (dailyGoal == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(dailyGoal.intValue());
        }
        if (weeklyGoal == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(weeklyGoal.intValue());
        }
        parcel.writeString(quote);
    }

    public static final class WalkingModelCreator implements Parcelable.Creator
    {
        @Override
        public WalkingModel createFromParcel(Parcel parcel)
        {
            Integer num;
            Integer num2;

            // Each flag is read before deciding whether a value follows. The order daily, weekly,
            // quote must stay in step with writeToParcel.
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
            String readString = parcel.readString();
            return new WalkingModel(num, num2, readString);
        }

        @Override
        public WalkingModel[] newArray(int i)
        {
            return new WalkingModel[i];
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this==obj) return true;
        if(!(obj instanceof WalkingModel)) return false;
        WalkingModel walkingModel = (WalkingModel) obj;
        // areEqual treats two nulls as equal, so a missing goal on both sides still compares
        // equal.
        if(!Intrinsics.areEqual(dailyGoal,walkingModel.dailyGoal)) return false;
        if(!Intrinsics.areEqual(weeklyGoal,walkingModel.weeklyGoal)) return false;
        if(!Intrinsics.areEqual(quote,walkingModel.quote)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        // Example: dailyGoal 10, weeklyGoal 20 and a null quote give (10*31 + 20)*31 + 0 = 10230.
        Integer num = dailyGoal;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = weeklyGoal;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str = quote;
        return hashCode2 + (str == null ? 0 : str.hashCode());
    }
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WalkingModel(dailyGoal=");
        sb.append(dailyGoal);
        sb.append(", weeklyGoal=");
        sb.append(weeklyGoal);
        sb.append(", quote=");
        sb.append(quote);
        sb.append(')');
        return sb.toString();
    }
}
