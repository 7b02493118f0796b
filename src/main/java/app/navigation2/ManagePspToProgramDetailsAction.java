/*
 * Describes navigation from the manage-PSP screen to program details, carrying an optional program
 * and a program id. getArguments packs both into a Bundle under the keys "program" and
 * "programId". equals and hashCode compare both fields, so two actions with the same program and
 * id count as equal.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class ManagePspToProgramDetailsAction implements NavDirections {
    public final ProgramModel program;
    public final int programId;

    public ManagePspToProgramDetailsAction() {
        // Default action: no program and an id of -1.
        this(null, -1);
    }

    public ManagePspToProgramDetailsAction(ProgramModel program, int programId) {
        this.program = program;
        this.programId = programId;
    }

    @Override
    public int getActionId() {
        return R.id.action_managePspFragment_to_programDetailsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The program is stored as Parcelable when ProgramModel implements it, otherwise as
        // Serializable. If ProgramModel is neither, the "program" key is left out and only
        // programId is written.
        if (Parcelable.class.isAssignableFrom(ProgramModel.class)) {
            bundle.putParcelable("program", program);
        } else if (Serializable.class.isAssignableFrom(ProgramModel.class)) {
            bundle.putSerializable("program", (Serializable) (Object) program);
        }
        bundle.putInt("programId", programId);
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ManagePspToProgramDetailsAction)) {
            return false;
        }
        ManagePspToProgramDetailsAction that = (ManagePspToProgramDetailsAction) o;
        if (!Intrinsics.areEqual(program, that.program)) {
            return false;
        }
        return programId == that.programId;
    }

    @Override
    public int hashCode() {
        // Example: a null program with id 5 gives 0 * 31 + 5 = 5.
        return (program == null ? 0 : program.hashCode()) * 31 + Integer.hashCode(programId);
    }

    @Override
    public String toString() {
        return "ActionManagePspFragmentToProgramDetailsFragment(program=" + program + ", programId=" + programId + ')';
    }
}
