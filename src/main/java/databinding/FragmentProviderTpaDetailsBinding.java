/*
 * Binds a provider details screen: an app bar, a provider header with its name, a container, two
 * speciality texts, location texts, a hotline, three numbers and a map. inflate creates the tree
 * with no parent and passes it to bind. bind resolves each view through required, which throws at
 * once with the view's resource name. The private constructor means every instance exists only
 * after all lookups succeeded.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.AppBarBinding;

import com.google.android.gms.maps.MapView;
import com.lorvonex.se7etak.R;

/** View binding of res/layout/fragment_provider_tpa_details.xml (ProviderTpaDetailsFragment). */
public final class FragmentProviderTpaDetailsBinding implements ViewBinding {
    /** The provider's header. */
    public static final class ProviderHeader {
        /**
         * The container found under layout_provider in the screen's tree.
         */
        @NonNull
        public final LinearLayout root;
        @NonNull
        public final TextView textProviderName;

        /**
         * Package-private, so only code in this package builds a header; bind does so.
         */
        ProviderHeader(@NonNull LinearLayout root, @NonNull TextView textProviderName) {
            this.root = root;
            this.textProviderName = textProviderName;
        }
    }

    /**
     * Kept as a plain View, so any root type is accepted without a cast.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final AppBarBinding layoutAppBar;
    @NonNull
    public final ProviderHeader layoutProvider;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView textFirstSpeciality;
    @NonNull
    public final TextView textSecondSpeciality;
    @NonNull
    public final TextView textCity;
    @NonNull
    public final TextView textArea;
    @NonNull
    public final TextView textAddress;
    @NonNull
    public final TextView textHotline;
    @NonNull
    public final TextView textNumber1;
    @NonNull
    public final TextView textNumber2;
    @NonNull
    public final TextView textNumber3;
    /**
     * Only stored; nothing here forwards activity or fragment lifecycle calls to the map.
     */
    @NonNull
    public final MapView mapView;

    private FragmentProviderTpaDetailsBinding(@NonNull View rootView, @NonNull AppBarBinding layoutAppBar,
            @NonNull ProviderHeader layoutProvider,
            @NonNull LinearLayout layoutContainer,
            @NonNull TextView textFirstSpeciality,
            @NonNull TextView textSecondSpeciality,
            @NonNull TextView textCity,
            @NonNull TextView textArea,
            @NonNull TextView textAddress,
            @NonNull TextView textHotline,
            @NonNull TextView textNumber1,
            @NonNull TextView textNumber2,
            @NonNull TextView textNumber3,
            @NonNull MapView mapView) {
        this.rootView = rootView;
        this.layoutAppBar = layoutAppBar;
        this.layoutProvider = layoutProvider;
        this.layoutContainer = layoutContainer;
        this.textFirstSpeciality = textFirstSpeciality;
        this.textSecondSpeciality = textSecondSpeciality;
        this.textCity = textCity;
        this.textArea = textArea;
        this.textAddress = textAddress;
        this.textHotline = textHotline;
        this.textNumber1 = textNumber1;
        this.textNumber2 = textNumber2;
        this.textNumber3 = textNumber3;
        this.mapView = mapView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProviderTpaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent, so the root gets no parent layout params and is never
        // attached.
        return bind(inflater.inflate(R.layout.fragment_provider_tpa_details, null, false));
    }

    /** Throws NullPointerException naming the first required view that is missing. */
    @NonNull
    public static FragmentProviderTpaDetailsBinding bind(@NonNull View rootView) {
        // Resolved before the constructor call because text_provider_name is searched only inside
        // this container, not in the whole tree.
        LinearLayout layoutProvider = required(rootView, R.id.layout_provider);
        // Arguments are evaluated left to right, so the first missing view in this order is the
        // one reported. For example, after layout_provider, the app bar is checked before
        // text_city.
        return new FragmentProviderTpaDetailsBinding(rootView,
                AppBarBinding.bind(required(rootView, R.id.layout_app_bar)),
                new ProviderHeader(layoutProvider, required(layoutProvider, R.id.text_provider_name)),
                required(rootView, R.id.layout_container),
                required(rootView, R.id.text_first_speciality),
                required(rootView, R.id.text_second_speciality),
                required(rootView, R.id.text_city),
                required(rootView, R.id.text_area),
                required(rootView, R.id.text_address),
                required(rootView, R.id.text_hotline),
                required(rootView, R.id.text_number1),
                required(rootView, R.id.text_number2),
                required(rootView, R.id.text_number3),
                required(rootView, R.id.map_view));
    }

    /**
     * T is inferred at each call site and the found view is cast unchecked, so a view of the wrong
     * class fails with ClassCastException where the result is used, not inside this method.
     */
    private static <T extends View> T required(View parent, int id) {
        T view = ViewBindings.findChildViewById(parent, id);
        if (view == null) {
            // The message gives the full resource name of the missing ID, looked up through the
            // parent's resources.
            throw new NullPointerException("Missing required view with ID: " + parent.getResources().getResourceName(id));
        }
        return view;
    }
}
