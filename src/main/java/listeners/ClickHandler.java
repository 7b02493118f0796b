/*
 * Routes clicks from three screens through one listener. Each constructor pins a kind and the
 * object it acts on, and onClick branches on that kind and casts target back to the matching type.
 * Kind 3 either asks the receipt's view model to verify a wallet payment or goes back. Kind 4 goes
 * back from the QR screen. Kind 5 validates the card form in the bottom sheet and hands a
 * CardDetail2 to the sheet's callback. No state is kept beyond the two final fields.
 */
package listeners;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.zaltevex.fawrypay.ui.activities.receipt_activity.ReceiptActivity;
import com.zaltevex.fawrypay.ui.activities.sacn_qr_activity.QrActivity;


import payment.model.CardDetail2;
import app.resources.StringIds;
import app.resources.ViewIds;
import kotlin.text.StringsKt;
import app.ui4.CardDetailsBottomSheet;

/**
 * One click listener shared by several screens (the geo-location picker's kind 1 is left out with
 * that screen, kept out of the build; the add-card and place-search screens' kinds 0 and 2 with
 * theirs, which no file defines). kind is fixed by the constructor and selects both
 * the action and the type target is cast to.
 */
public final class ClickHandler implements View.OnClickListener {

	/**
	 * A value other than 3, 4 or 5 matches no case, so the click does nothing.
	 */
	public final int kind;
	public final Object target;

	public ClickHandler(
			CardDetailsBottomSheet sheet
	) {
		kind = 5;
		target = sheet;
	}

	public ClickHandler(
			QrActivity activity
	) {
		kind = 4;
		target = activity;
	}

	public ClickHandler(
			ReceiptActivity activity
	) {
		kind = 3;
		target = activity;
	}

