/*
 * Groups four lists of test items (bundles, covid tests, scans and labs) read from JSON keys
 * "bundle", "covid", "scan" and "lab", and passes them as a Parcelable. Any of the lists may be
 * null, and equals, hashCode, writeToParcel and TestCreator each handle a null list on its own.
 * writeToParcel writes the lists as bundles, covids, scans, labs, each element through its own
 * writeToParcel, and TestCreator reads them in the same order through each element type's CREATOR.
 * The list writer, the list reader and every element type's own parcel format must therefore stay
 * in step. The constructor stores the given list references as they are.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.outline.code.helpers.Outlines;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TestModel implements Parcelable {
    public static final Parcelable.Creator<TestModel> CREATOR = new TestCreator();
    @SerializedName("scan")
    public final List<ScanModel> scans;
    @SerializedName("covid")
    public final List<CovidModel> covids;
    @SerializedName("lab")
    public final List<LabModel> labs;
    @SerializedName("bundle")
    public final List<BundleModel> bundles;

    /**
     * The parameter order (bundles, covids, scans, labs) differs from the field declaration order,
     * and TestCreator passes its lists in this parameter order.
     */
    public TestModel(List<BundleModel> bundles, List<CovidModel> covids, List<ScanModel> scans, List<LabModel> labs) {
    
        this.bundles = bundles;
        this.covids = covids;
        this.scans = scans;
        this.labs = labs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TestModel)) {
            return false;
        }
        TestModel testModel = (TestModel) other;
        // List equality compares elements pairwise in order using each element's equals, so the
        // same items in a different order are not equal.
        if (!Intrinsics.areEqual(this.bundles, testModel.bundles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.covids, testModel.covids)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scans, testModel.scans)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.labs, testModel.labs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int bundlesHash;
        List<BundleModel> bundleList = this.bundles;
        int labsHash = 0;
        if (bundleList == null) {
            bundlesHash = 0;
        } else {
            bundlesHash = bundleList.hashCode();
        }
        List<CovidModel> covidList = this.covids;
        int covidsHash = 0;
        if (covidList == null) {
            covidsHash = 0;
        } else {
            covidsHash = covidList.hashCode();
        }
        List<ScanModel> scanList = this.scans;
        int scansHash = 0;
        if (scanList == null) {
            scansHash = 0;
        } else {
            scansHash = scanList.hashCode();
        }
        List<LabModel> labList = this.labs;
        if (labList != null) {
            labsHash = labList.hashCode();
        }
        // A null list adds 0. For example, null bundles, covids hashing to 2, null scans and labs
        // hashing to 5 give ((0 * 31 + 2) * 31 + 0) * 31 + 5 = 1927.
        return (((bundlesHash * 31 + covidsHash) * 31 + scansHash) * 31) + labsHash;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = Outlines.newBuilder("TestModel(bundle=");
        stringBuilder.append(this.bundles);
        stringBuilder.append(", covid=");
        stringBuilder.append(this.covids);
        stringBuilder.append(", scan=");
        stringBuilder.append(this.scans);
        stringBuilder.append(", lab=");
        return Outlines.closeWithObject(stringBuilder, this.labs, ')');
    }

    // Each list is written as a presence flag, then its size and its items
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<BundleModel> bundles = this.bundles;
        if (bundles == null) {
            // Writing 0 marks a null list, so the reader restores null. An empty list writes 1 and
            // then size 0, so it comes back as an empty list rather than null.
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(bundles.size());
            for (BundleModel data : bundles){
                // Each element is written inline with no per-item marker, so the list's elements
                // must be non-null for this call to succeed.
                data.writeToParcel(parcel, flags);
            }
        }
        List<CovidModel> covids = this.covids;
        if (covids == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(covids.size());
            for (CovidModel covidModel : covids) {
                covidModel.writeToParcel(parcel, flags);
            }
        }
        List<ScanModel> scans = this.scans;
        if (scans == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(scans.size());
            for (ScanModel data : scans) {
                data.writeToParcel(parcel, flags);
            }
        }
        List<LabModel> labs = this.labs;
        if (labs == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(labs.size());
            for (LabModel data : labs) {
                data.writeToParcel(parcel, flags);
            }
        }
    }

    public static final class TestCreator
            implements Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // This is the bundles presence flag written first by writeToParcel, and the covids,
            // scans and labs flags are read later in that order.
            int present = parcel.readInt();
            List list = null;
            ArrayList arrayList = null;
            if (present != 0) {
                int size = parcel.readInt();
                arrayList = new ArrayList(size);
                // Each loop reads exactly size elements. If an element type's read and write ever
                // disagree, every later field and list in the parcel is misread.
                for (int index = 0; index != size; ++index) {
                    arrayList.add(BundleModel.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList arrayList2 = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                arrayList2 = new ArrayList(size);
                for (int index = 0; index != size; ++index) {
                    arrayList2.add(CovidModel.CREATOR.createFromParcel(parcel));
                }
            }
            ArrayList arrayList3 = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                arrayList3 = new ArrayList(size);
                for (int index = 0; index != size; ++index) {
                    arrayList3.add(ScanModel.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                list = new ArrayList(size);
                for (int index = 0; index != size; ++index) {
                    list.add(LabModel.CREATOR.createFromParcel(parcel));
                }
            }
            // Arguments follow the constructor's order, so the lab list decoded last goes into the
            // fourth slot.
            return new TestModel(arrayList, arrayList2, arrayList3, list);
        }

        @Override
        public Object[] newArray(int size) {
            return new TestModel[size];
        }
    }
}
