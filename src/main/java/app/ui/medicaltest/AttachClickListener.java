/*
 * Handles two clicks on the edit-medical-test screen, chosen by action. Action 0 validates the
 * form held in the fragment's EditTestViewModel and submits an edit; any other value opens the
 * file picker unless the attachment limit is reached. Validation reads selectedIndex, testName and
 * the fragment's attachment list, and on the first failure it shows a localized message and stops.
 * A valid form is logged, loading is shown, and an EditMedicalTestPayload built from the view
 * model's files, selected ids and lab items and the nav-arg test id is passed to editMedicalTest.
 */
package app.ui.medicaltest;

import app.common.LocalizationManager;

import android.view.View;

import androidx.core.os.BundleKt;

import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.medical_tests.domain.model.EditMedicalTestPayload;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view.EditMedicalTestFragment;
import com.lorvonex.se7etak.emr.medical_tests.presentation.edit_medical_test.view_model.EditTestViewModel;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem;


import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class AttachClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; the listener also holds the fragment it acts on.
     */
    public final int action;
    public final EditMedicalTestFragment fragment;

    public AttachClickListener(EditMedicalTestFragment editMedicalTestFragment, int action) {
        this.action = action;
        this.fragment = editMedicalTestFragment;
    }

    @Override
    public final void onClick(View view) {
        EditMedicalTestFragment editMedicalTestFragment;
        EditMedicalTestPayload editMedicalTestPayload;
        LocalizationManager localizationManager;
        int valid;
        switch (this.action) {
            case 0: {
                editMedicalTestFragment = this.fragment;
                // Fails at once if the listener was built without a fragment.
                Intrinsics.checkNotNullParameter(editMedicalTestFragment, "this$0");
                String description = ((EditTestViewModel) editMedicalTestFragment.getViewModel()).testName;
                Integer selectedIndex = ((EditTestViewModel) editMedicalTestFragment.getViewModel()).selectedIndex;
                // A null selectedIndex passes this check, and only the value 0 is rejected. For
                // example, selectedIndex 2 with testName "CBC" and one attachment ends with valid
                // set to 1.
                if (!(selectedIndex != null && selectedIndex.intValue() == 0)) {
                    boolean empty = description == null || description.length() == 0;
                    if (!empty) {
                        // A named test still needs at least one attachment; with none, the user is
                        // told to select a file or enter a result.
                        if (editMedicalTestFragment.getAttachments().size() == 0) {
                            // LocalizationManager.instance must be set before any message is
                            // shown. When it is null, throwUninitializedPropertyAccessException
                            // throws, so the throw after it is never reached.
                            localizationManager = LocalizationManager.instance;
                            if (localizationManager == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("instance");
                                throw null;
                            }
                            editMedicalTestFragment.showMessage(localizationManager.getString(R.string.select_file_or_enter_test_result));
                            valid = 0;
                        } else {
                            valid = 1;
                        }
                    } else {
                        localizationManager = LocalizationManager.instance;
                        if (localizationManager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        editMedicalTestFragment.showMessage(localizationManager.getString(R.string.please_fill_all_required_data));
                        valid = 0;
                    }
                } else {
                    localizationManager = LocalizationManager.instance;
                    if (localizationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    editMedicalTestFragment.showMessage(localizationManager.getString(R.string.please_fill_all_required_data));
                    valid = 0;
                }
                // Nothing below runs when valid is 0, so a rejected form neither logs the event
                // nor shows loading.
                if (valid != 0) {
                    // The analytics event carries an empty bundle.
                    editMedicalTestFragment.logEvent("profile_ehr_medical_tests_edit", BundleKt.bundleOf());
                    editMedicalTestFragment.showLoading();
                    List<File> files = ((EditTestViewModel) editMedicalTestFragment.getViewModel()).files;
                    Integer selectedIndex2 = ((EditTestViewModel) editMedicalTestFragment.getViewModel()).selectedIndex;
                    if (description != null) {
                        Integer id = editMedicalTestFragment.getNavArgs().medicalTest.id;
                        Iterable labItems = ((EditTestViewModel) editMedicalTestFragment.getViewModel()).labItems;
                        // Pre-sizes the list to the size of labItems when it is a Collection, or
                        // to 10 otherwise, then maps each LabsItem to its id in iteration order;
                        // an empty labItems gives an empty list.
                        ArrayList<Integer> labIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(labItems, 10));
                        Iterator it = labItems.iterator();
                        while (it.hasNext()) {
                            labIds.add(Integer.valueOf(((LabsItem) it.next()).id));
                        }
                        // The test id comes from the fragment's navigation arguments, so it is the
                        // id of the test being edited.
                        editMedicalTestPayload = new EditMedicalTestPayload(selectedIndex2, id, labIds, ((EditTestViewModel) editMedicalTestFragment.getViewModel()).selectedIds, description, files);
                    } else {
                        editMedicalTestPayload = null;
                    }
                    if (editMedicalTestPayload != null) {
                        // The edit runs in the view model's scope; its failures reach the view model's error.
                        ((EditTestViewModel) editMedicalTestFragment.getViewModel()).editMedicalTest(editMedicalTestPayload);
                    }
                }
                return;
            }
            default: {
                editMedicalTestFragment = this.fragment;
                Intrinsics.checkNotNullParameter(editMedicalTestFragment, "this$0");
                // Exactly three attachments stop here with a message; any other count opens the
                // multi-select picker with the fragment's request code.
                if (editMedicalTestFragment.getAttachments().size() == 3) {
                    localizationManager = LocalizationManager.instance;
                    if (localizationManager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    editMedicalTestFragment.showMessage(localizationManager.getString(R.string.you_attached_maximum_result));
                    return;
                } else {
                    editMedicalTestFragment.getAttachment(SelectionType.MULTI_SELECTION, editMedicalTestFragment.getRequestCode());
                    return;
                }
            }
        }
    }
}
