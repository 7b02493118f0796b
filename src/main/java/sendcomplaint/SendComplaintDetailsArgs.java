/*
 * Typed navigation arguments for the complaint details screen: a required, non-null complaint
 * reason and an optional otherReason flag that defaults to false. fromBundle reads and checks both
 * from a Bundle. equals, hashCode and toString treat the object as a value over the two fields.
 */
package sendcomplaint;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lorvonex.core.database.model.ComplainReasonModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class SendComplaintDetailsArgs implements NavArgs {

    public final ComplainReasonModel complainModel;

    public final boolean otherReason;

    public static final SendComplaintDetailsArgs fromBundle(Bundle bundle) {
        // Set before reading, so the bundle can rebuild the ComplainReasonModel with this class's
        // loader.
        bundle.setClassLoader(SendComplaintDetailsArgs.class.getClassLoader());
        if (!bundle.containsKey("complainModel")) {
            throw new IllegalArgumentException("Required argument \"complainModel\" is missing and does not have an android:defaultValue");
        }
        // The model must be Parcelable or Serializable to come back through bundle.get. Otherwise
        // UnsupportedOperationException is thrown.
        if (!Parcelable.class.isAssignableFrom(ComplainReasonModel.class)
                && !Serializable.class.isAssignableFrom(ComplainReasonModel.class)) {
            throw new UnsupportedOperationException(ComplainReasonModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        ComplainReasonModel complainReasonModel = (ComplainReasonModel) bundle.get("complainModel");
        // A key that is present but holds null still fails, with IllegalArgumentException.
        if (complainReasonModel == null) {
            throw new IllegalArgumentException("Argument \"complainModel\" is marked as non-null but was passed a null value.");
        }
        // A missing key gives false, the same as an explicit false.
        boolean otherReason = bundle.containsKey("otherReason") ? bundle.getBoolean("otherReason") : false;
        return new SendComplaintDetailsArgs(complainReasonModel, otherReason);
    }

    public SendComplaintDetailsArgs(ComplainReasonModel complainReasonModel, boolean otherReason) {
        this.complainModel = complainReasonModel;
        this.otherReason = otherReason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendComplaintDetailsArgs)) {
            return false;
        }
        SendComplaintDetailsArgs sendComplaintDetailsArgs = (SendComplaintDetailsArgs) obj;
        // Both fields must match. Intrinsics.areEqual compares the models with their own equals
        // and tolerates null.
        if (!Intrinsics.areEqual(this.complainModel, sendComplaintDetailsArgs.complainModel) || this.otherReason != sendComplaintDetailsArgs.otherReason) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, a model hashing to 10 with otherReason true gives 10 * 31 + 1 = 311. With
        // false it gives 310.
        int hashCode = this.complainModel.hashCode() * 31;
        boolean otherReason = this.otherReason;
        if (otherReason) {
            otherReason = true;
        }
        return hashCode + (otherReason ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SendComplaintDetailsFragmentArgs(complainModel=");
        sb.append(this.complainModel);
        sb.append(", otherReason=");
        sb.append(this.otherReason);
        sb.append(')');
        return sb.toString();
    }
}
