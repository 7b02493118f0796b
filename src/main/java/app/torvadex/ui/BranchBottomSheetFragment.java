/*
 * Shows one branch in a bottom sheet that takes 35% of the screen height, with the branch's photo,
 * name, service type and area plus clickable controls. The base class calls inflateBinding to
 * build the view binding, then initViews to fill it from the branch given at construction.
 * initViews also attaches click listeners that each receive this fragment. computeSheetHeight sets
 * the sheet's size. The branch and the dismiss callback must both be supplied, or the sheet closes
 * as soon as its views are set up.
 */
package app.torvadex.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.model.TorvaDexBranchesModel;
import com.lorvonex.se7etak.model.ProviderType;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import app.ui.BaseBindingBottomSheetFragment;
import app.ui.binding2.ProfileItemBinding2;
import app.labs.tests.ClickHandler;
import health.ui.ActionClickListener;
import app.navigation.clicks.DispatchClickListener;

public final class BranchBottomSheetFragment extends BaseBindingBottomSheetFragment {

    public static final int VIEW_TYPE = 0;
    /**
     * Supplied by the creator together with the branch. Both are null when the fragment was made
     * through the no-argument constructor.
     */
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss;
    public final TorvaDexBranchesModel branch;

    /**
     * Android recreates fragments through the no-argument constructor. A sheet rebuilt this way
     * has no branch or callback, so initViews closes it.
     */
    public BranchBottomSheetFragment() {
        this(null, null);
    }

    public BranchBottomSheetFragment(TorvaDexBranchesModel branch, kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss) {
        this.branch = branch;
        this.onDismiss = onDismiss;
    }

    @Override
    public ViewBinding inflateBinding() {
        // The layout is inflated without a parent, and each required child is then looked up in
        // turn.
        View inflate = getLayoutInflater().inflate(R.layout.bottom_sheet_network_provider_branch, null, false);
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // names that first missing view. For example, a layout lacking image_cancel fails with
        // that view's resource name.
        int id = R.id.branch_details_card;
        ConstraintLayout branchDetailsCard = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.branch_details_card);
        if (branchDetailsCard != null) {
            id = R.id.container;
            MaterialCardView container = (MaterialCardView) ViewBindings.findChildViewById(inflate, R.id.container);
            if (container != null) {
                id = R.id.divider_view;
                View dividerView = ViewBindings.findChildViewById(inflate, R.id.divider_view);
                if (dividerView != null) {
                    id = R.id.image_cancel;
                    AppCompatImageButton imageCancel = (AppCompatImageButton) ViewBindings.findChildViewById(inflate, R.id.image_cancel);
                    if (imageCancel != null) {
                        id = R.id.image_provider;
                        CircleImageView imageProvider = (CircleImageView) ViewBindings.findChildViewById(inflate, R.id.image_provider);
                        if (imageProvider != null) {
                            id = R.id.text_branch;
                            AppCompatTextView textBranch = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.text_branch);
                            if (textBranch != null) {
                                id = R.id.text_navigate;
                                AppCompatTextView textNavigate = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.text_navigate);
                                if (textNavigate != null) {
                                    id = R.id.text_provider_name;
                                    AppCompatTextView textProviderName = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.text_provider_name);
                                    if (textProviderName != null) {
                                        id = R.id.text_provider_service_type;
                                        AppCompatTextView textProviderServiceType = (AppCompatTextView)ViewBindings.findChildViewById(inflate, R.id.text_provider_service_type);
                                        if (textProviderServiceType != null) {
                                            // Reached only when all nine children were found. The
                                            // inflated root itself must be a ConstraintLayout, or
                                            // this cast throws.
                                            return new ProfileItemBinding2((ConstraintLayout)inflate, branchDetailsCard, container, dividerView, imageCancel, imageProvider, textBranch, textNavigate, textProviderName, textProviderServiceType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViews() {
        // Without a branch there is nothing to show, so the sheet closes before any view is
        // touched.
        if (this.branch == null || this.onDismiss == null) {
            dismiss();
            return;
        }
        // The statement after this one has Glide load the branch photo into the image view,
        // showing a placeholder resource until the photo arrives.
        ProfileItemBinding2 binding = (ProfileItemBinding2) getBinding();
        ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(((ProfileItemBinding2) getBinding()).rootView).load(branch.photo).placeholder(2131231068)).into(binding.imageView);
        binding.menuButton.setOnClickListener(new ClickHandler(this));
        // Name, service type and area fill three text views. A branch with no type shows empty
        // text.
        binding.statusChip.setText(branch.name);
        TextView textView = binding.dateText;
        ProviderType type = branch.type;
        textView.setText(type != null ? type.name : null);
        binding.nameText.setText(branch.area);
        binding.contentLayout.setOnClickListener(new ActionClickListener(this));
        binding.specialtyText.setOnClickListener(new DispatchClickListener(this));
    }

    @Override
    public int computeSheetHeight(DisplayMetrics displayMetrics) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        double height = displayMetrics.heightPixels;
        // The cast truncates toward zero. For example, a display 2000 pixels tall gives 700, and
        // one 1999 pixels tall gives 699 (699.65 cut down).
        return (int) (height * 0.35);
    }
}
