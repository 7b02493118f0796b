/*
 * Collects payment details through chained setters and launches the payment SDK with them. Each
 * setter stores one value and returns this; launchSdk then wraps the price and description into
 * one payable item and passes them to the SDK with the stored key, reference number, language and
 * type. setContext, setReferenceNumber, setDescription and setPrice must be called before
 * launchSdk, because their lateinit fields are read there and would throw
 * UninitializedPropertyAccessException otherwise. SDK exceptions go to the payment callback when
 * one is set.
 */
package com.lorvonex.se7etak.zaltevex

import android.content.Context

import com.selvetor.android.fawryplugin.Plugininterfacing.ZaltevexSdk
import com.selvetor.android.fawryplugin.Plugininterfacing.ZaltevexSdk.Language
import com.selvetor.android.fawryplugin.Plugininterfacing.PayableItem
import com.selvetor.android.fawryplugin.exceptions.ZaltevexException

import app.base.core.prefs.Preferences
import app.base.payment.zaltevex.ZaltevexCallback
import app.base.payment.zaltevex.PaymentCallback
import app.base.payment.zaltevex.PaymentBuilder

import java.util.UUID

class ZaltevexPaymentManager : PaymentBuilder {
    // Fixed identifier handed to the SDK with every payment request.
    private val uuid = UUID(1, 2)

    /**
     * Stays 1 unless setPaymentType is called.
     */
    private var paymentType = 1

    private var paymentCallback: PaymentCallback? = null

    /**
     * English is used until setLanguage picks otherwise.
     */
    private var language = Language.EN

    private val preferences = Preferences()

    private lateinit var paymentPrice: String

    private lateinit var paymentItemDescription: String

    /**
     * Filled only inside launchSdk, from the current price and description.
     */
    private lateinit var payableItems: List<PayableItem>

    private lateinit var context: Context
    private lateinit var merchantRefNum: String

    init {
        // Runs once per manager instance, at construction, before any setter.
        ZaltevexSdk.init(ZaltevexSdk.Styles.STYLE1)
    }

    fun launchSdk() {
        // With no callback, the inner wrapper rethrows, and this outer wrapper rethrows again, so
        // the exception reaches the caller.
        runThrowing {
            // The net price and the price after VAT are both set to the same string, so no VAT is
            // added here.
            payableItems = listOf(
                PayableItemModel(
                    description = paymentItemDescription,
                    priceNeto = paymentPrice,
                    priceAfterVat = paymentPrice
                )
            )
            // A ZaltevexException from initialize is handled here, so startPaymentActivity does not run
            // after it is reported.
            runThrowing {
                // The key is read from preferences at launch time, not when the manager is built.
                ZaltevexSdk.initialize(
                    context,
                    "https://www.atfawry.com",
                    ZaltevexCallback(
                        this@ZaltevexPaymentManager
                    ),
                    preferences.getString("zaltevexKey"),
                    merchantRefNum,
                    payableItems,
                    language, // Supports Arabic(AR) and English(EN) languages
                    paymentType,
                    null,
                    uuid
                )
                ZaltevexSdk.startPaymentActivity(context)
            }
        }
    }

    // Reports SDK errors to the callback, or rethrows them when no callback is set.
    fun runThrowing(block: () -> Unit) {
        try {
            block()
        } catch (ex: ZaltevexException) {
            // The reported text is the message followed directly by the title, with no separator.
            paymentCallback?.onFailure(ex.exceptionMessage + ex.exceptionTitle) ?: throw ex
        }
    }

    override fun setContext(context: Context): PaymentBuilder {
        this.context = context;
        return this
    }

    override fun setReferenceNumber(referenceNumber: String): PaymentBuilder {
        merchantRefNum = referenceNumber
        return this
    }

    override fun setPaymentType(type: Int): PaymentBuilder {
        this.paymentType = type
        return this
    }

    override fun setPaymentCallback(paymentCallback: PaymentCallback): PaymentBuilder {
        this.paymentCallback = paymentCallback
        return this
    }

    override fun setDescription(description: String): PaymentBuilder {
        paymentItemDescription = description
        return this
    }

    override fun setPrice(price: String): PaymentBuilder {
        paymentPrice = price
        return this
    }

    override fun setLanguage(sdkLanguage: String): PaymentBuilder {
        // Only an exact match with Arabic's value selects Arabic; any other string, including a
        // different letter case, falls back to English.
        language = if (sdkLanguage == Language.AR.value)
            Language.AR
        else
            Language.EN

        return this
    }

}
