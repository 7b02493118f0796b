/*
 * Injection entry point that MyEmrContextListener casts the generated component to.
 */
package app.emr.hilt;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.myemr.MyEMRActivity;

public interface MyEmrInjector {
    void injectActivity(MyEMRActivity activity);
}
