/*
 * Holds the navigation arguments for the program details screen: an optional program and a program
 * id that defaults to -1. fromBundle reads both values from a Bundle using those defaults. equals,
 * hashCode and toString all use both fields.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lorvonex.se7etak.psp.domain.model.ProgramModel;

import java.io.Serializable;

import auth.navigation.BundleUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ProgramDetailsFragmentArgs implements NavArgs {
    public final ProgramModel program;

    public final int programId;

    public ProgramDetailsFragmentArgs(ProgramModel program, int programId) {
        this.program = program;
        this.programId = programId;
    }

    public ProgramDetailsFragmentArgs() {
        this(null, -1);
    }

    public static final ProgramDetailsFragmentArgs fromBundle(Bundle bundle) {
        ProgramModel program;
        // If the program key is not reported, program stays null.
        if (BundleUtils.hasKey(bundle, "bundle", ProgramDetailsFragmentArgs.class, "program")) {
            // Throws UnsupportedOperationException when ProgramModel implements neither Parcelable
            // nor Serializable, before the value is read back with Bundle.get and cast.
            if (!Parcelable.class.isAssignableFrom(ProgramModel.class) &&
                    !Serializable.class.isAssignableFrom(ProgramModel.class)) {
                throw new UnsupportedOperationException(
                        ProgramModel.class.getName() +
                                " must implement Parcelable or Serializable or must be an Enum.");
            }
            program = (ProgramModel) bundle.get("program");
        } else {
            program = null;
        }
        int programId;
        // An absent programId gives -1, the same default the no-argument constructor uses, so -1
        // means that no id was passed.
        if (bundle.containsKey("programId")) {
            programId = bundle.getInt("programId");
        } else {
            programId = -1;
        }
        return new ProgramDetailsFragmentArgs(program, programId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProgramDetailsFragmentArgs)) {
            return false;
        }
        ProgramDetailsFragmentArgs that = (ProgramDetailsFragmentArgs) other;
        if (!Intrinsics.areEqual(program, that.program)) {
            return false;
        }
        return programId == that.programId;
    }

    @Override
    public int hashCode() {
        int __result = program != null ? program.hashCode() : 0;
        // Combines both fields with a multiplier of 31, counting a null program as 0, which keeps
        // it consistent with equals.
        __result = 31 * __result + Integer.hashCode(programId);
        return __result;
    }

    @Override
    public String toString() {
        return "ProgramDetailsFragmentArgs(program=" + program + ", programId=" + programId + ")";
    }
}
