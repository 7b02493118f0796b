/*
 * Holds one vitals record as exchanged in JSON through Gson, using the SerializedName keys, and as
 * passed between Android components as a Parcelable. Sixteen fields make up the record. equals,
 * hashCode, toString and the parcel format all cover exactly those sixteen, in declaration order.
 * The three transient form-only fields are skipped by all of these and, by default, by Gson.
 * writeToParcel and QuadeVelCreator.createFromParcel must agree on field order and on the
 * presence-flag encoding of the Integer and Boolean fields, since the parcel carries no field
 * names.
 */
package com.lorvonex.se7etak.emr.vital.presentation.quadevel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import app.parcel.ParcelIntWriter;

import app.parcel.ParcelBooleanWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class QuadeVel implements Parcelable {

    /**
     * id is mutable and boxed, like the other Integer and Boolean fields, so a record without an
     * id keeps null rather than 0. The parcel marks such nulls with a lone 0 flag.
     */
    @SerializedName("id")
    public Integer id;

    @SerializedName("doctorName")
    public final String doctorName;

    @SerializedName("addedBy")
    public final String addedBy;

    // the readings stay null until entered
    @SerializedName("bloodPressure")
    @Nullable public String bloodPressure;

    @SerializedName("creationDate")
    public final String creationDate;

    @SerializedName("emergencyContact")
    public final String emergencyContact;

    @SerializedName("heartRate")
    @Nullable public String heartRate;

    @SerializedName("height")
    @Nullable public String height;

    @SerializedName("isAlcoholic")
    public Boolean isAlcoholic;

    @SerializedName("isSmoker")
    public Boolean isSmoker;

    @SerializedName("oxygenSaturation")
    @Nullable public String oxygenSaturation;

    @SerializedName("respiratoryRate")
    @Nullable public String respiratoryRate;

    @SerializedName("temperature")
    @Nullable public String temperature;

    @SerializedName("weight")
    @Nullable public String weight;

    @SerializedName("randomBloodSugar")
    @Nullable public String randomBloodSugar;

    /**
     * channel is final and set only through a constructor; it is the last value in the parcel.
     */
    @SerializedName("channel")
    public final Integer channel;

    // Set by the vitals form only (its mood and pregnancy questions, and the record's last update
    // when opened for editing); not part of the record sent.
    public transient Boolean isMoodAffected;

    public transient Boolean isPregnant;

    public transient String lastUpdate;

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel; it must stay a
     * public static field named CREATOR.
     */
    public static final Parcelable.Creator<QuadeVel> CREATOR = new QuadeVelCreator();

    public QuadeVel() {
        // 65535 sets every bit from 0 to 15, including 256 and 512. So a new record has
        // isAlcoholic and isSmoker set to false and every other field null.
        this((Integer)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Boolean)null, (Boolean)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Integer)null, 65535);
    }

    /**
     * Assigns every argument as given, with no null checks; the parcel creator builds records
     * through this constructor.
     */
    public QuadeVel(Integer id, String doctorName, String addedBy, String bloodPressure, String creationDate, String emergencyContact, String heartRate, String height, Boolean isAlcoholic, Boolean isSmoker, String oxygenSaturation, String respiratoryRate, String temperature, String weight, String randomBloodSugar, Integer channel) {
        this.id = id;
        this.doctorName = doctorName;
        this.addedBy = addedBy;
        this.bloodPressure = bloodPressure;
        this.creationDate = creationDate;
        this.emergencyContact = emergencyContact;
        this.heartRate = heartRate;
        this.height = height;
        this.isAlcoholic = isAlcoholic;
        this.isSmoker = isSmoker;
        this.oxygenSaturation = oxygenSaturation;
        this.respiratoryRate = respiratoryRate;
        this.temperature = temperature;
        this.weight = weight;
        this.randomBloodSugar = randomBloodSugar;
        this.channel = channel;
    }

    // Every field starts as null; only isAlcoholic and isSmoker become false when their mask bits are set.
    public QuadeVel(Integer id, String doctorName, String addedBy, String bloodPressure, String creationDate, String emergencyContact, String heartRate, String height, Boolean isAlcoholic, Boolean isSmoker, String oxygenSaturation, String respiratoryRate, String temperature, String weight, String randomBloodSugar, Integer channel, int defMask) {
        // With a mask of 256 alone, isAlcoholic becomes false and isSmoker stays null, since 256 &
        // 512 is 0.
        this((Integer)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (defMask & 256) != 0 ? Boolean.FALSE : null, (defMask & 512) != 0 ? Boolean.FALSE : null, (String)null, (String)null, (String)null, (String)null, (String)null, (Integer)null);
    }

    /**
     * Compares the sixteen record fields one by one with null-safe Intrinsics.areEqual and stops
     * at the first difference. Records that differ only in isMoodAffected, isPregnant or
     * lastUpdate are equal.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof QuadeVel)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.id, ((QuadeVel)other).id)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.doctorName, ((QuadeVel)other).doctorName)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.addedBy, ((QuadeVel)other).addedBy)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.bloodPressure, ((QuadeVel)other).bloodPressure)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.creationDate, ((QuadeVel)other).creationDate)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.emergencyContact, ((QuadeVel)other).emergencyContact)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.heartRate, ((QuadeVel)other).heartRate)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.height, ((QuadeVel)other).height)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.isAlcoholic, ((QuadeVel)other).isAlcoholic)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.isSmoker, ((QuadeVel)other).isSmoker)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.oxygenSaturation, ((QuadeVel)other).oxygenSaturation)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.respiratoryRate, ((QuadeVel)other).respiratoryRate)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.temperature, ((QuadeVel)other).temperature)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.weight, ((QuadeVel)other).weight)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.randomBloodSugar, ((QuadeVel)other).randomBloodSugar)) {
                return false;
            }

            if (!Intrinsics.areEqual(this.channel, ((QuadeVel)other).channel)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Folds the same sixteen fields as equals with the usual multiply-by-31 chain, counting a null
     * as 0, so equal records hash alike. The last field, channel, is added without a final
     * multiply. A record whose sixteen fields are all null hashes to 0.
     */
    public int hashCode() {
        Integer number = this.id;
        int channelHash = 0;
        int result = (number == null ? 0 : number.hashCode()) * 31;
        String text = this.doctorName;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.addedBy;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.bloodPressure;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.creationDate;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.emergencyContact;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.heartRate;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.height;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        Boolean flag = this.isAlcoholic;
        result = (result + (flag == null ? 0 : flag.hashCode())) * 31;
        flag = this.isSmoker;
        result = (result + (flag == null ? 0 : flag.hashCode())) * 31;
        text = this.oxygenSaturation;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.respiratoryRate;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.temperature;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.weight;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        text = this.randomBloodSugar;
        result = (result + (text == null ? 0 : text.hashCode())) * 31;
        number = this.channel;
        if (number != null) {
            channelHash = number.hashCode();
        }

        return result + channelHash;
    }

    public String toString() {
        return "QuadeVel(id=" + this.id + ", doctorName=" + this.doctorName + ", addedBy=" + this.addedBy + ", bloodPressure=" + this.bloodPressure + ", creationDate=" + this.creationDate + ", emergencyContact=" + this.emergencyContact + ", heartRate=" + this.heartRate + ", height=" + this.height + ", isAlcoholic=" + this.isAlcoholic + ", isSmoker=" + this.isSmoker + ", oxygenSaturation=" + this.oxygenSaturation + ", respiratoryRate=" + this.respiratoryRate + ", temperature=" + this.temperature + ", weight=" + this.weight + ", randomBloodSugar=" + this.randomBloodSugar + ", channel=" + this.channel + ')';
    }

    public int describeContents() {
        // Returns 0 because the record writes no file descriptors into the parcel.
        return 0;
    }

    // Nullable values are written as a presence flag (0 or 1) followed by the value.
    public void writeToParcel(Parcel output, int flags) {
        // Rejects a null output before any value is written.
        Intrinsics.checkNotNullParameter(output, "out");
        // For id, the two Boolean flags and channel, null is written as a single 0 int, and a
        // present value goes through the helper with 1 as its flag. Strings instead rely on
        // Parcel.writeString, which handles null itself.
        Integer number = this.id;
        if (number == null) {
            output.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(output, 1, number);
        }

        // The seven strings from doctorName to height follow id in declaration order, and
        // createFromParcel reads them in that same order.
        output.writeString(this.doctorName);
        output.writeString(this.addedBy);
        output.writeString(this.bloodPressure);
        output.writeString(this.creationDate);
        output.writeString(this.emergencyContact);
        output.writeString(this.heartRate);
        output.writeString(this.height);
        Boolean flag = this.isAlcoholic;
        if (flag == null) {
            output.writeInt(0);
        } else {
            ParcelBooleanWriter.writeBoolean(output, 1, flag);
        }

        flag = this.isSmoker;
        if (flag == null) {
            output.writeInt(0);
        } else {
            ParcelBooleanWriter.writeBoolean(output, 1, flag);
        }

        output.writeString(this.oxygenSaturation);
        output.writeString(this.respiratoryRate);
        output.writeString(this.temperature);
        output.writeString(this.weight);
        output.writeString(this.randomBloodSugar);
        number = this.channel;
        if (number == null) {
            output.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(output, 1, number);
        }

    }

    public static final class QuadeVelCreator implements Parcelable.Creator<QuadeVel> {
        public QuadeVelCreator() {
        }

        public QuadeVel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates constructor arguments left to right, so the reads follow the write
            // order. A 0 flag yields null and skips the value read; otherwise the next int is the
            // value, and for the Boolean fields any nonzero int means true. The transient fields
            // are not in the parcel, so a rebuilt record has them null.
            return new QuadeVel(parcel.readInt() == 0 ? null : parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt() != 0, parcel.readInt() == 0 ? null : parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : parcel.readInt());
        }

        public QuadeVel[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Android to fill.
            return new QuadeVel[size];
        }
    }
}
