/*
 * Reads the subscribe screen's two required arguments, pspSubscriptionTypeId and programModel,
 * from a Bundle. fromBundle throws on a missing key, on a ProgramModel type that is neither
 * Parcelable nor Serializable, and on a null program. An instance returned by fromBundle therefore
 * always has both values. equals, hashCode and toString cover both fields.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lorvonex.se7etak.psp.domain.model.ProgramModel;

import java.io.Serializable;

import auth.navigation.BundleUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeToProgramArgs implements NavArgs {
    public final int pspSubscriptionTypeId;
    public final ProgramModel programModel;

    public SubscribeToProgramArgs(int pspSubscriptionTypeId, ProgramModel programModel) {
        this.pspSubscriptionTypeId = pspSubscriptionTypeId;
        this.programModel = programModel;
    }

    public static final SubscribeToProgramArgs fromBundle(Bundle bundle) {
        // There is no default for this argument, so a missing key is an error rather than a silent
        // 0.
        if (!BundleUtils.hasKey(bundle, "bundle", SubscribeToProgramArgs.class, "pspSubscriptionTypeId")) {
            throw new IllegalArgumentException("Required argument \"pspSubscriptionTypeId\" is missing and does not have an android:defaultValue");
        }
        int pspSubscriptionTypeId = bundle.getInt("pspSubscriptionTypeId");
        // Checks that the key exists; a key present with a null value is rejected further down.
        if (!bundle.containsKey("programModel")) {
            throw new IllegalArgumentException("Required argument \"programModel\" is missing and does not have an android:defaultValue");
        }
        Class<ProgramModel> programModelClass = ProgramModel.class;
        // The Bundle can only have held the program as Parcelable or Serializable, so any other
        // type cannot be read back.
        if (!Parcelable.class.isAssignableFrom(programModelClass) && !Serializable.class.isAssignableFrom(programModelClass)) {
            throw new UnsupportedOperationException(programModelClass.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Bundle.get returns the stored object whichever way it was written, so one cast covers
        // both cases.
        ProgramModel programModel = (ProgramModel)bundle.get("programModel");
        if (programModel == null) {
            throw new IllegalArgumentException("Argument \"programModel\" is marked as non-null but was passed a null value.");
        }
        return new SubscribeToProgramArgs(pspSubscriptionTypeId, programModel);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SubscribeToProgramArgs)) return false;
        SubscribeToProgramArgs that = (SubscribeToProgramArgs) other;
        if (pspSubscriptionTypeId != that.pspSubscriptionTypeId) return false;
        if (!Intrinsics.areEqual(programModel, that.programModel)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: id 2 with a program whose hash is 7 gives 2 * 31 + 7 = 69.
        return pspSubscriptionTypeId * 31 + programModel.hashCode();
    }

    @Override
    public String toString() {
        return "SubscribeToProgramFragmentArgs(pspSubscriptionTypeId=" + pspSubscriptionTypeId + ", programModel=" + programModel + ')';
    }

}
