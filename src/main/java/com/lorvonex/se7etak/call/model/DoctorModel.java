/*
 * Carries one doctor between Gson-parsed responses and the booking screens. Instances come either
 * from Gson, which fills the fields named by @SerializedName, or from CREATOR, which rebuilds one
 * through the private Parcel constructor; there is no other constructor. writeToParcel and that
 * constructor must stay in step: both walk the same twenty-eight fields in the same order, with
 * matching write and read methods.
 */
package com.lorvonex.se7etak.call.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A doctor as the doctors, doctor-profile and appointment endpoints return it: profile, fees,
 * follow-up and subscription state of the signed-in patient. Passed between the booking screens
 * as a Parcelable (navigation arguments, "doctor_model_key"). A subscription's next session sets the
 * remaining days and sessions and the expiry before opening the booking journey.
 */
public final class DoctorModel implements Parcelable {
    /**
     * Primitive, unlike the other numbers and flags, which are boxed so they can be null and
     * travel through writeValue.
     */
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("title")
    public final String title;
    @SerializedName("specialityName")
    public final String specialityName;
    @SerializedName("description")
    public final String description;
    @SerializedName("imagePath")
    public final String imagePath;
    @SerializedName("typeId")
    public final Integer typeId;
    @SerializedName("shareLink")
    public final String shareLink;
    @SerializedName("fees")
    public final Double fees;
    @SerializedName("followUpFees")
    public final Double followUpFees;
    @SerializedName("subscriptionFees")
    public final Double subscriptionFees;
    @SerializedName("acceptPromoCodes")
    public final Boolean acceptPromoCodes;
    /**
     * DoctorAdapter treats null like false; it then shows nearestAvailableDateTimeMessage instead
     * of the formatted nearestAvailableDateTime.
     */
    @SerializedName("isAppointmentsAvailable")
    public final Boolean isAppointmentsAvailable;
    @SerializedName("nearestAvailableDateTime")
    public final String nearestAvailableDateTime;
    @SerializedName("nearestAvailableDateTimeMessage")
    public final String nearestAvailableDateTimeMessage;
    @SerializedName("isDoctorOffersSubscription")
    public final Boolean isDoctorOffersSubscription;
    @SerializedName("isPatientSubscribed")
    public final Boolean isPatientSubscribed;
    @SerializedName("subscriptionPaymentStatus")
    public final Boolean subscriptionPaymentStatus;
    @SerializedName("isPatientHaveFollowUp")
    public final Boolean isPatientHaveFollowUp;
    @SerializedName("followUpExpiryDate")
    public final String followUpExpiryDate;
    @SerializedName("totalSessions")
    public final Integer totalSessions;
    @SerializedName("subscriptionTotalDays")
    public final Integer subscriptionTotalDays;
    /**
     * Not final, unlike the surrounding fields, so these subscription values can be overwritten on
     * an existing instance. A copy passed through a Parcel keeps the values present when it was
     * written.
     */
    @SerializedName("subscriptionRemainingDays")
    public Integer subscriptionRemainingDays;
    @SerializedName("subscriptionRemainingSessions")
    public Integer subscriptionRemainingSessions;
    @SerializedName("subscribeExpiryDate")
    public String subscribeExpiryDate;
    /**
     * DoctorAdapter shows the app badge only when this is true.
     */
    @SerializedName("se7etakDrFlag")
    public final Boolean se7etakDrFlag;
    @SerializedName("redirectToStepTwo")
    public final Boolean redirectToStepTwo;
    @SerializedName("redirectToStepThree")
    public final Boolean redirectToStepThree;

    /**
     * Reads in exactly the order writeToParcel writes, since a Parcel carries no field names.
     * Adding or swapping a read here without the matching write shifts every later field; for
     * example, swapping the first two Double reads would give fees the follow-up price.
     */
    private DoctorModel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        title = in.readString();
        specialityName = in.readString();
        description = in.readString();
        imagePath = in.readString();
        // readValue reads the type tag that writeValue stored. A null written there comes back as
        // null, and a value comes back as the boxed type cast here.
        typeId = (Integer) in.readValue(Integer.class.getClassLoader());
        shareLink = in.readString();
        fees = (Double) in.readValue(Double.class.getClassLoader());
        followUpFees = (Double) in.readValue(Double.class.getClassLoader());
        subscriptionFees = (Double) in.readValue(Double.class.getClassLoader());
        acceptPromoCodes = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isAppointmentsAvailable = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readString returns null for a string written as null, so empty fields stay null rather
        // than becoming text.
        nearestAvailableDateTime = in.readString();
        nearestAvailableDateTimeMessage = in.readString();
        isDoctorOffersSubscription = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isPatientSubscribed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        subscriptionPaymentStatus = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isPatientHaveFollowUp = (Boolean) in.readValue(Boolean.class.getClassLoader());
        followUpExpiryDate = in.readString();
        totalSessions = (Integer) in.readValue(Integer.class.getClassLoader());
        subscriptionTotalDays = (Integer) in.readValue(Integer.class.getClassLoader());
        subscriptionRemainingDays = (Integer) in.readValue(Integer.class.getClassLoader());
        subscriptionRemainingSessions = (Integer) in.readValue(Integer.class.getClassLoader());
        subscribeExpiryDate = in.readString();
        se7etakDrFlag = (Boolean) in.readValue(Boolean.class.getClassLoader());
        redirectToStepTwo = (Boolean) in.readValue(Boolean.class.getClassLoader());
        redirectToStepThree = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Strings go through writeString and boxed fields through writeValue, which records a type
        // tag so that null round-trips; only id uses writeInt.
        out.writeInt(id);
        out.writeString(name);
        out.writeString(title);
        out.writeString(specialityName);
        out.writeString(description);
        out.writeString(imagePath);
        out.writeValue(typeId);
        out.writeString(shareLink);
        out.writeValue(fees);
        out.writeValue(followUpFees);
        out.writeValue(subscriptionFees);
        out.writeValue(acceptPromoCodes);
        out.writeValue(isAppointmentsAvailable);
        out.writeString(nearestAvailableDateTime);
        out.writeString(nearestAvailableDateTimeMessage);
        out.writeValue(isDoctorOffersSubscription);
        out.writeValue(isPatientSubscribed);
        out.writeValue(subscriptionPaymentStatus);
        out.writeValue(isPatientHaveFollowUp);
        out.writeString(followUpExpiryDate);
        out.writeValue(totalSessions);
        out.writeValue(subscriptionTotalDays);
        out.writeValue(subscriptionRemainingDays);
        out.writeValue(subscriptionRemainingSessions);
        out.writeString(subscribeExpiryDate);
        out.writeValue(se7etakDrFlag);
        out.writeValue(redirectToStepTwo);
        out.writeValue(redirectToStepThree);
    }

    @Override
    public int describeContents() {
        // Zero, because none of the fields holds a file descriptor.
        return 0;
    }

    /**
     * Android looks up this static field by the name CREATOR when unparcelling, for instance a
     * navigation argument of this type.
     */
    public static final Parcelable.Creator<DoctorModel> CREATOR = new Parcelable.Creator<DoctorModel>() {
        @Override
        public DoctorModel createFromParcel(Parcel in) {
            return new DoctorModel(in);
        }

        @Override
        public DoctorModel[] newArray(int size) {
            // Lets the framework build typed arrays when a DoctorModel[] is unparcelled.
            return new DoctorModel[size];
        }
    };
}