	@Override
	public final void onClick(View arg) {

		// The label lets case 3 leave the whole switch early, which skips the onBackPressed call
		// that follows its inner if.
		OUTER: {
			switch( kind ) {
				case 3: {
					ReceiptActivity activity = (ReceiptActivity) target;

					// The prefix check is case-sensitive because ignoreCase is false, so a method
					// of "mwallet" does not match and the click simply goes back.
					if (StringsKt.startsWith(activity.getData().getPaymentMethod(),
							"MWALLET", false)) {

						// While a verification is already running, a wallet click falls through to
						// onBackPressed instead of starting a second request.
						if (!activity.isVerifying) {
							// A null reference number is sent as the empty string.
							activity.getViewModel().verifyPaymentStatus(activity.getData().getReferenceNumber() != null
									? activity.getData().getReferenceNumber() : "");
							break OUTER;
						}
					}
					((ReceiptActivity) target).onBackPressed();
					break;
				}
				case 4: {
					((QrActivity) target).onBackPressed();
					break;
				}
				case 5: {
					CardDetailsBottomSheet sheet = (CardDetailsBottomSheet) target;

					// The cast and the getText call assume the looked-up view exists and is an
					// EditText.
					String cardCVV = ((EditText) sheet.findCachedView(
							ViewIds.etCvv
					)).getText().toString();
					String cardNumber = ((CardDetailsBottomSheet) target).removeWhitespaces(
							((EditText) ((CardDetailsBottomSheet) target).findCachedView(
									ViewIds.etCardNumber
							)).getText().toString()
					);

					// Unlike the other fields, the holder name view is null-checked before its
					// text is read.
					String cardHolderName = String.valueOf(
							sheet.findCachedView(
									ViewIds.etCardHolderName
							) != null
									? ((EditText) ((CardDetailsBottomSheet) target).findCachedView(
											ViewIds.etCardHolderName
									)).getText() : null);

					String cardExpiry = ((EditText) sheet.findCachedView(
							ViewIds.etExpiryDate
					)).getText().toString();

					//check if all is valid
					boolean valid = true;
					// The checks are nested in a fixed order, so only the first failing one shows
					// a toast: card number exactly 16 characters after removeWhitespaces, holder
					// name 4 to 14 characters, expiry present, expiry exactly 5 characters, CVV
					// present. For example, a 16-character number with the name "Al" stops at the
					// name check, and expiry and CVV are never inspected.
					if (cardNumber.length() == 16) {
						if (cardHolderName.length() < 4 || cardHolderName.length() >= 15) {
							valid = false;
							Toast.makeText(((CardDetailsBottomSheet) target).requireContext(),
									(String) ((CardDetailsBottomSheet) target)
											.requireActivity().getString(StringIds.error_valid_card_name),
									Toast.LENGTH_LONG).show();
						} else {
							if (cardExpiry.equals("null") || StringsKt.isBlank(cardExpiry) || cardExpiry.length() == 0) {
								valid = false;
								Toast.makeText(((CardDetailsBottomSheet) target).requireContext(),
										(String) ((CardDetailsBottomSheet) target)
												.requireActivity().getString(StringIds.error_valid_expiry_date), Toast.LENGTH_LONG).show();
							} else {
								// Only the length is checked here, not the content of the expiry
								// text that getDateSplitted later receives.
								if (cardExpiry.length() != 5) {
									Toast.makeText(((CardDetailsBottomSheet) target).requireContext(),
											(String) ((CardDetailsBottomSheet) target).requireActivity()
													.getString(StringIds.error_valid_expiry_date), Toast.LENGTH_LONG).show();
									valid = false;
								} else {
									if (cardCVV.equals("null") || StringsKt.isBlank(cardCVV) || cardCVV.length() == 0) {
										valid = false;
										Toast.makeText(((CardDetailsBottomSheet) target).requireContext(),
												(String) ((CardDetailsBottomSheet) target).requireActivity().getString(StringIds.enter_cvv), Toast.LENGTH_LONG).show();
									}
								}
							}
						}
					} else {
						valid = false;
						Toast.makeText(((CardDetailsBottomSheet) target).requireContext(),
								(String) ((CardDetailsBottomSheet) target).requireActivity().getString(StringIds.error_valid_card), Toast.LENGTH_LONG).show();
					}

					// On any failure the sheet stays open so the field can be corrected; only a
					// form that passes every check reaches a callback and dismiss.
					if (valid) {
						//send to callback fun if the details are valid
						if (((CheckBox) ((CardDetailsBottomSheet) target).findCachedView(
								ViewIds.cbSaveCard
						)).isChecked()) {
							// The fields are read again from the views rather than taken from the
							// locals above. The third argument is element 1 of the split expiry
							// text, and the fourth is element 0.
							CardDetail2 cardDetail = new CardDetail2(
									((CardDetailsBottomSheet) target).removeWhitespaces(
											((EditText) ((CardDetailsBottomSheet) target).findCachedView(
													ViewIds.etCardNumber
											)).getText().toString()
									),
									(((EditText) ((CardDetailsBottomSheet) target).findCachedView(
											ViewIds.etCardHolderName
									)).getText().toString()),
									(((CardDetailsBottomSheet) target).getDateSplitted(
											((EditText) ((CardDetailsBottomSheet) target)
													.findCachedView(ViewIds.etExpiryDate)).getText()
													.toString()).get(1)),
									(((CardDetailsBottomSheet) target).getDateSplitted(
											((EditText) ((CardDetailsBottomSheet) target).findCachedView(
													ViewIds.etExpiryDate
											)).getText()
													.toString()).get(0)),
									(((EditText) ((CardDetailsBottomSheet) target).findCachedView(
											ViewIds.etCvv
									)).getText().toString())
							);

							//Save card
							((CardDetailsBottomSheet) target).callback.onCardSaved(
									cardDetail
							);
						} else {
							// This is the same construction as the saving branch and only the
							// callback differs, so a change to the CardDetail2 arguments must be
							// made in both places.
							CardDetail2 cardDetail = new CardDetail2(
									((CardDetailsBottomSheet) target).removeWhitespaces(
											String.valueOf(
													((EditText) ((CardDetailsBottomSheet) target).findCachedView(
															ViewIds.etCardNumber
													)).getText().toString()
											)
									),
									(((EditText) ((CardDetailsBottomSheet) target).findCachedView(
											ViewIds.etCardHolderName
									)).getText().toString()),
									(((CardDetailsBottomSheet) target).getDateSplitted(
											((EditText) ((CardDetailsBottomSheet) target).findCachedView(
													ViewIds.etExpiryDate
											)).getText()
													.toString()).get(1)),
									(((CardDetailsBottomSheet) target).getDateSplitted(
											((EditText) ((CardDetailsBottomSheet) target).findCachedView(
													ViewIds.etExpiryDate
											)).getText()
													.toString()).get(0)),
									(((EditText) ((CardDetailsBottomSheet) target).findCachedView(
											ViewIds.etCvv
									)).getText().toString())
							);

							//Pay without storing
							((CardDetailsBottomSheet) target).callback.payWithCardDetails(
									cardDetail
							);
						}
						((CardDetailsBottomSheet) target).dismiss();
					}

					break;
				}
			}
		}

	}

}
