package app.payment2

import app.checkout.Resource
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.Governorate
import com.zaltevex.fawrypay.models.PaymentMethod
import io.reactivex.functions.Consumer

class PaymentMethodsConsumer<T>(private val viewModel: GovernorateViewModel,
                                private val callback: GovernorateViewModel.GovernorateListener?): Consumer<T> {

    override fun accept(t: T) {
        (t as List<T>).let { list: List<T> ->
            try {
                val items = ArrayList(list as List<Governorate>)
                // Governorates are handed over before payment methods are resolved, so the
                // callback fires even when a later step fails and an error is posted.
                callback?.onGovernoratesLoaded(
                    items
                )

                val type: Int? = ZaltevexSdk.paymentMethods?.let { ZaltevexSdk.getType(it) }
                // Throws when ZaltevexSdk.paymentMethods is null; the catch below then posts error
                // code 112.
                val paymentMethodType: Int = type!!
                val paymentMethods: ArrayList<PaymentMethod>? = ConnectionLogs.merchantData?.paymentMethods
                // Removes entries from the list held by merchantData itself, so disabled methods
                // are gone for every later reader.
                val iterator = paymentMethods!!.iterator()
                // Drop the payment methods that are disabled
                while (true) {
                    if (iterator.hasNext()) {
                        if ((iterator.next() as PaymentMethod).enable == false) {
                            iterator.remove()
                        }
                    } else {
                        break
                    }
                }
                var selectedValue: PaymentMethod? = null

                // If several methods share the type, the last one wins; if none match, the result
                // is null.
                for (element in paymentMethods) {
                    if (element.type == paymentMethodType) {
                        selectedValue = element
                    }
                }

                ZaltevexPaymentViewModel.paymentMethod = selectedValue

                // postValue lets accept run on any thread.
                viewModel.governoratesLiveData.postValue(
                    Resource.success(
                        responseCode = 200,
                        data = list
                    )
                )
            } catch (e: Exception) {
                viewModel.governoratesLiveData.postValue(
                    Resource.error(
                        112,
                        e.message.toString(),
                        null
                    )
                )
            }
        }
    }

}
