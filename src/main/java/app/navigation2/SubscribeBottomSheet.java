/*
 * A bottom sheet offering two subscription options; the chosen one is reported as 1 or 2 to the
 * onOptionSelected callback given at construction. inflateBinding inflates the layout and finds
 * each required child by id to build a ButtonsPanelBinding, or throws with the name of the first
 * id it cannot find. computeSheetHeight sizes the sheet to 80% of the display height. initViews
 * attaches click handlers that hold this sheet and read its onOptionSelected field when clicked.
 */
package app.navigation2;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.ButtonsPanelBinding;
import com.lorvonex.se7etak.R;
import com.google.android.material.card.MaterialCardView;
import health.ui.ActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscribeBottomSheet extends BaseBindingBottomSheetFragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Null only in a sheet re-created by the system, which dismisses itself in initViews before
     * any button is wired.
     */
    public Function1<? super Integer, Unit> onOptionSelected;

    @Override
    public ViewBinding inflateBinding() {
        // The layout is inflated with a null parent and no attach, so the binding owns the root
        // view and no container's layout parameters are applied here.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_subscribe_layout, null, false);
        // missingId is updated before each lookup. When a lookup returns null, the nested checks
        // fall through and the exception below names that id; e.g. if ib_close is absent, the
        // message ends with its resource name.
        int missingId = R.id.ib_care_giver;
        ImageButton careGiverButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_care_giver);
        if (careGiverButton != null) {
            missingId = R.id.ib_close;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_close);
            if (closeButton != null) {
                missingId = R.id.ib_patient;
                ImageButton patientButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.ib_patient);
                if (patientButton != null) {
                    missingId = R.id.iv_care_giver;
                    ImageView careGiverIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_care_giver);
                    if (careGiverIcon != null) {
                        missingId = R.id.iv_patient;
                        ImageView patientIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_patient);
                        if (patientIcon != null) {
                            missingId = R.id.mcv_care_giver;
                            MaterialCardView careGiverCard = (MaterialCardView) ViewBindings.findChildViewById(view,
                                    R.id.mcv_care_giver);
                            if (careGiverCard != null) {
                                missingId = R.id.mcv_patient;
                                MaterialCardView patientCard = (MaterialCardView) ViewBindings.findChildViewById(view,
                                        R.id.mcv_patient);
                                if (patientCard != null) {
                                    missingId = R.id.tv_care_giver;
                                    TextView careGiverText = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_care_giver);
                                    if (careGiverText != null) {
                                        missingId = R.id.tv_care_giver_description;
                                        TextView careGiverDescriptionText = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tv_care_giver_description);
                                        if (careGiverDescriptionText != null) {
                                            missingId = R.id.tv_description;
                                            TextView descriptionText = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tv_description);
                                            if (descriptionText != null) {
                                                missingId = R.id.tv_patient;
                                                TextView patientText = (TextView) ViewBindings.findChildViewById(view,
                                                        R.id.tv_patient);
                                                if (patientText != null) {
                                                    missingId = R.id.tv_patient_description;
                                                    TextView patientDescriptionText = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.tv_patient_description);
                                                    if (patientDescriptionText != null) {
                                                        missingId = R.id.tv_title;
                                                        TextView titleText = (TextView) ViewBindings.findChildViewById(view,
                                                                R.id.tv_title);
                                                        if (titleText != null) {
                                                            // The arguments must follow the ButtonsPanelBinding
                                                            // constructor's parameter order. The root is cast to
                                                            // ConstraintLayout, so the layout's root must be of
                                                            // that type.
                                                            return new ButtonsPanelBinding((ConstraintLayout) view, careGiverButton, closeButton,
                                                                    patientButton, careGiverIcon, patientIcon, careGiverCard, patientCard,
                                                                    careGiverText, careGiverDescriptionText, descriptionText, patientText,
                                                                    patientDescriptionText, titleText);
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
        // This point is reached only when some lookup returned null, and missingId then holds that
        // view's id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    /**
     * The no-argument constructor leaves the callback null, so initViews dismisses the sheet at
     * once.
     */
    public SubscribeBottomSheet() {
        this(null);
    }

    /**
     * The callback receives 1 or 2, according to which listener fires.
     */
    public SubscribeBottomSheet(Function1<? super Integer,Unit> onOptionSelected) {
        this.onOptionSelected = onOptionSelected;

    }

    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        // The height is a fixed 80% of the display; e.g. 2400 pixels gives 1920, and 2401 gives
        // 1920.8, which the cast truncates to 1920.
        return (int) (displayMetrics.heightPixels * 0.8);
    }

    /**
     * cardTwo and backButton get CallbackClickListener with choices 0 and 1, reporting options 1
     * and 2. menuButton gets DialogClickListener choice 0, which reports 1 and dismisses.
     * shareButton gets DialogClickListener choice 1, which only dismisses. cardOne gets an
     * ActionClickListener built from this sheet.
     */
    @Override
    public void initViews() {
        // Returning early leaves every button without a listener, so no click can reach the
        // missing callback.
        if (this.onOptionSelected == null) {
            dismiss();
            return;
        }
        ((ButtonsPanelBinding) this.getBinding()).cardTwo.setOnClickListener(new CallbackClickListener(this, 0));
        ((ButtonsPanelBinding) this.getBinding()).menuButton.setOnClickListener(new DialogClickListener(this, 0));
        ((ButtonsPanelBinding) this.getBinding()).cardOne.setOnClickListener(new ActionClickListener(this));
        ((ButtonsPanelBinding) this.getBinding()).backButton.setOnClickListener(new CallbackClickListener(this, 1));
        ((ButtonsPanelBinding) this.getBinding()).shareButton.setOnClickListener(new DialogClickListener(this, 1));

    }
}
