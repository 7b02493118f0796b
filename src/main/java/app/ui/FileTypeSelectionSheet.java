/*
 * A bottom sheet that offers two choices, each wired to a callback supplied by the caller.
 * inflateBinding builds a CardGridBinding from the layout, computeSheetHeight sizes the sheet to
 * half the screen, and initViews attaches click listeners that run an option callback, dismiss the
 * sheet, or do both. initViews dismisses at once if either option callback is missing, so both
 * must be set before it runs. Dismissal passes through onDismiss, which runs onDismissCallback
 * when one has been assigned.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.include.CardGridBinding;
import app.clicks.ClickDispatcher;
import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * The three callbacks are public, mutable fields: the two-argument constructor sets the option
 * callbacks, while onDismissCallback stays null until someone assigns it.
 */
public final class FileTypeSelectionSheet extends BaseBindingBottomSheetFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Optional; onDismiss skips it when it is null.
     */
    public Function0<Unit> onDismissCallback;
    /**
     * Run by the first-option listeners (DialogButtonClickListener and SheetButtonClickListener,
     * both with kind 0), each of which then dismisses the sheet.
     */
    public Function0<Unit> onFirstOptionSelected;
    /**
     * Run only by DialogButtonClickListener with kind 1; the SheetButtonClickListener with kind 1
     * dismisses without calling it.
     */
    public Function0<Unit> onSecondOptionSelected;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public ViewBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the inflated root itself is returned
        // and must be a ConstraintLayout for the cast when the binding is built.
        View view = this.getLayoutInflater().inflate(R.layout.bottom_sheet_file_type_selection, null, false);
        // Tracks the id of the view being looked up, reported if it is missing
        int missingId = R.id.ib_care_giver;
        // Each lookup is nested inside the previous one's null check, so views are resolved in a
        // fixed order and the first missing one stops the chain. For example, if ib_patient is
        // absent, missingId still holds its id when control falls through to the throw.
        ImageButton ibCareGiver = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_care_giver);
        if (ibCareGiver != null) {
            missingId = R.id.ib_close;
            ImageButton ibClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
            if (ibClose != null) {
                missingId = R.id.ib_patient;
                ImageButton ibPatient = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_patient);
                if (ibPatient != null) {
                    missingId = R.id.iv_care_giver;
                    ImageView ivCareGiver = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_care_giver);
                    if (ivCareGiver != null) {
                        missingId = R.id.iv_patient;
                        ImageView ivPatient = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_patient);
                        if (ivPatient != null) {
                            missingId = R.id.mcv_care_giver;
                            MaterialCardView mcvCareGiver = (MaterialCardView) ViewBindings.findChildViewById(view,
                                    R.id.mcv_care_giver);
                            if (mcvCareGiver != null) {
                                missingId = R.id.mcv_patient;
                                MaterialCardView mcvPatient = (MaterialCardView) ViewBindings.findChildViewById(view,
                                        R.id.mcv_patient);
                                if (mcvPatient != null) {
                                    missingId = R.id.tv_care_giver;
                                    TextView tvCareGiver = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_care_giver);
                                    if (tvCareGiver != null) {
                                        missingId = R.id.tv_care_giver_description;
                                        TextView tvCareGiverDescription = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_care_giver_description);
                                        if (tvCareGiverDescription != null) {
                                            missingId = R.id.tv_description;
                                            TextView tvDescription = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_description);
                                            if (tvDescription != null) {
                                                missingId = R.id.tv_patient;
                                                TextView tvPatient = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_patient);
                                                if (tvPatient != null) {
                                                    missingId = R.id.tv_patient_description;
                                                    TextView tvPatientDescription = (TextView) ViewBindings
                                                            .findChildViewById(view, R.id.tv_patient_description);
                                                    if (tvPatientDescription != null) {
                                                        missingId = R.id.tv_title;
                                                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_title);
                                                        if (tvTitle != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found, and they are handed to the binding together
                                                            // with the root.
                                                            return new CardGridBinding((ConstraintLayout) view,
                                                                    ibCareGiver, ibClose, ibPatient, ivCareGiver,
                                                                    ivPatient, mcvCareGiver, mcvPatient, tvCareGiver,
                                                                    tvCareGiverDescription, tvDescription, tvPatient,
                                                                    tvPatientDescription, tvTitle);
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
        }
        // getResourceName turns the failing id into its full resource name for the message; it
        // throws its own exception if the resources do not know the id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Leaves both option callbacks null, so unless they are assigned before initViews runs, the
     * sheet dismisses itself there.
     */
    public FileTypeSelectionSheet() {
        this(null, null);
    }

    /**
     * Either argument may be null, and initViews treats that as a reason to dismiss instead of
     * wiring the views.
     */
    public FileTypeSelectionSheet(Function0<Unit> onFirstOptionSelected, Function0<Unit> onSecondOptionSelected) {
        this.onFirstOptionSelected = onFirstOptionSelected;
        this.onSecondOptionSelected = onSecondOptionSelected;
    }

    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Half the screen height in pixels, truncated toward zero: 1920 gives 960, and 1081 gives
        // 540 because 540.5 is cut down.
        return (int)((double)displayMetrics.heightPixels * 0.5);
    }

    /**
     * The wiring: secondCard and thirdButton run the first option and then dismiss, firstButton
     * runs the second option and then dismisses, secondButton only dismisses, and firstCard goes
     * to ClickDispatcher.
     */
    @Override
    public void initViews() {
        // The listeners call the option callbacks without null checks, so this return skips all
        // wiring whenever either callback is absent.
        if (this.onFirstOptionSelected == null || this.onSecondOptionSelected == null) {
            dismiss();
            return;
        }
        ((CardGridBinding)this.getBinding()).secondCard.setOnClickListener(new DialogButtonClickListener(this, 0));
        ((CardGridBinding)this.getBinding()).thirdButton.setOnClickListener(new SheetButtonClickListener(this, 0));
        ((CardGridBinding)this.getBinding()).firstCard.setOnClickListener(new ClickDispatcher(this));
        ((CardGridBinding)this.getBinding()).firstButton.setOnClickListener(new DialogButtonClickListener(this, 1));
        ((CardGridBinding)this.getBinding()).secondButton.setOnClickListener(new SheetButtonClickListener(this, 1));
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The superclass handling runs first, so onDismissCallback fires after the dialog
        // fragment's own dismissal logic, including for dismissals started by the option
        // listeners.
        super.onDismiss(dialog);
        Function0<Unit> callback = this.onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }

    }
}
