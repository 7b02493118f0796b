/*
 * Defines the actions the digital card screen can send: a request for one provider and branch's
 * details, plus two argument-free actions held as shared instances. Every subclass calls the
 * marker-taking constructor, passing null.
 */
package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel;



import kotlin.jvm.internal.DefaultConstructorMarker;

import app.mvi.Action;

public abstract class LcaDigitalCardIntent implements Action {

    public LcaDigitalCardIntent() {
    }

    public LcaDigitalCardIntent(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final class GetProviderDetails extends LcaDigitalCardIntent {
        public final int providerId;
        public final int branchId;

        public GetProviderDetails(int providerId, int branchId) {
            super(null);
            this.providerId = providerId;
            this.branchId = branchId;
        }

        public boolean equals( Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof  GetProviderDetails)) {
                return false;
            }
             GetProviderDetails getProviderDetails = ( GetProviderDetails) obj;
            // Two requests are equal only when both IDs match, so repeated requests for the same
            // provider and branch compare equal.
            return this.providerId == getProviderDetails.providerId && this.branchId == getProviderDetails.branchId;
        }

        public int hashCode() {
            // Combines both IDs; for example, providerId 2 and branchId 5 give 2 * 31 + 5 = 67.
            return (Integer.hashCode(this.providerId) * 31) + Integer.hashCode(this.branchId);
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("GetProviderDetails(providerId=");
            builder.append(this.providerId);
            builder.append(", branchId=");
            return builder.append(this.branchId).append(')').toString();
        }
    }

    public static final class Refresh extends LcaDigitalCardIntent {

        /**
         * Neither Refresh nor Empty overrides equals, so they compare by identity; use INSTANCE so
         * that checks against it succeed.
         */
        public static final Refresh INSTANCE = new Refresh();

        public Refresh() {
            super(null);
        }
    }

    public static final class Empty extends LcaDigitalCardIntent {

        public static final Empty INSTANCE = new Empty();
        public Empty() {
            super(null);
        }
    }
}
