/*
 * Navigation arguments carrying one consent form string. fromBundle requires the "consentForm" key
 * and throws IllegalArgumentException when it is absent, but the value stored under that key may
 * itself be null. equals, hashCode and toString all treat a null consentForm as an ordinary value.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentFormArgs implements NavArgs {
    public final String consentForm;

    public ConsentFormArgs(String consentForm) {
        this.consentForm = consentForm;
    }

    public static ConsentFormArgs fromBundle( Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set on the bundle before any value is read from it.
        bundle.setClassLoader(ConsentFormArgs.class.getClassLoader());
        if (!bundle.containsKey("consentForm")) {
            throw new IllegalArgumentException("Required argument \"consentForm\" is missing and does not have an android:defaultValue");
        } else {
            String consentForm = bundle.getString("consentForm");
            return new ConsentFormArgs(consentForm);
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ConsentFormArgs)) {
            return false;
        } else {
            ConsentFormArgs that = (ConsentFormArgs)other;
            return Intrinsics.areEqual(this.consentForm, that.consentForm);
        }
    }

    public int hashCode() {
        // A null consentForm hashes to 0, in line with equals, which counts two nulls as equal.
        return this.consentForm == null ? 0 : this.consentForm.hashCode();
    }

    public String toString() {
        // The printed label is ConsentFormFragmentArgs rather than this class's name.
        StringBuilder builder = new StringBuilder("ConsentFormFragmentArgs(consentForm=");
        return builder.append(this.consentForm).append(')').toString();
    }
}
