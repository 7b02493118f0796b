/*
 * Drives the welcome screen: initViewModel obtains a fragment-scoped WelcomeViewModel,
 * inflateBinding builds a DetailsBinding from the fragment_welcome layout, and bindViews fills and
 * wires that binding. bindViews reads the view model stored by initViewModel and casts the
 * inherited binding to DetailsBinding, the type inflateBinding returns, so it depends on both
 * being in place first. It logs two analytics events and shows or hides the footer by the view
 * model's flag. It also sets the toolbar title through LocalizationManager and attaches click
 * listeners to the toolbar navigation and three buttons. inflateBinding checks every required
 * child and throws a NullPointerException naming the first one it cannot find.
 */
package com.lorvonex.se7etak.auth.presentation.view;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding2.DetailsBinding;

import app.click.ViewClickListener;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.auth.presentation.viewmodel.WelcomeViewModel;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import app.common.LocalizationManager;

import app.ui.include.CardLabelBinding;
import app.ui.include.TopAppBarBinding;

import auth.navigation.HiltWelcomeFragment;
import auth.navigation.WelcomeClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeFragment extends HiltWelcomeFragment {

	@Override
	public void initViewModel() {
		// ViewModelProvider(this) keys the instance to this fragment's store, so a later call
		// while that store lives yields the same WelcomeViewModel rather than a new one.
		setViewModel((WelcomeViewModel) new ViewModelProvider(this).get(WelcomeViewModel.class));
	}

	@Override
	public void bindViews() {
		// Both events go out with empty bundles every time bindViews runs, so rebinding the views
		// logs them again.
		logEvent("sign_up", BundleKt.bundleOf());
		logEvent("fb_mobile_complete_registration", BundleKt.bundleOf());
		// The flag was fixed when the view model was built. When it is true the footer text is
		// parsed as HTML, and when it is false the footer is GONE so it takes no layout space.
		if (((WelcomeViewModel) getViewModel()).orangeCashEnabled) {
			((DetailsBinding) binding).includeFooter.root.setVisibility(View.VISIBLE);
			((DetailsBinding) binding).includeFooter.textView
					.setText(Html.fromHtml(getString(R.string.take_50_discount)));
		} else {
			((DetailsBinding) binding).includeFooter.root.setVisibility(View.GONE);
		}
		Toolbar toolbar = ((DetailsBinding) binding).includeHeader.topAppBar;
		LocalizationManager instance = LocalizationManager.instance;
		// A null instance means LocalizationManager was never initialized. The Kotlin helper then
		// throws an uninitialized-property exception, and the throw null after it only tells the
		// compiler this path ends.
		if (instance == null) {
			Intrinsics.throwUninitializedPropertyAccessException("instance");
			throw null;
		}
		// The title is taken from LocalizationManager rather than from the fragment's own
		// getString.
		toolbar.setTitle(instance.getString(R.string.welcome_to_limitless_care));
		((DetailsBinding) binding).includeHeader.topAppBar
				.setNavigationOnClickListener(new WelcomeClickListener(this, 1));
		((DetailsBinding) binding).buttonSecondary
				.setOnClickListener(new WelcomeClickListener(this, 0));
		((DetailsBinding) binding).buttonPrimary.setOnClickListener(new ViewClickListener(this));
		((DetailsBinding) binding).buttonTertiary.setOnClickListener(new app.clicks.ViewClickListener(this));
	}

	@Override
	public ViewBinding inflateBinding() {
		// Inflated with no parent and attachToRoot false, so the root stays detached; it is later
		// cast to ScrollView, so the layout's root must be one.
		View view = getLayoutInflater().inflate(R.layout.fragment_welcome, null, false);
		// i always holds the id being looked up, so any failure below can report exactly which
		// top-level view is absent.
		int i = R.id.btn_lca_subscription;
		MaterialButton btnLcaSubscription = ViewBindings.findChildViewById(view, i);
		// Leaving this block reports the missing top-level view held in i
		missing:
		if (btnLcaSubscription != null) {
			// Lookups run in a fixed order and each nests inside the previous success, so with
			// several views missing only the first in this order is reported.
			i = R.id.btn_proceed_account;
			MaterialButton btnProceedAccount = ViewBindings.findChildViewById(view, i);
			if (btnProceedAccount != null) {
				i = R.id.btn_setup_later;
				MaterialButton btnSetupLater = ViewBindings.findChildViewById(view, i);
				if (btnSetupLater != null) {
					i = R.id.cv_welcome;
					MaterialCardView cvWelcome = ViewBindings.findChildViewById(view, i);
					if (cvWelcome != null) {
						i = R.id.cv_welcome_to_lca;
						MaterialCardView cvWelcomeToLca = ViewBindings.findChildViewById(view, i);
						if (cvWelcomeToLca != null) {
							i = R.id.header;
							View header = ViewBindings.findChildViewById(view, i);
							if (header != null) {
								// header is an included layout, so it is wrapped in its own
								// TopAppBarBinding rather than kept as a bare view.
								TopAppBarBinding includeHeader = TopAppBarBinding.bind(header);
								i = R.id.image_mobile;
								ImageView imageMobile = ViewBindings.findChildViewById(view, i);
								if (imageMobile != null) {
									i = R.id.layout_orange_cash;
									// This child holds its own views, which are looked up under it
									// with cardChildId. It must be a MaterialCardView for the cast into
									// CardLabelBinding.
									View layoutOrangeCash = ViewBindings.findChildViewById(view, i);
									if (layoutOrangeCash != null) {
										// cardChildId tracks ids searched inside
										// layout_orange_cash, while i keeps
										// R.id.layout_orange_cash, so the inner throw can name the
										// nested view.
										int cardChildId = R.id.constraint;
										ConstraintLayout constraintLayout = ViewBindings.findChildViewById(layoutOrangeCash, cardChildId);
										if (constraintLayout != null) {
											cardChildId = R.id.image_card_view;
											ImageView imageCardView = ViewBindings.findChildViewById(layoutOrangeCash, cardChildId);
											if (imageCardView != null) {
												cardChildId = R.id.text_card_view_description;
												TextView textCardViewDescription = ViewBindings.findChildViewById(layoutOrangeCash, cardChildId);
												if (textCardViewDescription != null) {
													cardChildId = R.id.text_card_view_title;
													TextView textCardViewTitle = ViewBindings.findChildViewById(layoutOrangeCash, cardChildId);
													if (textCardViewTitle != null) {
														CardLabelBinding cardLabelBinding = new CardLabelBinding((MaterialCardView)layoutOrangeCash, constraintLayout, imageCardView, textCardViewDescription, textCardViewTitle);
														i = R.id.text_instructions;
														TextView textInstructions = ViewBindings.findChildViewById(view, i);
														if (textInstructions != null) {
															i = R.id.text_LCA;
															TextView textLCA = ViewBindings.findChildViewById(view, i);
															if (textLCA != null) {
																i = R.id.text_successfully;
																TextView textSuccessfully = ViewBindings.findChildViewById(view, i);
																if (textSuccessfully != null) {
																	// Every required view was found; the arguments
																	// follow the DetailsBinding constructor order.
																	return new DetailsBinding(
																			(ScrollView) view,
																			btnLcaSubscription,
																			btnProceedAccount,
																			btnSetupLater,
																			cvWelcome,
																			cvWelcomeToLca,
																			includeHeader,
																			imageMobile,
																			cardLabelBinding,
																			textInstructions,
																			textLCA,
																			textSuccessfully
																	);
																}
															}
														}
														// Reached when text_instructions, text_LCA or
														// text_successfully is missing. The labeled break
														// skips the inner throw and lands on the final
														// throw, with i holding that view's id.
														break missing;
													}
												}
											}
										}
										// Reached only when a view inside layout_orange_cash is
										// missing, so the message names cardChildId, not i.
										throw new NullPointerException("Missing required view with ID: ".concat(layoutOrangeCash.getResources().getResourceName(cardChildId)));
									}
								}
							}
						}
					}
				}
			}
		}
		// getResourceName turns the id into its full package:type/entry name. For example, if
		// btn_setup_later is absent, i was last set to R.id.btn_setup_later and the message ends
		// with id/btn_setup_later.
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
	}
}
