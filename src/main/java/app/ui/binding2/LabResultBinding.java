/*
 * Binds a lab result card: bind looks up twelve child views of a MaterialCardView root by id,
 * stopping at the first one it cannot find, and passes them to a constructor that stores each
 * under a descriptive field. getRoot returns the root card, and a failed lookup ends in an
 * exception that names the missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Contains:
 * - Laboratory info row
 * - Tests label + tests number
 * - Test location & fees
 * - Visit location
 * - View Results button
 */
public final class LabResultBinding implements ViewBinding {

    // ================== Root ==================
    @NonNull
    public final MaterialCardView rootCard;

    // ================== Card Container ==================
    @NonNull
    public final MaterialCardView resultCard;



    // ================== Header ==================
    @NonNull
    public final ImageView labIcon;

    /**
     * Filled from the constructor parameter named tvPatientReference, which bind supplies with the
     * view found under R.id.tv_lab_name.
     */
    @NonNull
    public final TextView labNameText;

    /**
     * Filled from tvPatientName, looked up under R.id.tv_patient_name.
     */
    @NonNull
    public final TextView patientNameText;

    @NonNull
    public final View labDivider;

    /**
     * testsLabel comes from R.id.tv_tests and testsCountText from R.id.tv_tests_number; they are
     * adjacent TextView arguments, so their order matters.
     */
    @NonNull
    public final TextView testsLabel;

    @NonNull
    public final TextView testsCountText;

    /**
     * Bound to the view with id R.id.tv_test_results_missing through the tvMissingFileHint
     * parameter.
     */
    @NonNull
    public final TextView missingResultsText;

    // ================== Details ==================

    /** Test location */
    @NonNull
    public final LinearLayout testLocationLayout;

    /**
     * Last lookup in bind, under R.id.tv_visit_location, so it is the id reported when every other
     * child exists but this one does not.
     */
    @NonNull
    public final TextView visitLocationText;

    /** Test fees */
    @NonNull
    public final LinearLayout testFeesLayout;

    @NonNull
    public final TextView testFeesText;


    /**
     * Looked up first in bind, under R.id.btn_view_results2; a layout without it fails before any
     * other child is checked.
     */
    @NonNull
    public final MaterialButton viewResultsButton;

    @Override
    @NonNull
    public View getRoot() {
        return rootCard;
    }

    /**
     * The second card parameter, resultCard, sits seventh, after the two LinearLayouts, and seven
     * TextView parameters follow it in a fixed order; passing any two TextViews in swapped
     * positions still compiles and mislabels them.
     */
    public LabResultBinding(
            @NonNull MaterialCardView rootCard,
            @NonNull MaterialButton viewResultsButton,
            @NonNull ImageView ivLabAvatar,
            @NonNull View viewDivider,
            @NonNull LinearLayout llTestFees,
            @NonNull LinearLayout rowTestLocation,
            @NonNull MaterialCardView resultCard,
            @NonNull TextView tvPatientReference,
            @NonNull TextView tvPatientName,
            @NonNull TextView tvTestFees,
            @NonNull TextView tvMissingFileHint,
            @NonNull TextView labelTests,
            @NonNull TextView valueAllLabResults,
            @NonNull TextView visitLocationText
    ) {

        this.rootCard = rootCard;
        this.resultCard = resultCard;
        this.labIcon = ivLabAvatar;
        this.labDivider = viewDivider;
        this.testFeesLayout = llTestFees;
        this.testLocationLayout = rowTestLocation;
        this.labNameText = tvPatientReference;
        this.patientNameText = tvPatientName;
        this.testFeesText = tvTestFees;
        this.missingResultsText = tvMissingFileHint;
        this.testsLabel = labelTests;
        this.testsCountText = valueAllLabResults;

        this.visitLocationText = visitLocationText;
        this.viewResultsButton = viewResultsButton;
    }

    /**
     * Requires view to be a MaterialCardView, but the cast only runs after the first five lookups
     * succeed, so a wrong root type that also lacks the button, icon, divider or a row fails with
     * the missing-id exception instead of ClassCastException.
     */
    @NonNull
    public static LabResultBinding bind(@NonNull View view) {
        // id is updated before each lookup so that, when the nested chain falls through, it holds
        // the id that came back null.
        int id = R.id.btn_view_results2;
        MaterialButton viewResultsButton = ViewBindings.findChildViewById(view, id);
        if (viewResultsButton != null) {
            id = R.id.iv_lab;
            ImageView ivLabAvatar = ViewBindings.findChildViewById(view, id);
            if (ivLabAvatar != null) {
                id = R.id.lab_divider;
                View viewDivider = ViewBindings.findChildViewById(view, id);
                if (viewDivider != null) {
                    id = R.id.ll_test_fees;
                    LinearLayout llTestFees = ViewBindings.findChildViewById(view, id);
                    if (llTestFees != null) {
                        id = R.id.ll_test_location;
                        LinearLayout rowTestLocation = ViewBindings.findChildViewById(view, id);
                        if (rowTestLocation != null) {
                            // The root card also serves as the result card
                            MaterialCardView rootCard = (MaterialCardView) view;
                            id = R.id.tv_lab_name;
                            TextView tvLabName = ViewBindings.findChildViewById(view, id);
                            if (tvLabName != null) {
                                id = R.id.tv_patient_name;
                                TextView tvPatientName = ViewBindings.findChildViewById(view, id);
                                if (tvPatientName != null) {
                                    id = R.id.tv_test_fees;
                                    TextView tvTestFees = ViewBindings.findChildViewById(view, id);
                                    if (tvTestFees != null) {
                                        id = R.id.tv_test_results_missing;
                                        TextView tvMissingResults = ViewBindings.findChildViewById(view, id);
                                        if (tvMissingResults != null) {
                                            id = R.id.tv_tests;
                                            TextView tvTests = ViewBindings.findChildViewById(view, id);
                                            if (tvTests != null) {
                                                id = R.id.tv_tests_number;
                                                TextView tvTestsNumber = ViewBindings.findChildViewById(view, id);
                                                if (tvTestsNumber != null) {
                                                    id = R.id.tv_visit_location;
                                                    TextView tvVisitLocation = ViewBindings.findChildViewById(view,
                                                            id);
                                                    if (tvVisitLocation != null) {
                                                        // Argument positions must match the constructor:
                                                        // rootCard goes first and seventh, and tvLabName
                                                        // lands in the tvPatientReference slot, becoming
                                                        // labNameText.
                                                        return new LabResultBinding(rootCard, viewResultsButton,
                                                                ivLabAvatar, viewDivider, llTestFees, rowTestLocation,
                                                                rootCard, tvLabName, tvPatientName, tvTestFees,
                                                                tvMissingResults, tvTests, tvTestsNumber,
                                                                tvVisitLocation);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // package-qualified resource name, such as the one for tv_visit_location, and the
        // NullPointerException carries it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
