/*
 * Gathers the app's configuration data from one JSON payload into a single Parcelable object. It
 * holds complaint reasons, countries, tests, privacy and terms texts, doctor titles and types,
 * appointment notes, benefits, relations and key/value app configurations. The constructor rejects
 * null for the complaint reasons, the two policy texts and the appointment notes. writeToParcel
 * flattens the fields in declaration order, and ConfigurationsResponseCreator.createFromParcel
 * reads the same order back. Only tests and appConfigurations carry a presence flag. The other
 * lists are written as a bare size plus elements. Each nested model writes and reads its own part
 * through its own writeToParcel and CREATOR.
 */
package com.lorvonex.core.database.model.response;

import android.os.Parcel;
import android.os.Parcelable;


import com.lorvonex.core.database.model.AppointmentNotesModel;
import com.lorvonex.core.database.model.BenefitModel;
import com.lorvonex.core.database.model.ComplainsReasonsListsModel;
import com.lorvonex.core.database.model.CountryModel;
import com.lorvonex.core.database.model.DoctorTitleModel;
import com.lorvonex.core.database.model.DoctorTypeModel;
import com.lorvonex.core.database.model.PrivacyTermsModel;
import com.lorvonex.core.database.model.RelationModel;
import com.lorvonex.core.database.model.TestModel;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ConfigurationsResponse implements Parcelable {

    @SerializedName("complaintReasons")
    public final ComplainsReasonsListsModel complaintReasons;

    /**
     * Parcelled without a null flag, so after createFromParcel this list is never null, only
     * possibly empty.
     */
    @SerializedName("countries")
    public final List<CountryModel> countries;

    /**
     * The only single model here that may be null; it is parcelled behind a 0/1 flag.
     */
    @SerializedName("tests")
    public final TestModel tests;

    @SerializedName("privacyPolicy")
    public final PrivacyTermsModel privacyPolicy;

    @SerializedName("termsAndConditions")
    public final PrivacyTermsModel termsAndConditions;

    @SerializedName("doctorTitles")
    public final List<DoctorTitleModel> doctorTitles;

    @SerializedName("doctorTypes")
    public final List<DoctorTypeModel> doctorTypes;

    @SerializedName("appointmentNotes")
    public final AppointmentNotesModel appointmentNotes;

    @SerializedName("benefits")
    public final List<BenefitModel> benefits;

    @SerializedName("relations")
    public final List<RelationModel> relations;

    /**
     * Unlike the other fields this one is not final, so it can be replaced after construction,
     * which changes hashCode and equals results.
     */
    @SerializedName("appConfigurations")
    public List<AppConfiguration> appConfigurations;

    public ConfigurationsResponse(
            final ComplainsReasonsListsModel complainsReasons,
            final List<CountryModel> countries,
            final TestModel tests,
            final PrivacyTermsModel privacyPolicy,
            final PrivacyTermsModel termsAndConditions,
            final List<DoctorTitleModel> doctorTitles,
            final List<DoctorTypeModel> doctorTypes,
            final AppointmentNotesModel appointmentNotes,
            final List<BenefitModel> benefits,
            final List<RelationModel> relations,
            final List<AppConfiguration> appConfigurations
    ) {
        // Only these four parameters are checked; the call throws if any of them is null, before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(complainsReasons, "complainsReasons");
        Intrinsics.checkNotNullParameter(privacyPolicy, "privacyPolicy");
        Intrinsics.checkNotNullParameter(termsAndConditions, "termsAndConditions");
        Intrinsics.checkNotNullParameter(appointmentNotes, "appointmentNotes");

        this.complaintReasons = complainsReasons;
        this.countries = countries;
        this.tests = tests;
        this.privacyPolicy = privacyPolicy;
        this.termsAndConditions = termsAndConditions;
        this.doctorTitles = doctorTitles;
        this.doctorTypes = doctorTypes;
        this.appointmentNotes = appointmentNotes;
        this.benefits = benefits;
        this.relations = relations;
        this.appConfigurations = appConfigurations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConfigurationsResponse)) return false;

        ConfigurationsResponse that = (ConfigurationsResponse) o;

        // Every field is compared with the null-tolerant Intrinsics.areEqual, including the lists.
        if (!Intrinsics.areEqual(complaintReasons, that.complaintReasons)) return false;
        if (!Intrinsics.areEqual(countries, that.countries)) return false;
        if (!Intrinsics.areEqual(tests, that.tests)) return false;
        if (!Intrinsics.areEqual(privacyPolicy, that.privacyPolicy)) return false;
        if (!Intrinsics.areEqual(termsAndConditions, that.termsAndConditions)) return false;
        if (!Intrinsics.areEqual(doctorTitles, that.doctorTitles)) return false;
        if (!Intrinsics.areEqual(doctorTypes, that.doctorTypes)) return false;
        if (!Intrinsics.areEqual(appointmentNotes, that.appointmentNotes)) return false;
        if (!Intrinsics.areEqual(benefits, that.benefits)) return false;
        if (!Intrinsics.areEqual(relations, that.relations)) return false;
        return Intrinsics.areEqual(appConfigurations, that.appConfigurations);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over all eleven fields in declaration order. Only tests and
        // appConfigurations are guarded against null, and each contributes 0 when null.
        int result = complaintReasons.hashCode();
        result = 31 * result + countries.hashCode();
        result = 31 * result + (tests != null ? tests.hashCode() : 0);
        result = 31 * result + privacyPolicy.hashCode();
        result = 31 * result + termsAndConditions.hashCode();
        result = 31 * result + doctorTitles.hashCode();
        result = 31 * result + doctorTypes.hashCode();
        result = 31 * result + appointmentNotes.hashCode();
        result = 31 * result + benefits.hashCode();
        result = 31 * result + relations.hashCode();
        result = 31 * result + (appConfigurations != null ? appConfigurations.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "ConfigurationsResponse(" +
                "complainsReasons=" + complaintReasons +
                ", countries=" + countries +
                ", tests=" + tests +
                ", privacyPolicy=" + privacyPolicy +
                ", termsAndConditions=" + termsAndConditions +
                ", doctorTitles=" + doctorTitles +
                ", doctorTypes=" + doctorTypes +
                ", appointmentNotes=" + appointmentNotes +
                ", benefits=" + benefits +
                ", relations=" + relations +
                ", appConfigurations=" + appConfigurations +
                ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        // The complaint reasons go first with no flag, since the constructor guarantees they
        // exist.
        this.complaintReasons.writeToParcel(out, flags);

        // A list of 3 countries writes 3 and then three CountryModel payloads back to back; the
        // reader relies on that count to know where the next field starts.
        out.writeInt(countries.size()); Iterator countryIterator = countries.iterator();
        while (countryIterator.hasNext()) {
            ((CountryModel) countryIterator.next()).writeToParcel(out, flags);
        }

        TestModel model = this.tests;

        // Flag 0 alone means no tests. Flag 1 is followed by the whole TestModel layout, including
        // its own four list flags.
        if (model == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            model.writeToParcel(out, flags);
        }

        // The policy and terms texts use the same model type, so the order of these two writes is
        // the only thing that tells them apart when read back.
        this.privacyPolicy.writeToParcel(out, flags);
        this.termsAndConditions.writeToParcel(out, flags);

        out.writeInt(doctorTitles.size()); Iterator titleIterator = doctorTitles.iterator();
        while (titleIterator.hasNext()) {
            ((DoctorTitleModel) titleIterator.next()).writeToParcel(out, flags);
        }

        out.writeInt(doctorTypes.size()); Iterator typeIterator = doctorTypes.iterator();
        while (typeIterator.hasNext()) {
            ((DoctorTypeModel) typeIterator.next()).writeToParcel(out, flags);
        }

        this.appointmentNotes.writeToParcel(out, flags);

        out.writeInt(benefits.size()); Iterator benefitIterator = benefits.iterator();
        while (benefitIterator.hasNext()) {
            ((BenefitModel) benefitIterator.next()).writeToParcel(out, flags);
        }

        out.writeInt(relations.size()); Iterator relationIterator = relations.iterator();
        while (relationIterator.hasNext()) {
            ((RelationModel) relationIterator.next()).writeToParcel(out, flags);
        }

        // The configuration list is the only list here with a presence flag: 0 for null, otherwise
        // 1, the size and each entry's key and value strings.
        List<AppConfiguration> list = this.appConfigurations;

        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1); out.writeInt(list.size()); Iterator configurationIterator = list.iterator();
            while (configurationIterator.hasNext()) {
                ((AppConfiguration) configurationIterator.next()).writeToParcel(out, flags);
            }
        }
    }

    /**
     * Android finds this creator through the static CREATOR field when unmarshalling this type or
     * lists of it.
     */
    public static final Parcelable.Creator<ConfigurationsResponse> CREATOR = new ConfigurationsResponseCreator();

    public static final class ConfigurationsResponseCreator implements Parcelable.Creator<ConfigurationsResponse> {
        @Override
        public ConfigurationsResponse createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Each read below consumes exactly what the matching write produced, so reordering any
            // single step shifts every later field.
            ComplainsReasonsListsModel reasons = ComplainsReasonsListsModel.CREATOR.createFromParcel(parcel);
            int countryCount = parcel.readInt();
            // The parcel count sets the initial capacity, and the loop adds exactly that many
            // countries.
            ArrayList<CountryModel> countries = new ArrayList(countryCount);

            for (int index = 0; index != countryCount; ++index) {
                countries.add(CountryModel.CREATOR.createFromParcel(parcel));
            }

            // Any nonzero flag is treated as present and passes the parcel on to TestModel's
            // creator.
            TestModel tests = (TestModel) (parcel.readInt() == 0 ? null : TestModel.CREATOR.createFromParcel(parcel));
            PrivacyTermsModel privacyPolicy = PrivacyTermsModel.CREATOR.createFromParcel(parcel);
            PrivacyTermsModel termsAndConditions = PrivacyTermsModel.CREATOR.createFromParcel(parcel);

            int titleCount = parcel.readInt();
            ArrayList<DoctorTitleModel> doctorTitles = new ArrayList<>(titleCount);

            for (int index = 0; index != titleCount; ++index) {
                doctorTitles.add(DoctorTitleModel.CREATOR.createFromParcel(parcel));
            }

            int typeCount = parcel.readInt();
            ArrayList doctorTypes = new ArrayList<>(typeCount);

            for (int index = 0; index != typeCount; ++index) {
                doctorTypes.add(DoctorTypeModel.CREATOR.createFromParcel(parcel));
            }

            // Appointment notes sit between doctor types and benefits, mirroring the write order.
            AppointmentNotesModel appointmentNotes = AppointmentNotesModel.CREATOR.createFromParcel(parcel);
            int benefitCount = parcel.readInt();
            ArrayList benefits = new ArrayList<>(benefitCount);

            for (int index = 0; index != benefitCount; ++index) {
                benefits.add(BenefitModel.CREATOR.createFromParcel(parcel));
            }

            int relationCount = parcel.readInt();
            ArrayList relations = new ArrayList<>(relationCount);

            for (int index = 0; index != relationCount; ++index) {
                relations.add(RelationModel.CREATOR.createFromParcel(parcel));
            }

            int configurationsFlag = parcel.readInt();
            ArrayList appConfigurations = null;

            // With flag 0 no count follows and appConfigurations stays null; otherwise the count
            // and entries are read.
            if (configurationsFlag != 0) {
                int configurationCount = parcel.readInt();
                appConfigurations = new ArrayList(configurationCount);

                for (int j = 0; j != configurationCount; ++j) {
                    appConfigurations.add(AppConfiguration.CREATOR.createFromParcel(parcel));
                }
            }

            // The rebuilt object goes through the constructor, so its four null checks apply to
            // parcelled data as well.
            return new ConfigurationsResponse(
                    reasons,
                    countries,
                    tests,
                    privacyPolicy,
                    termsAndConditions,
                    doctorTitles,
                    doctorTypes,
                    appointmentNotes,
                    benefits,
                    relations,
                    appConfigurations
            );
        }

        @Override
        public ConfigurationsResponse[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new ConfigurationsResponse[size];
        }
    }
}
