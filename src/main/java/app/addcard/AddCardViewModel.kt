/*
 * Checks card-entry fields and, if they pass, sends a card-registration request through a shared
 * repository. Results come back on the repository's single-fire live event. addCard splits the
 * expiry, runs its checks in a fixed order and posts the first failure as an error Resource with
 * code 111. That error goes on the same event the screen observes, so errors and request results
 * arrive in one stream. The request map takes merchant and customer fields from the SDK's launch
 * model.
 */
package app.addcard

import android.app.Application
import androidx.lifecycle.ViewModel
import app.App
import app.checkout.Resource
import app.checkout.SingleLiveEvent
import app.di.RepositoryModule
import app.resources.StringIds
import com.zaltevex.fawrypay.ZaltevexSdk
import payment.model.AddCardDetail

class AddCardViewModel : ViewModel() {

  var cardNumber: String? = null
  var expiryDate: String? = null
  var cvv: String? = null
  var confirmCvv: String? = null

  /**
   * Comes from a process-wide lazy, so every instance of this view model shares one repository and
   * one live event.
   */
  val addCardDetailRepository: AddCardRepository =
      RepositoryModule.addCardRepositoryLazy.value

  /**
   * This is the repository's own event object, so postError values and request results both reach
   * observers here.
   */
  val addCardDetailLive: SingleLiveEvent<Resource<AddCardDetail>> =
      addCardDetailRepository.addCardDetailLive

  private val mContext: Application = App.application

  fun addCard(
      cardNumber: String?,
      cardHolderName: String? = "card",
      expiryDate: String?,
      cvv: String?,
      confirmCvv: String?,
      isDefault: Boolean = false
  ) {

    // The empty defaults send a bad expiry to the expiry check below instead of throwing. For
    // example, "12" splits into one part: the month becomes "12", date[1] throws, and the year
    // stays "", which fails the length test.
    var expiryMonth = ""
    var expiryYear = ""
    try {
      val date = expiryDate!!.split("/")
      expiryMonth = date[0]
      expiryYear = date[1]
    } catch (e: Exception) {}

    when {
      // Only the first failing branch posts, so a short card number hides a bad CVV. The
      // card-number check is on length alone: fewer than 16 characters fails.
      cardNumber == null || cardNumber.length < 16 ->
          postError(111, mContext.getString(StringIds.error_valid_card))
      cardHolderName == null || cardHolderName.isEmpty() ->
          postError(111, mContext.getString(StringIds.error_valid_card_name))
      // A two-character month must parse to a number no greater than 12. So "13/25" is rejected
      // while "05/27" passes.
      expiryDate == null ||
          expiryMonth.length < 2 ||
          expiryYear.length < 2 ||
          (expiryMonth.length == 2 && expiryMonth.toIntOrNull().let { it == null || it > 12 }) ->
          postError(111, mContext.getString(StringIds.error_valid_expiry_date))
      // Both CVV fields need at least three characters before the next branch compares them.
      cvv == null ||
          cvv.length < 3 ||
          (confirmCvv == null || confirmCvv.length < 3) ->
          postError(111, mContext.getString(StringIds.error_valid_card_pin))

      confirmCvv != cvv -> postError(111, mContext.getString(StringIds.cvv_mismatch))
      else -> {
        // A missing launch-model value becomes the text "null" through toString on a nullable
        // receiver, not a null entry. cardAlias and returnUrl are set only in CARD_TOKENIZATION
        // mode and are null otherwise.
        val addCard =
            hashMapOf(
                "merchantCode" to ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode.toString(),
                "customerProfileId" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId.toString(),
                "customerMobile" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerMobile.toString(),
                "customerEmail" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerEmail.toString(),
                "cardNumber" to cardNumber,
                "cardHolderName" to cardHolderName.toString(),
                "expiryYear" to expiryYear,
                "expiryMonth" to expiryMonth,
                "cvv" to cvv,
                "cardAlias" to
                    if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.CARD_TOKENIZATION)
                        ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerName.toString()
                    else null,
                "returnUrl" to if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.CARD_TOKENIZATION) "https://www.google.com" else null,
                "isDefault" to isDefault
            )
        addCardDetailRepository.addCard(addCard)
      }
    }
  }

  /**
   * Uses postValue, so it can be called off the main thread. The error carries no data.
   */
  private fun postError(errorCode: Int, message: String) =
      addCardDetailRepository.addCardDetailLive.postValue(Resource.error(errorCode, message, null))
}
