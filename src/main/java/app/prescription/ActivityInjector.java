package app.prescription;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionActivity;

/**
 * The object from activityComponentManager().generatedComponent() is cast to this type to inject.
 */
public interface ActivityInjector {
    void inject(PrescriptionActivity activity);
}
