/*
 * Shows the digital medical card for the stored user. createBinding inflates the layout and looks
 * up its button, cards, images, texts, scroll view and three included blocks (wrapped as
 * LayoutBinding, AppBarBinding and TorvaDexBinding), and fails on the first absent view.
 * initViewModel attaches a fragment-scoped DigitalMedicalCardViewModel. setupViews registers a
 * back-press callback, creates a second fragment-scoped ServicesViewModel and calls loadServices,
 * titles the toolbar, shows loading and launches the card fetch. It then fills the name and
 * profile picture from the user in shared preferences, wires the included cards and the renew
 * button, and observes the card result plus three results of the services model.
 */
package com.lorvonex.se7etak.ui.host.digitalmedicalcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.lorvonex.core.databinding.AppBarBinding;
import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.databinding.FragmentDigitalMedicalCardBinding;
import com.lorvonex.se7etak.databinding.LayoutBinding;
import com.lorvonex.se7etak.databinding.TorvaDexBinding;
import com.lorvonex.se7etak.service.ui.service.ServicesViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;

public final class DigitalMedicalCardFragment extends BaseDigitalMedicalCardFragment {
    
    public static final int DEFAULT_CODE = 0;
    public String pendingValue;

    // Binds every required view; the id of the first missing one is reported.
    @Override
    public ViewBinding createBinding() {
        // A null parent with attachToRoot false returns the root detached, without layout
        // parameters from a parent.
        View view = getLayoutInflater().inflate(R.layout.fragment_digital_medical_card, null, false);
        // id is updated before each lookup so the failure path reports the missing view; a layout
        // without text_remaining_days, for example, falls through with id equal to
        // R.id.text_remaining_days.
        int id = R.id.btn_renew_now;
        MaterialButton btnRenewNow = (MaterialButton) view.findViewById(R.id.btn_renew_now);
        if (btnRenewNow != null) {
            id = R.id.card_digital_medical_card;
            MaterialCardView cardDigitalMedicalCard = (MaterialCardView) view.findViewById(R.id.card_digital_medical_card);
            if (cardDigitalMedicalCard != null) {
                id = R.id.card_warning;
                ConstraintLayout cardWarning = (ConstraintLayout) view.findViewById(R.id.card_warning);
                if (cardWarning != null) {
                    id = R.id.image_lca_warning;
                    AppCompatImageView imageLcaWarning = (AppCompatImageView) view.findViewById(R.id.image_lca_warning);
                    if (imageLcaWarning != null) {
                        id = R.id.image_logo;
                        AppCompatImageView imageLogo = (AppCompatImageView) view.findViewById(R.id.image_logo);
                        if (imageLogo != null) {
                            id = R.id.image_profile;
                            AppCompatImageView imageProfile = (AppCompatImageView) view.findViewById(R.id.image_profile);
                            if (imageProfile != null) {
                                // R.id.layout is an included block; once found it is wrapped with
                                // LayoutBinding, whose textTitle and card setupViews fills in.
                                id = R.id.layout;
                                View layoutView = view.findViewById(R.id.layout);
                                if (layoutView != null) {
                                    LayoutBinding layout = LayoutBinding.bind(layoutView);
                                    // layout_app_bar is wrapped as AppBarBinding; setupViews uses
                                    // its toolbar for the title and the navigation click.
                                    id = R.id.layout_app_bar;
                                    View appBarView = view.findViewById(R.id.layout_app_bar);
                                    if (appBarView != null) {
                                        AppBarBinding appBar = AppBarBinding.bind(appBarView);
                                        id = R.id.layout_lca;
                                        LinearLayout layoutLca = (LinearLayout) view.findViewById(R.id.layout_lca);
                                        if (layoutLca != null) {
                                            // The view with id network_providers is bound as
                                            // TorvaDexBinding; setupViews sets its icon, its title
                                            // and its card click listener.
                                            id = R.id.network_providers;
                                            View torvaDexView = view.findViewById(R.id.network_providers);
                                            if (torvaDexView != null) {
                                                TorvaDexBinding torvaDex = TorvaDexBinding.bind(torvaDexView);
                                                id = R.id.scroll_view;
                                                ScrollView scrollView = (ScrollView) view.findViewById(R.id.scroll_view);
                                                if (scrollView != null) {
                                                    id = R.id.text_card_number_label;
                                                    MaterialTextView textCardNumberLabel = (MaterialTextView) view.findViewById(R.id.text_card_number_label);
                                                    if (textCardNumberLabel != null) {
                                                        id = R.id.text_card_number_value;
                                                        MaterialTextView textCardNumberValue = (MaterialTextView) view.findViewById(R.id.text_card_number_value);
                                                        if (textCardNumberValue != null) {
                                                            id = R.id.text_expire_label;
                                                            MaterialTextView textExpireLabel = (MaterialTextView) view.findViewById(R.id.text_expire_label);
                                                            if (textExpireLabel != null) {
                                                                id = R.id.text_expire_value;
                                                                MaterialTextView textExpireValue = (MaterialTextView) view.findViewById(R.id.text_expire_value);
                                                                if (textExpireValue != null) {
                                                                    id = R.id.text_first_option;
                                                                    MaterialTextView textFirstOption = (MaterialTextView) view.findViewById(R.id.text_first_option);
                                                                    if (textFirstOption != null) {
                                                                        id = R.id.text_forth_option;
                                                                        MaterialTextView textForthOption = (MaterialTextView) view.findViewById(R.id.text_forth_option);
                                                                        if (textForthOption != null) {
                                                                            id = R.id.text_lca_warning_description;
                                                                            TextView textLcaWarningDescription = (TextView) view.findViewById(R.id.text_lca_warning_description);
                                                                            if (textLcaWarningDescription != null) {
                                                                                id = R.id.text_lca_warning_title;
                                                                                TextView textLcaWarningTitle = (TextView) view.findViewById(R.id.text_lca_warning_title);
                                                                                if (textLcaWarningTitle != null) {
                                                                                    id = R.id.text_name;
                                                                                    MaterialTextView textName = (MaterialTextView) view.findViewById(R.id.text_name);
                                                                                    if (textName != null) {
                                                                                        id = R.id.text_remaining_days;
                                                                                        TextView textRemainingDays = (TextView) view.findViewById(R.id.text_remaining_days);
                                                                                        if (textRemainingDays != null) {
                                                                                            id = R.id.text_second_option;
                                                                                            MaterialTextView textSecondOption = (MaterialTextView) view.findViewById(R.id.text_second_option);
                                                                                            if (textSecondOption != null) {
                                                                                                id = R.id.text_third_option;
                                                                                                MaterialTextView textThirdOption = (MaterialTextView) view.findViewById(R.id.text_third_option);
                                                                                                if (textThirdOption != null) {
                                                                                                // view_lca_warning is kept as a plain View, so any
                                                                                                // view type with that id passes the check.
                                                                                                id = R.id.view_lca_warning;
                                                                                                View viewLcaWarning = view.findViewById(R.id.view_lca_warning);
                                                                                                if (viewLcaWarning != null) {
                                                                                                // The root is cast to ConstraintLayout; another root
                                                                                                // type fails here with ClassCastException instead of
                                                                                                // the missing-view message.
                                                                                                FragmentDigitalMedicalCardBinding inflate = new FragmentDigitalMedicalCardBinding(
                                                                                                        (ConstraintLayout) view, btnRenewNow,
                                                                                                        cardDigitalMedicalCard, cardWarning,
                                                                                                        imageLcaWarning, imageLogo, imageProfile,
                                                                                                        layout, appBar, layoutLca, torvaDex,
                                                                                                        scrollView, textCardNumberLabel,
                                                                                                        textCardNumberValue, textExpireLabel,
                                                                                                        textExpireValue, textFirstOption,
                                                                                                        textForthOption, textLcaWarningDescription,
                                                                                                        textLcaWarningTitle, textName,
                                                                                                        textRemainingDays, textSecondOption,
                                                                                                        textThirdOption, viewLcaWarning);
                                                                                                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
                                                                                                return inflate;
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
        // Only reached after a failed lookup; the resource name tells which required view the
        // layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initViewModel() {
        // Keyed on this fragment, the provider returns one DigitalMedicalCardViewModel per
        // fragment and keeps it across configuration changes; setupViews casts getViewModel() back
        // to this type.
        setViewModel(new ViewModelProvider(this).get(DigitalMedicalCardViewModel.class));
    }

    @Override
    public void setupViews() {
        // Added first and tied to the view's lifecycle, so each recreated view adds its own
        // callback and the dispatcher drops the old one when the old view is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new BackPressCallback(this));
        // A second model alongside the one from initViewModel; ViewModelProvider(this) returns the
        // same ServicesViewModel for this fragment on every call, so the model observed at the end
        // is the one loadServices was called on.
        ServicesViewModel model = new ViewModelProvider(this).get(ServicesViewModel.class);
        // The services request starts before the three observers at the end of this method are
        // attached.
        model.loadServices(1);
        ((FragmentDigitalMedicalCardBinding) binding).layoutAppBar.toolbar.setTitle(getResources().getString(R.string.limitless_care_assurance_program));
        ((FragmentDigitalMedicalCardBinding) binding).layoutAppBar.toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // Loading is shown before the card fetch is launched, so the indicator is up when the
        // fetch begins.
        showLoading();
        DigitalMedicalCardViewModel cardViewModel = (DigitalMedicalCardViewModel) getViewModel();
        // The card fetch runs in the card model's viewModelScope, so it survives configuration
        // changes and is cancelled only when that model is cleared; launch returns at once and
        // setup continues.
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(cardViewModel);
        DigitalMedicalCardViewModel$getDigitalMedicalCard$1 block = new DigitalMedicalCardViewModel$getDigitalMedicalCard$1(cardViewModel,
                null);
        CoroutineExceptionHandler.Key handlerKey = CoroutineExceptionHandler.Key;
        BuildersKt.launch(viewModelScope, new ViewModelStartContext(handlerKey, cardViewModel), kotlinx.coroutines.CoroutineStart.DEFAULT, block);
        // userPref.get() may return null when no user is stored; each later use reads it again and
        // checks for null first.
        UserModel userModel = ((DigitalMedicalCardViewModel) getViewModel()).getSharedPref().userPref.get();
        String imagePath = null;
        if (userModel != null) {
            imagePath = userModel.getImagePath();
        }
        if (imagePath == null) {
            // Without a stored picture, a generated avatar for the user's name is loaded
            StringBuilder builder = new StringBuilder("https://ui-avatars.com/api/?background=F0FCFC&color=291F6C&bold=true&size=512&name=");
            UserModel currentUser = ((DigitalMedicalCardViewModel) getViewModel()).getSharedPref().userPref.get();
            // When no user is stored, a null String is appended as the four letters null, but that
            // URL is never loaded because the Glide call below runs only for a stored user.
            builder.append(currentUser == null ? null : currentUser.getFullName());
            imagePath = builder.toString();
        }
        UserModel user = ((DigitalMedicalCardViewModel) getViewModel()).getSharedPref().userPref.get();
        // Name and picture are set only for a stored user; otherwise textName and imageProfile
        // keep what the layout gives them.
        if (user != null) {
            ((FragmentDigitalMedicalCardBinding) binding).textName.setText(user.getFullName());
            // Glide.with on the root view ties the request to the fragment or activity holding
            // that view; imagePath is either the stored picture path or the generated avatar URL.
            Glide.with(((FragmentDigitalMedicalCardBinding) binding).rootView).load(imagePath).into(((FragmentDigitalMedicalCardBinding) binding).imageProfile);
        }
        ((FragmentDigitalMedicalCardBinding) binding).torvaDex.imageIcon.setImageResource(R.drawable.ic_network_icon);
        ((FragmentDigitalMedicalCardBinding) binding).torvaDex.textTitle.setText(getString(R.string.network_providers));
        ((FragmentDigitalMedicalCardBinding) binding).layout.textTitle.setText(getString(R.string.need_help_or_more_information));
        ((FragmentDigitalMedicalCardBinding) binding).torvaDex.card.setOnClickListener(new TorvaDexClickListener(this));
        ((FragmentDigitalMedicalCardBinding) binding).layout.card.setOnClickListener(new HelpClickListener(this));
        ((FragmentDigitalMedicalCardBinding) binding).btnRenewNow.setOnClickListener(new RenewClickListener(this));
        ((DigitalMedicalCardViewModel) getViewModel()).medicalCardResult.observe(getViewLifecycleOwner(), new MedicalCardObserver(this));
        // These three observe the ServicesViewModel created above. All use the view's lifecycle
        // and stop with the view.
        model.servicesResult.observe(getViewLifecycleOwner(), new ServicesObserver(model, this));
        model.lcaResult.observe(getViewLifecycleOwner(), new LcaObserver(this, model));
        model.viewState.observe(getViewLifecycleOwner(), new ViewStateObserver(this));
    }
}
