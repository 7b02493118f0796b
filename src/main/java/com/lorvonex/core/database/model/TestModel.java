/*
 * Holds four lists of bundle, covid, scan and lab entries. Gson fills them from the JSON keys
 * given in the annotations, and the class writes them into an Android Parcel and reads them back.
 * writeToParcel writes the lists in a fixed order. Each list is a presence flag followed, when
 * present, by a size and each element's own parcel output. TestModelCreator.createFromParcel reads
 * the same sequence back, so the two methods must change in step. equals and hashCode compare all
 * four lists by value and accept null for any of them.
 */
package com.lorvonex.core.database.model;

import android.os.Parcel;
import android.os.Parcelable;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class TestModel implements Parcelable {

    /**
     * Any of these lists may be null, and the parcel format keeps null apart from an empty list.
     */
    @SerializedName("bundle")
    public final List<BundleModel> bundles;

    @SerializedName("covid")
    public final List<CovidModel> covids;

    @SerializedName("scan")
    public final List<ScanModel> scans;

    @SerializedName("lab")
    public final List<LabModel> labs;

    /**
     * Stores the given list references directly, without copying or null checks, so the caller and
     * this object share the same lists.
     */
    public TestModel(
            final List<BundleModel> bundles,
            final List<CovidModel> covids,
            final List<ScanModel> scans,
            final List<LabModel> labs
    ) {
        this.bundles = bundles;
        this.covids = covids;
        this.scans = scans;
        this.labs = labs;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance short-circuits before the four list comparisons.
        if (this == o) return true;
        if (!(o instanceof TestModel)) return false;

        TestModel testModel = (TestModel) o;

        // Intrinsics.areEqual is true when both sides are null, otherwise it defers to
        // List.equals, which compares elements pairwise in order.
        if (!Intrinsics.areEqual(bundles, testModel.bundles)) return false;
        if (!Intrinsics.areEqual(covids, testModel.covids)) return false;
        if (!Intrinsics.areEqual(scans, testModel.scans)) return false;
        return Intrinsics.areEqual(labs, testModel.labs);
    }

    @Override
    public int hashCode() {
        // Null lists contribute 0, so a model with all four lists null hashes to 0, and one with
        // only labs set hashes to labs.hashCode().
        int result = bundles != null ? bundles.hashCode() : 0;
        result = 31 * result + (covids != null ? covids.hashCode() : 0);
        result = 31 * result + (scans != null ? scans.hashCode() : 0);
        result = 31 * result + (labs != null ? labs.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels use the JSON key names, not the Java field names.
        return "TestModel(" +
                "bundle=" + bundles +
                ", covid=" + covids +
                ", scan=" + scans +
                ", lab=" + labs +
                ")";
    }

    @Override
    public int describeContents() {
        // 0 signals that the flattened form contains no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        List<BundleModel> bundleList = bundles;

        // A null list is written as a single 0 with no size after it, so the reader must not read
        // a count after a 0.
        if (bundleList == null) {
            out.writeInt(0);
        } else {
            // Bundles [a, b], null covids, empty scans and labs [c] produce 1, 2, a, b, 0, 1, 0,
            // 1, 1, c.
            out.writeInt(1); out.writeInt(bundleList.size()); Iterator iterator = bundleList.iterator();
            while (iterator.hasNext()) {
                ((BundleModel) iterator.next()).writeToParcel(out, flags);
            }
        }

        List<CovidModel> covidList = covids;

        if (covidList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1); out.writeInt(covidList.size()); Iterator iterator = covidList.iterator();
            while (iterator.hasNext()) {
                ((CovidModel) iterator.next()).writeToParcel(out, flags);
            }
        }

        List<ScanModel> scanList = scans;

        if (scanList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1); out.writeInt(scanList.size()); Iterator iterator = scanList.iterator();
            while (iterator.hasNext()) {
                ((ScanModel) iterator.next()).writeToParcel(out, flags);
            }
        }

        List<LabModel> labList = labs;

        if (labList == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1); out.writeInt(labList.size()); Iterator iterator = labList.iterator();
            while (iterator.hasNext()) {
                ((LabModel) iterator.next()).writeToParcel(out, flags);
            }
        }
    }

    /**
     * Android looks up this static field by the name CREATOR when unmarshalling, so it must stay
     * public, static and named this way.
     */
    public static final Parcelable.Creator<TestModel> CREATOR = new TestModelCreator();

    public static final class TestModelCreator implements Parcelable.Creator<TestModel> {
        @Override
        public TestModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            int bundleFlag = parcel.readInt();
            ArrayList bundles = null;

            // Only 0 means absent; any other flag value is read as present and followed by a
            // count.
            if (bundleFlag == 0) {
                bundles = null;
            } else {
                int bundleCount = parcel.readInt();
                // The count from the parcel sets the initial capacity, so the loop below never
                // grows the list.
                bundles = new ArrayList(bundleCount);

                for (int index = 0; index != bundleCount; ++index) {
                    bundles.add(BundleModel.CREATOR.createFromParcel(parcel));
                }
            }

            ArrayList covids = null;
            if (parcel.readInt() == 0) {
                covids = null;
            } else {
                int covidCount = parcel.readInt();
                covids = new ArrayList(covidCount);

                for (int index = 0; index != covidCount; ++index) {
                    covids.add(CovidModel.CREATOR.createFromParcel(parcel));
                }
            }

            ArrayList scans = null;
            if (parcel.readInt() == 0) {
                scans = null;
            } else {
                int scanCount = parcel.readInt();
                scans = new ArrayList(scanCount);

                for (int index = 0; index != scanCount; ++index) {
                    scans.add(ScanModel.CREATOR.createFromParcel(parcel));
                }
            }

            // The lab list is read last because writeToParcel writes it last.
            int labFlag = parcel.readInt();

            ArrayList labs = null;

            if (labFlag != 0) {
                int labCount = parcel.readInt();
                labs = new ArrayList(labCount);

                for (int j = 0; j != labCount; ++j) {
                    labs.add(LabModel.CREATOR.createFromParcel(parcel));
                }
            }

            return new TestModel(bundles, covids, scans, labs);
        }

        @Override
        public TestModel[] newArray(int size) {
            // The array comes back filled with nulls for the caller to populate.
            return new TestModel[size];
        }
    }
}
