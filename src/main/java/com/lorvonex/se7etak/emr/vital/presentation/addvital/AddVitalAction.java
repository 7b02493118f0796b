/*
 * Defines the user intents the add-vital screen can send as Actions. Four of them carry nothing
 * (save, submit, back, dismiss), and each exposes one shared instance. AddVital carries a Vital
 * and compares by that value. Every subclass reaches the base through the marker constructor,
 * which just delegates to the no-argument one.
 */
package com.lorvonex.se7etak.emr.vital.presentation.addvital;

import com.lorvonex.se7etak.emr.vital.domain.model.Vital;

import app.mvi.Action;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class AddVitalAction implements Action {

    public static final class SaveAction extends AddVitalAction {

        /**
         * Created once in the static block. SaveAction keeps Object's identity equality, so a
         * separately constructed SaveAction would not equal this instance.
         */
        public static final AddVitalAction.SaveAction INSTANCE;

        public SaveAction() {
            super(null);
        }

        static {
            INSTANCE = new SaveAction();
        }
    }

    public static final class SubmitAction extends AddVitalAction {

        public static final AddVitalAction.SubmitAction INSTANCE;

        public SubmitAction() {
            super(null);
        }

        static {
            INSTANCE = new SubmitAction();
        }
    }

    public static final class BackAction extends AddVitalAction {

        public static final AddVitalAction.BackAction INSTANCE;

        public BackAction() {
            super(null);
        }

        static {
            INSTANCE = new BackAction();
        }
    }

    public static final class DismissAction extends AddVitalAction {

        public static final AddVitalAction.DismissAction INSTANCE;

        public DismissAction() {
            super(null);
        }

        static {
            INSTANCE = new DismissAction();
        }
    }

    public static final class AddVital extends AddVitalAction {

        public final Vital vital;

        public AddVital(Vital vital) {
            super(null);
            this.vital = vital;
        }

        /**
         * Two AddVital actions are equal when their vitals are equal, compared null-safely with
         * Intrinsics.areEqual. hashCode uses the same vital, which keeps it consistent with
         * equals.
         */
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof AddVitalAction.AddVital)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.vital, ((AddVitalAction.AddVital) other).vital)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            return this.vital.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("AddVital(vital=");
            builder.append(this.vital);
            builder.append(')');
            return builder.toString();
        }
    }

    public AddVitalAction() {
    }

    /**
     * Ignores the marker; every subclass passes null here.
     */
    public AddVitalAction(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
