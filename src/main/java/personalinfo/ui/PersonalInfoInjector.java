/*
 * Injection contract the Hilt component implements for PersonalInfoFragment.
 */
package personalinfo.ui;

import com.lorvonex.se7etak.emr.personalinfo.presentation.PersonalInfoFragment;

public interface PersonalInfoInjector {
    void injectPersonalInfoFragment(PersonalInfoFragment personalInfoFragment);
}
