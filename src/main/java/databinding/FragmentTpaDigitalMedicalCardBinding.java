/*
 * Holds typed references to the digital medical card screen's views, found once by bind so callers
 * skip repeated lookups. inflate builds the view tree and hands it to bind. bind casts the root to
 * ScrollView and binds the included app bar through AppBarBinding. It wraps each of the three link
 * cards and the call card in a small holder whose children are looked up inside that card's own
 * root. Every lookup goes through required, so any absent view stops construction with a
 * NullPointerException rather than leaving a null field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.AppBarBinding;

import com.google.android.material.card.MaterialCardView;
import com.lorvonex.se7etak.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** View binding of res/layout/fragment_tpa_digital_medical_card.xml (TPADigitalMedicalCardFragment). */
public final class FragmentTpaDigitalMedicalCardBinding implements ViewBinding {
    /** One of the card's links (insurance details, the network, a request approval). */
    public static final class LinkCard {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final MaterialCardView card;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final AppCompatImageView arrowImage;

        /**
         * Package-private: only linkCard in the outer class builds these, from views found under
         * one card's root.
         */
        LinkCard(@NonNull LinearLayout root, @NonNull MaterialCardView card, @NonNull TextView titleText,
                @NonNull AppCompatImageView arrowImage) {
            this.root = root;
            this.card = card;
            this.titleText = titleText;
            this.arrowImage = arrowImage;
        }
    }

    /** The customer care call card. */
    public static final class CallCard {
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final MaterialCardView cardRoot;
        @NonNull
        public final TextView titleText;

        /**
         * Built only by callCard; titleText is found under this card's own root, so it does not
         * clash with the link cards' title_text views.
         */
        CallCard(@NonNull LinearLayout root, @NonNull MaterialCardView cardRoot, @NonNull TextView titleText) {
            this.root = root;
            this.cardRoot = cardRoot;
            this.titleText = titleText;
        }
    }

    @NonNull
    private final ScrollView rootView;
    @NonNull
    public final AppBarBinding layoutAppBar;
    @NonNull
    public final CircleImageView imageProfile;
    @NonNull
    public final TextView textName;
    @NonNull
    public final TextView textCardNumberValue;
    @NonNull
    public final TextView textExpireValue;
    @NonNull
    public final LinkCard insuranceDetails;
    @NonNull
    public final LinkCard requestApproval;
    @NonNull
    public final LinkCard torvaDex;
    @NonNull
    public final CallCard layoutCallCustomer;

    private FragmentTpaDigitalMedicalCardBinding(@NonNull ScrollView rootView, @NonNull AppBarBinding layoutAppBar,
            @NonNull CircleImageView imageProfile, @NonNull TextView textName, @NonNull TextView textCardNumberValue,
            @NonNull TextView textExpireValue, @NonNull LinkCard insuranceDetails, @NonNull LinkCard requestApproval,
            @NonNull LinkCard torvaDex, @NonNull CallCard layoutCallCustomer) {
        this.rootView = rootView;
        this.layoutAppBar = layoutAppBar;
        this.imageProfile = imageProfile;
        this.textName = textName;
        this.textCardNumberValue = textCardNumberValue;
        this.textExpireValue = textExpireValue;
        this.insuranceDetails = insuranceDetails;
        this.requestApproval = requestApproval;
        this.torvaDex = torvaDex;
        this.layoutCallCustomer = layoutCallCustomer;
    }

    /**
     * Returns the ScrollView that bind cast from the inflated layout's root.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTpaDigitalMedicalCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so bind sees the layout's own root, then attaches it by hand;
     * parent must be non-null when attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static FragmentTpaDigitalMedicalCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tpa_digital_medical_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static FragmentTpaDigitalMedicalCardBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so when several views are missing the exception
        // names the first in this order, starting with layout_app_bar; a root that is not a
        // ScrollView fails the cast with ClassCastException.
        return new FragmentTpaDigitalMedicalCardBinding((ScrollView) rootView,
                AppBarBinding.bind(required(rootView, R.id.layout_app_bar)),
                required(rootView, R.id.image_profile), required(rootView, R.id.text_name),
                required(rootView, R.id.text_card_number_value), required(rootView, R.id.text_expire_value),
                linkCard(required(rootView, R.id.insurance_details)),
                linkCard(required(rootView, R.id.request_approval)),
                linkCard(required(rootView, R.id.torva_dex)),
                callCard(required(rootView, R.id.layout_call_customer)));
    }

    /**
     * Searches for card, title_text and arrow_image under this one card's root, so the three link
     * cards can reuse the same child IDs.
     */
    private static LinkCard linkCard(LinearLayout root) {
        return new LinkCard(root, required(root, R.id.card), required(root, R.id.title_text),
                required(root, R.id.arrow_image));
    }

    private static CallCard callCard(LinearLayout root) {
        return new CallCard(root, required(root, R.id.card_root), required(root, R.id.title_text));
    }

    /**
     * findChildViewById looks among parent's descendants and returns null when the ID is absent.
     * The result is cast to whatever T the caller's parameter needs, so a view of the wrong class
     * fails with ClassCastException at that call. getResourceName turns the int ID into its full
     * name for the message.
     */
    private static <T extends View> T required(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
