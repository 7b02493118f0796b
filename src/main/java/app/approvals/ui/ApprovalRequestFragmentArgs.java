/*
 * Carries the approval request screen's single navigation argument, requestTypeId, which is read
 * from a Bundle and defaults to 1 when the key is absent. Equality and hashing depend only on that
 * integer, so two instances with the same type id compare equal and hash alike.
 */
package app.approvals.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ApprovalRequestFragmentArgs implements NavArgs {

    public final int requestTypeId;

    /**
     * Uses the same default of 1 that fromBundle falls back to, so both paths agree when no type
     * is supplied.
     */
    public ApprovalRequestFragmentArgs() {
        this.requestTypeId = 1;
    }

    /**
     * The bundle must be non-null or checkNotNullParameter throws. The class loader is set before
     * reading, and a missing key leaves num at 1, so an empty Bundle yields requestTypeId 1.
     */
    public static final ApprovalRequestFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(ApprovalRequestFragmentArgs.class.getClassLoader());
        int num = 1;
        if (bundle.containsKey("requestTypeId")) {
            num = bundle.getInt("requestTypeId");
        }
        return new ApprovalRequestFragmentArgs(num);
    }

    public ApprovalRequestFragmentArgs(int type) {
        this.requestTypeId = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApprovalRequestFragmentArgs)) {
            return false;
        }
        return this.requestTypeId == ((ApprovalRequestFragmentArgs) obj).requestTypeId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.requestTypeId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ApprovalsOrReimbursementRequestFragmentV2Args(requestTypeId=");
        String strb = sb.append(this.requestTypeId).append(')').toString();
        return strb;
    }
}
