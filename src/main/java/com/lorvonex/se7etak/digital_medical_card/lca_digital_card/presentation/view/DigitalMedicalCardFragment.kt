/*
 * Builds a digital medical card screen from an inflated layout and a state flow in the view model.
 * getViewBinding finds every required child view and fails fast if any is missing, and setupViews
 * then reads those views through binding. initViewModel must have assigned viewModel before
 * setupViews casts it. setupViews wires back handling, the toolbar, the profile image, the help
 * card and the buttons, then collects the view model's state while the view lifecycle is at least
 * STARTED. Each emission shows loading, fills the card number, formatted expiry and remaining-days
 * text, or shows an error message.
 */
package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.lorvonex.se7etak.R
import com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel.DigitalMedicalCardViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.adapter.ResourceTextAppender
import app.common.DateFormatter
import app.common.LocalizationManager
import app.clicks.ViewClickListener
import app.medicalcard.MedicalCardBackCallback
import app.medicalcard.MedicalCardClickListener
import app.medicalcard.MedicalCardHiltFragment
import app.ui.binding2.CardTitleBinding
import app.ui.binding2.CustomerCareCardBinding
import databinding.FragmentScrollDetailBinding
import app.ui.include.TopAppBarBinding
import booking.ui.LabelUpdater
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DigitalMedicalCardFragment : MedicalCardHiltFragment<FragmentScrollDetailBinding, DigitalMedicalCardViewModel>() {

     /**
      * Holds the raw expiration string from the last successful state whose remainingDays was
      * non-null. It stays null until then and is not cleared by later loading or error states.
      */
     var expireDate: String? = null

    /**
     * Inflates with no parent and attachToRoot false, so the root is returned detached. Each
     * lookup either yields its view or leaves the bind block early, with id still naming the view
     * that failed. For example, if image_logo is absent, id is R.id.image_logo when the throw
     * below runs. Only when all lookups succeed does the constructor call return from the whole
     * method.
     */
    override fun getViewBinding(): FragmentScrollDetailBinding {
        val view = layoutInflater.inflate(R.layout.fragment_digital_medical_card, null, false)
        // id of the view currently looked up, reported when it is missing
        var id = R.id.btn_renew_now
        // The labelled run lets return@bind leave just this block, so a missing view falls through
        // to the exception instead of returning from getViewBinding.
        run bind@{
            val btnRenewNow = ViewBindings.findChildViewById<MaterialButton>(view, id) ?: return@bind
            id = R.id.card_digital_medical_card
            val cardDigitalMedicalCard = ViewBindings.findChildViewById<MaterialCardView>(view, id) ?: return@bind
            id = R.id.card_warning
            val cardWarning = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = R.id.guideline
            val guideline = ViewBindings.findChildViewById<Guideline>(view, id) ?: return@bind
            id = R.id.image_lca_warning
            val imageLcaWarning = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.image_logo
            val imageLogo = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.image_profile
            val imageProfile = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.image_se7etk
            val imageSe7etk = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind
            id = R.id.layout
            val layoutView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // The included layout is wrapped in its own binding by calling bind on the found
            // include root; the same is done for the app bar and the card title.
            val layout = CustomerCareCardBinding.bind(layoutView)
            id = R.id.layout_app_bar
            val layoutAppBarView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val layoutAppBar = TopAppBarBinding.bind(layoutAppBarView)
            id = R.id.layout_lca
            val layoutLca = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = R.id.network_providers
            val torvaDexView = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            val torvaDex = CardTitleBinding.bind(torvaDexView)
            id = R.id.scroll_view
            val scrollView = ViewBindings.findChildViewById<ScrollView>(view, id) ?: return@bind
            id = R.id.text_card_number_label
            val textCardNumberLabel = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_card_number_value
            val textCardNumberValue = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_expire_label
            val textExpireLabel = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_expire_value
            val textExpireValue = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_first_option
            val textFirstOption = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_fourth_option
            val textFourthOption = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_lca_warning_description
            val textLcaWarningDescription = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.text_lca_warning_title
            val textLcaWarningTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.text_name
            val textName = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_note
            val textNote = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_remaining_days
            val textRemainingDays = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = R.id.text_second_option
            val textSecondOption = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.text_third_option
            val textThirdOption = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.tv_powered_by_lc
            val tvPoweredByLc = ViewBindings.findChildViewById<MaterialTextView>(view, id) ?: return@bind
            id = R.id.view_divider2
            val viewDivider2 = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = R.id.view_lca_warning
            val viewLcaWarning = ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            // The arguments must follow the binding constructor's parameter order. The cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return FragmentScrollDetailBinding(
                view as ConstraintLayout, btnRenewNow,
                cardDigitalMedicalCard, cardWarning, guideline, imageLcaWarning, imageLogo,
                imageProfile, imageSe7etk, layout, layoutAppBar, layoutLca, torvaDex,
                scrollView, textCardNumberLabel, textCardNumberValue, textExpireLabel, textExpireValue,
                textFirstOption, textFourthOption, textLcaWarningDescription, textLcaWarningTitle, textName,
                textNote, textRemainingDays, textSecondOption, textThirdOption, tvPoweredByLc,
                viewDivider2, viewLcaWarning
            )
        }
        // Reached only after a failed lookup. getResourceName gives the full package:type/entry
        // form, so the message names the exact missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViewModel() {
        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this)[DigitalMedicalCardViewModel::class.java]
    }

    override fun setupViews() {
        // Registering against viewLifecycleOwner removes the callback when the view is destroyed,
        // so recreated views do not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            MedicalCardBackCallback(this)
        )

        binding.footer.toolbar.title =resources.getString(R.string.on_care_assurance_program)
        // The same listener class is built here with 1 and for the summary card below with 0.
        binding.footer.toolbar.setNavigationOnClickListener(MedicalCardClickListener(this, 1))
        var profileImageUrl =""
        // The image source is chosen by whether imagePath is null. A null user model also lands in
        // the first branch, because the safe call yields null, and the avatar link then contains
        // the text null for the name. Otherwise imagePath is converted with toString. getUserModel
        // is called again on each access rather than once.
        val imageUrl =      if ((viewModel as  DigitalMedicalCardViewModel).prefRepo.userPref.getUserModel()?.imagePath ==null){

             profileImageUrl = "https://ui-avatars.com/api/?background=F0FCFC&color=291F6C&bold=true&size=512&name=${(viewModel as  DigitalMedicalCardViewModel).prefRepo.userPref.getUserModel()?.fullName}"

             profileImageUrl
        }else {
               profileImageUrl = (viewModel as  DigitalMedicalCardViewModel).prefRepo.userPref.getUserModel()?.imagePath.toString()

             profileImageUrl

        }

        (viewModel as  DigitalMedicalCardViewModel).prefRepo.userPref.getUserModel()?.let { model ->

            binding.amountText.text = model.fullName

            // Runs only inside the non-null user model block, so the image view stays untouched
            // when there is no user model. Glide.with(view) ties the request to the lifecycle of
            // the view's host.
            Glide.with(binding.rootLayout)
                .load(imageUrl)
                .into(binding.iconImage)

        }


        // Sets up the summary card as the network providers entry; its click goes to the listener
        // built with 0.
        binding.summary.imageCardView.setImageResource(R.drawable.ic_network_icon)
        binding.summary.textCardViewTitle.text = getString(R.string.network_providers)
        binding.header.textTitle.text = getString(R.string.need_help_or_more_information)
        binding.summary.cardView.setOnClickListener(
            MedicalCardClickListener(this, 0)
        )
        // The customer care button and the action button below each get a click listener that
        // receives this fragment.
        binding.header.btnCallCustomerCare.setOnClickListener(
            app.click.ViewClickListener(
                this
            )
        )
        binding.actionButton.setOnClickListener(
            ViewClickListener(
                this
            )
        )


        (viewModel as DigitalMedicalCardViewModel).state.flowWithLifecycle(
            viewLifecycleOwner.lifecycle,
            Lifecycle.State.STARTED
        ).onEach { state ->

            val model = state.digitalMedicalCardModel

            // The branch order matters. A model with both isLoading and isSuccess set shows
            // loading, and a model with neither flag falls to the error branch.
            when {

                model.isLoading -> {
                    showLoading()
                }
                model.isSuccess -> {
                    hideLoading()

                    binding.titleText.text = model.data?.cardNumber
                    // Converts the expiry from the yyyy-MM-dd'T'HH:mm:ss pattern to day, short
                    // month name and year. The argument is null when data is null.
                    binding.subtitleText.text = DateFormatter.formatDate("yyyy-MM-dd'T'HH:mm:ss", "d MMM, yyyy", model.data?.expirationDate)

                    // A null remainingDays, including null data, hides the remaining-days block
                    // and leaves expireDate unchanged.
                    if (model.data?.remainingDays == null) {


                        binding.contentLayout.visibility = View.GONE
                    } else {

                        // Builds the status text in three parts: the you_have string followed by a
                        // space, then the number and a space, then LabelUpdater adds days_left and
                        // sets statusText. With remainingDays 12 the text reads the you_have
                        // string, 12, then the days_left string.
                        StringBuilder().apply {

                            ResourceTextAppender.appendResourceWithSeparator(
                                LocalizationManager.instance,
                                R.string.you_have,
                                this,
                                ' '
                            )

                            // remainingDays is read again through the safe call; the null check
                            // above means a number is appended here.
                            append(model.data?.remainingDays).append(' ')

                            // sets the label text to the built text followed by the "days left" string
                            LabelUpdater.updateLabel(
                                LocalizationManager.instance,
                                R.string.days_left,
                                this,
                                this@DigitalMedicalCardFragment.binding.statusText
                            )
                        }
                        // Shown only after the text has been set, so the block never appears with
                        // stale or empty text.
                        binding.contentLayout.visibility = View.VISIBLE
                        // Stored only on this path, so expireDate always matches a card that
                        // showed a remaining-days count.
                        expireDate = model.data?.expirationDate
                    }

                }
                else -> {

                    val messageError = model.error
                    // Loading is hidden before the check, so the spinner goes away even when there
                    // is no message to show.
                    hideLoading()
                    // An error is shown only when both the error and its message are non-null;
                    // otherwise this branch just hides loading.
                    if (messageError != null) {
                        messageError.message?.let {
                            showError(it)
                        }
                    }
                }
            }

        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * A const val is inlined into callers at compile time, so every reader must be recompiled for
     * a change to take effect.
     */
    companion object {
        /** Read by the screen's listeners (MedicalCardClickListener); no state of its own. */
        const val defaultValue = 0
    }
}
