/*
 * Declares one method that receives a ProgramDetailsFragment to inject.
 */
package app.navigation2;

import com.lorvonex.se7etak.psp.presentation.view.ProgramDetailsFragment;

public interface ProgramDetailsBinder {
    public void injectProgramDetailsFragment(ProgramDetailsFragment fragment);
}
