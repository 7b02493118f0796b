/*
 * Defines the staff-ID screen's actions as subclasses of one abstract type. Reset and load carry
 * no data and are shared through an INSTANCE singleton, while ValidateStaffId carries the staff ID
 * to check and compares by that value.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.mvi.Action;

public abstract class StaffIdAction implements Action {
    public StaffIdAction(DefaultConstructorMarker marker) {}

    public StaffIdAction() {}

    public static final class ResetAction extends StaffIdAction {
        public static final ResetAction INSTANCE = new ResetAction();

        public ResetAction() {
            super(null);
        }
    }

    public static final class LoadAction extends StaffIdAction {
        public static final LoadAction INSTANCE = new LoadAction();

        public LoadAction() {
            super(null);
        }
    }

    /**
     * Two ValidateStaffId actions with the same staffId text are equal and hash alike, so a
     * repeated request for one ID cannot be told apart from the first.
     */
    public static final class ValidateStaffId extends StaffIdAction {
        public final String staffId;

        public ValidateStaffId(String staffId)  {
            super(null);
            // A null staffId is rejected here with an exception, so staffId is never null
            // afterwards.
            Intrinsics.checkNotNullParameter(staffId, "staffId");
            this.staffId = staffId;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ValidateStaffId)) return false;
            ValidateStaffId that = (ValidateStaffId) o;
            return Intrinsics.areEqual(staffId, that.staffId);
        }

        @Override
        public int hashCode() {
            return staffId.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("ValidateStaffId(staffId=").append(staffId).append(')').toString();
        }
    }
}
