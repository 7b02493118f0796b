/*
 * Describes a program together with its optional subscription, its product list and its benefit
 * list, mapped from JSON by Gson and passed between Android components as a Parcelable.
 * writeToParcel writes the nested PSPSubscriptionModel and each ProductModel and BenefitModel
 * through their own writeToParcel. ProgramModelCreator reads them back through the matching
 * CREATOR objects, so this class's parcel layout includes the layouts of those three types. A
 * change to a nested model's parcel order therefore also changes how this class must be read.
 * equals and hashCode cover all twelve fields, nested models and lists included, by value.
 */
package com.lorvonex.se7etak.psp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelListReader;
import app.parcel.ParcelListWriter;
import app.util2.HashCombiner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProgramModel implements Parcelable {
    public static final Parcelable.Creator<ProgramModel> CREATOR = new ProgramModelCreator();
    /**
     * Null when absent; in the parcel it is preceded by 0 or 1, and when present its own fields
     * follow inline.
     */
    @SerializedName("subscription")
    public final PSPSubscriptionModel subscription;
    /**
     * A primitive int, so it has no presence flag in the parcel and is compared with !=.
     */
    @SerializedName("id")
    public final int programId;
    @SerializedName("name")
    public final String name;
    @SerializedName("imagePath")
    public final String imagePath;
    /**
     * Nullable list; the creator keeps null and empty apart, with null as a lone 0 and empty as a
     * nonzero flag with count 0.
     */
    @SerializedName("products")
    public final List<ProductModel> products;
    @SerializedName("shortDescription")
    public final String shortDescription;
    @SerializedName("longDescription")
    public final String longDescription;
    @SerializedName("benefits")
    public final List<BenefitModel> benefits;
    @SerializedName("expirationDate")
    public final String expirationDate;
    @SerializedName("consentFormPath")
    public final String consentFormPath;
    @SerializedName("consents")
    public final String consents;
    @SerializedName("hotline")
    public final String hotline;

    public static final class ProgramModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList<ProductModel> products;
            ArrayList<BenefitModel> benefits;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Calls the nested creator only when the flag is nonzero, so the nested model's fields
            // are read in place from the same parcel.
            PSPSubscriptionModel subscription = parcel.readInt() == 0 ? null : PSPSubscriptionModel.CREATOR.createFromParcel(parcel);
            int programId = parcel.readInt();
            String name = parcel.readString();
            String imagePath = parcel.readString();
            if (parcel.readInt() == 0) {
                products = null;
            } else {
                int productCount = parcel.readInt();
                // A negative productCount makes the ArrayList constructor throw; a count of 0
                // skips the loop and leaves an empty list.
                products = new ArrayList<>(productCount);
                int productIndex = 0;
                // Each call reads one product into the list and returns the next index.
                while (productIndex != productCount) {
                    productIndex = ParcelListReader.readItem(ProductModel.CREATOR, parcel, products, productIndex, 1);
                }
            }
            String shortDescription = parcel.readString();
            String longDescription = parcel.readString();
            if (parcel.readInt() == 0) {
                benefits = null;
            } else {
                // Same layout as the product list: a nonzero flag, a count, then that many
                // BenefitModel bodies read through BenefitModel.CREATOR.
                int benefitCount = parcel.readInt();
                benefits = new ArrayList<>(benefitCount);
                int benefitIndex = 0;
                while (benefitIndex != benefitCount) {
                    benefitIndex = ParcelListReader.readItem(BenefitModel.CREATOR, parcel, benefits, benefitIndex, 1);
                }
            }
            return new ProgramModel(subscription, programId, name, imagePath, products, shortDescription, longDescription, benefits, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new ProgramModel[size];
        }
    }

    /**
     * Keeps both lists and the subscription by reference, with no copies or null checks.
     */
    public ProgramModel(PSPSubscriptionModel subscription, int programId, String name, String imagePath, List<ProductModel> products, String shortDescription, String longDescription, List<BenefitModel> benefits, String expirationDate, String consentFormPath, String consents, String hotline) {
        this.subscription = subscription;
        this.programId = programId;
        this.name = name;
        this.imagePath = imagePath;
        this.products = products;
        this.shortDescription = shortDescription;
        this.longDescription = longDescription;
        this.benefits = benefits;
        this.expirationDate = expirationDate;
        this.consentFormPath = consentFormPath;
        this.consents = consents;
        this.hotline = hotline;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Equality is by value all the way down: the subscription uses PSPSubscriptionModel.equals,
     * and the lists compare element by element through ProductModel.equals and
     * BenefitModel.equals.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramModel)) {
            return false;
        }
        ProgramModel programModel = (ProgramModel) other;
        if (!Intrinsics.areEqual(this.subscription, programModel.subscription)) {
            return false;
        }
        if (this.programId != programModel.programId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, programModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imagePath, programModel.imagePath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.products, programModel.products)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, programModel.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longDescription, programModel.longDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.benefits, programModel.benefits)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationDate, programModel.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consentFormPath, programModel.consentFormPath)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consents, programModel.consents)) {
            return false;
        }
        return Intrinsics.areEqual(this.hotline, programModel.hotline);
    }

    /**
     * Uses the same ×31 chain as the other models, with nulls counting as 0, except that programId
     * goes through HashCombiner.combineHash; hotline is added last with no multiply.
     */
    public int hashCode() {
        PSPSubscriptionModel subscription = this.subscription;
        int lastHash = 0;
        int hashCode = (subscription == null ? 0 : subscription.hashCode()) * 31;
        int hashCode2 = HashCombiner.combineHash(this.programId, hashCode, 31);
        String name = this.name;
        int hashCode3 = (hashCode2 + (name == null ? 0 : name.hashCode())) * 31;
        String imagePath = this.imagePath;
        int hashCode4 = (hashCode3 + (imagePath == null ? 0 : imagePath.hashCode())) * 31;
        List<ProductModel> products = this.products;
        int hashCode5 = (hashCode4 + (products == null ? 0 : products.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        int hashCode6 = (hashCode5 + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        String longDescription = this.longDescription;
        int hashCode7 = (hashCode6 + (longDescription == null ? 0 : longDescription.hashCode())) * 31;
        List<BenefitModel> benefits = this.benefits;
        int hashCode8 = (hashCode7 + (benefits == null ? 0 : benefits.hashCode())) * 31;
        String expirationDate = this.expirationDate;
        int hashCode9 = (hashCode8 + (expirationDate == null ? 0 : expirationDate.hashCode())) * 31;
        String consentFormPath = this.consentFormPath;
        int hashCode10 = (hashCode9 + (consentFormPath == null ? 0 : consentFormPath.hashCode())) * 31;
        String consents = this.consents;
        int hashCode11 = (hashCode10 + (consents == null ? 0 : consents.hashCode())) * 31;
        String hotline = this.hotline;
        if (hotline != null) {
            lastHash = hotline.hashCode();
        }
        return hashCode11 + lastHash;
    }

    /**
     * Labels consents as consentForm and hotline as hotLine, so the printed names differ from both
     * the field and the JSON names; nested models print through their own toString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("ProgramModel(subscription=");
        builder.append(this.subscription);
        builder.append(", id=");
        builder.append(this.programId);
        builder.append(", name=");
        builder.append(this.name);
        builder.append(", imagePath=");
        builder.append(this.imagePath);
        builder.append(", products=");
        builder.append(this.products);
        builder.append(", shortDescription=");
        builder.append(this.shortDescription);
        builder.append(", longDescription=");
        builder.append(this.longDescription);
        builder.append(", benefits=");
        builder.append(this.benefits);
        builder.append(", expirationDate=");
        builder.append(this.expirationDate);
        builder.append(", consentFormPath=");
        builder.append(this.consentFormPath);
        builder.append(", consentForm=");
        builder.append(this.consents);
        builder.append(", hotLine=");
        return builder.append(this.hotline).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Nullable values are preceded by a 0/1 presence flag.
        if (this.subscription == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            this.subscription.writeToParcel(parcel, flags);
        }
        parcel.writeInt(this.programId);
        parcel.writeString(this.name);
        parcel.writeString(this.imagePath);
        List<ProductModel> products = this.products;
        if (products == null) {
            parcel.writeInt(0);
        } else {
            Iterator<?> productIterator = ParcelListWriter.writeList(parcel, 1, products);
            while (productIterator.hasNext()) {
                ((ProductModel) productIterator.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.shortDescription);
        parcel.writeString(this.longDescription);
        List<BenefitModel> benefits = this.benefits;
        if (benefits == null) {
            parcel.writeInt(0);
        } else {
            Iterator<?> benefitIterator = ParcelListWriter.writeList(parcel, 1, benefits);
            while (benefitIterator.hasNext()) {
                ((BenefitModel) benefitIterator.next()).writeToParcel(parcel, flags);
            }
        }
        // These four strings need no flag because Parcel.writeString encodes null itself; their
        // order must match the last four constructor arguments in the creator.
        parcel.writeString(this.expirationDate);
        parcel.writeString(this.consentFormPath);
        parcel.writeString(this.consents);
        parcel.writeString(this.hotline);
    }
}
