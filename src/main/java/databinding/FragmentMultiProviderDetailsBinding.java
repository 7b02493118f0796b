/*
 * Binds the views of a provider-details screen whose root scrolls: an included app bar, a provider
 * header card, a branches card with its count, a contact title and a hotline card with its number.
 * inflate creates the tree without attaching it during inflation and passes it to bind. bind finds
 * each child by ID in a fixed order, stops at the first absent one and reports it by resource
 * name. The constructor is private, so bind is the only source of instances and each instance has
 * passed all seven lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.AppBarBinding;
import app.ui.binding2.ProviderItemBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvonex.se7etak.R;

/** View binding of res/layout/fragment_multi_provider_details.xml (MultiProviderDetailsFragment). */
public final class FragmentMultiProviderDetailsBinding implements ViewBinding {
    /**
     * bind casts the root to ScrollView, so the layout's top element must be one, otherwise a
     * ClassCastException follows.
     */
    @NonNull
    private final ScrollView rootView;
    /**
     * Wraps the view found under layout_app_bar.
     */
    @NonNull
    public final AppBarBinding layoutAppBar;
    /** The provider's header card: logo, name, service type and branch count. */
    @NonNull
    public final ProviderItemBinding layoutCardHeader;
    @NonNull
    public final MaterialCardView cardBranches;
    @NonNull
    public final TextView textBranchesCount;
    @NonNull
    public final TextView textContactInfoTitle;
    @NonNull
    public final MaterialCardView cardHotline;
    @NonNull
    public final TextView textHotline;

    private FragmentMultiProviderDetailsBinding(@NonNull ScrollView rootView, @NonNull AppBarBinding layoutAppBar,
            @NonNull ProviderItemBinding layoutCardHeader, @NonNull MaterialCardView cardBranches,
            @NonNull TextView textBranchesCount, @NonNull TextView textContactInfoTitle,
            @NonNull MaterialCardView cardHotline, @NonNull TextView textHotline) {
        this.rootView = rootView;
        this.layoutAppBar = layoutAppBar;
        this.layoutCardHeader = layoutCardHeader;
        this.cardBranches = cardBranches;
        this.textBranchesCount = textBranchesCount;
        this.textContactInfoTitle = textContactInfoTitle;
        this.cardHotline = cardHotline;
        this.textHotline = textHotline;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMultiProviderDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the result is the new root itself; parent only supplies
        // its layout params.
        View root = inflater.inflate(R.layout.fragment_multi_provider_details, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static FragmentMultiProviderDetailsBinding bind(@NonNull View rootView) {
        // Left at the last ID tried, which is the missing one when the block is exited by break.
        int id;
        missingId: {
            id = R.id.layout_app_bar;
            // Included layouts are found as plain View and wrapped only after every lookup has
            // succeeded.
            View layoutAppBar = ViewBindings.findChildViewById(rootView, id);
            if (layoutAppBar == null) {
                break missingId;
            }
            id = R.id.layout_card_header;
            View layoutCardHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardHeader == null) {
                break missingId;
            }
            id = R.id.card_branches;
            MaterialCardView cardBranches = ViewBindings.findChildViewById(rootView, id);
            if (cardBranches == null) {
                break missingId;
            }
            id = R.id.text_branches_count;
            TextView textBranchesCount = ViewBindings.findChildViewById(rootView, id);
            if (textBranchesCount == null) {
                break missingId;
            }
            id = R.id.text_contact_info_title;
            TextView textContactInfoTitle = ViewBindings.findChildViewById(rootView, id);
            if (textContactInfoTitle == null) {
                break missingId;
            }
            id = R.id.card_hotline;
            MaterialCardView cardHotline = ViewBindings.findChildViewById(rootView, id);
            if (cardHotline == null) {
                break missingId;
            }
            id = R.id.text_hotline;
            TextView textHotline = ViewBindings.findChildViewById(rootView, id);
            if (textHotline == null) {
                break missingId;
            }
            // Reaching this point means all seven IDs resolved. The two include roots are bound
            // now and the root is cast.
            return new FragmentMultiProviderDetailsBinding((ScrollView) rootView, AppBarBinding.bind(layoutAppBar),
                    ProviderItemBinding.bind(layoutCardHeader), cardBranches, textBranchesCount,
                    textContactInfoTitle, cardHotline, textHotline);
        }
        // The numeric ID becomes its resource name for the message, e.g. a missing hotline number
        // reports its text_hotline entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
