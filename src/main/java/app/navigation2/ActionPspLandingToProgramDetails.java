/*
 * Navigation directions from the PSP landing screen to the program-details screen, carrying a
 * ProgramModel and its integer id. getArguments writes both into a Bundle under "program" and
 * "programId". Equality and hashing cover both fields and accept a null program.
 */
package app.navigation2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.psp.domain.model.ProgramModel;

import java.io.Serializable;

public final class ActionPspLandingToProgramDetails implements NavDirections {
  public final ProgramModel program;

  public final int programId;

  public ActionPspLandingToProgramDetails() {
    // The no-argument form has no program and uses -1 as the id.
    program = null;
    programId = -1;
  }

  public ActionPspLandingToProgramDetails(ProgramModel program, int programId) {
    this.program = program;
    this.programId = programId;
  }

  @Override
  public Bundle getArguments() {
    Bundle bundle = new Bundle();
    // How the program is stored depends on the class type: a Parcelable is put first, otherwise a
    // Serializable. If ProgramModel is neither, the bundle carries only "programId".
    if (Parcelable.class.isAssignableFrom(ProgramModel.class)) {
      bundle.putParcelable("program", (Parcelable) this.program);
    } else if (Serializable.class.isAssignableFrom(ProgramModel.class)) {
      bundle.putSerializable("program", (Serializable) (Object) this.program);
    }
    bundle.putInt("programId", this.programId);
    return bundle;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionPspLandingToProgramDetails that = (ActionPspLandingToProgramDetails) object;
    // This is a null-safe comparison: two null programs count as equal, and a null program never
    // equals a non-null one.
    if (program != null ? !program.equals(that.program) : that.program != null) {
      return false;
    }
    if (programId != that.programId) {
      return false;
    }
      return true;
  }

  @Override
  public int hashCode() {
    int result = program != null ? program.hashCode() : 0;
    // Standard 31-based combine. For example, a null program with id 5 gives 31*0+5 = 5.
    result = 31 * result + Integer.hashCode(programId);
    return result;
  }

  @Override
  public String toString() {
    return "ActionPspLandingPageFragmentToProgramDetailsFragment(program=" + program
        + ", programId=" + programId + ')';
  }

  @Override
  public int getActionId() {
    return R.id.action_pspLandingPageFragment_to_programDetailsFragment;
  }
}
