/*
 * Turns the launch model held by the SDK object into request maps for starting a payment, paying,
 * paying in AVL mode and verifying an order, and adds helpers for formatting, parsing, validation,
 * permissions, the loader and navigation. The map builders get their data from the total and
 * charge-item helpers. Every request "amount" is formatted with "%.2f" and then passed through
 * convertArabic, so the digits are Latin even under an Arabic default locale. The builders read
 * the launch model, language and launch mode each time they are called. A launch model with charge
 * items must be set before getBaseModelForPaymentInit or getBasePaymentModel runs, because
 * getChargeItemsHashmap asserts the list is non-null.
 */
package com.zaltevex.fawrypay.utils

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.util.Patterns
import android.widget.EditText
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.util.PatternsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zaltevex.fawrypay.ZaltevexSdk
import app.checkout.Sha256Hasher
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import app.loader.LoadingDialog
import payment.model.BillLineItem
import payment.model.ChargeItem

/**
 * A stateless singleton, apart from the shared loader instance and the mutable permissions list.
 */
object ZaltevexUtils {

    /**
     * The character pool for randomAlphaNumeric, so its output holds only these characters.
     */
    private const val ALPHA_NUMERIC_STRING = "ABCDEF"

    /**
     * The location permissions callers can pass to hasPermissions. It is a public mutable list, so
     * changes made anywhere are seen by every caller.
     */
    var permissions: ArrayList<String> = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Read once when the object is first used, so showAppLoader, dismissLoader and
     * isLoadingShowing all act on this one instance.
     */
    private val mProgressLoader = LoadingDialog.loader

    /**
     * Builds the map for starting a payment. It returns null values as entries rather than leaving
     * the keys out.
     */
    fun getBaseModelForPaymentInit(): HashMap<String, Any?> {
        // The total runs first and yields 0.0 when there is no launch model, but the next call
        // then throws on the same missing list.
        val totalItemsPrice = getTotalOfChargeItems()

        val chargeItemsList = getChargeItemsHashmap()

        // Any language other than ENGLISH maps to "ar-gb".
        return hashMapOf(
            "merchantCode" to ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode,
            "customerName" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerName,
            "merchantRefNum" to ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantRefNum,
            "customerMobile" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerMobile,
            "customerEmail" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerEmail,
            "language" to if (ZaltevexSdk.language == ZaltevexSdk.Languages.ENGLISH) "en-gb" else "ar-gb",
            "customerProfileId" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId,
            "amount" to convertArabic(String.format("%.2f", totalItemsPrice)),
            "description" to "example description",
            "chargeItems" to chargeItemsList,
            "returnUrl" to "https://www.google.com",
            "signature" to ZaltevexSdk.zaltevexLaunchModel?.signature,
            "paymentSource" to "SDK_ANDROID"
        )
    }

    /**
     * Builds the payment request for a payment method. The taxes and tips arguments only reach the
     * map under the conditions below.
     */
    fun getBasePaymentModel(
        paymentMethod: String,
        tips: Double = 0.0,
        taxes: Double = 0.0
    ): HashMap<String, Any?> {
        val totalItemsPrice = getTotalOfChargeItems()

        // Adds the truncated item and addon tax to the caller's taxes without truncating again,
        // for example 2.0 + 3.75 = 5.75.
        val totalTaxItems = taxes + getTotalTaxItems()

        val chargeItemsList = getChargeItemsHashmap()

        // The sub-merchant code takes precedence when present; otherwise the merchant code is used.
        val merchantCode =
            if (ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.subMerchantCode.isNullOrBlank() || ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.subMerchantCode.isNullOrEmpty()) ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode
                ?: "" else ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.subMerchantCode

        // In PAYMENT launch mode the map also gets orderPlacementChannel "app" and tableId. Taxes
        // appear only when the method is "CARD", and tips only when they are above zero. Otherwise
        // these keys hold null. An empty customerCif is sent as null.
        return hashMapOf(
            "merchantCode" to merchantCode,
            "customerName" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerName,
            "customerMobile" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerMobile,
            "customerEmail" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerEmail,
            "scheduledTime" to ZaltevexSdk.zaltevexLaunchModel?.scheduledTime?.time,
            "customerProfileId" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId,
            "merchantRefNum" to ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantRefNum,
            "currencyCode" to "EGP",
            "branchCode" to ZaltevexSdk.zaltevexLaunchModel?.branchCode,
            "serviceTypeCode" to ZaltevexSdk.zaltevexLaunchModel?.serviceTypeCode,
            "customerCif" to if (ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerCif.isNullOrEmpty()) null else ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerCif,
            "amount" to convertArabic(String.format("%.2f", totalItemsPrice)),
            "paymentMethod" to paymentMethod,
            "description" to "example description",
            "language" to if (ZaltevexSdk.language == ZaltevexSdk.Languages.ENGLISH) "en-gb" else "ar-gb",
            "chargeItems" to chargeItemsList,
            "paymentSource" to "SDK_ANDROID",
            "orderPlacementChannel" to if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.PAYMENT) "app" else null,
            "taxes" to if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.PAYMENT && paymentMethod == "CARD") totalTaxItems else null,
            "tips" to if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.PAYMENT && tips > 0.0) tips else null,
            "tableId" to if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.PAYMENT) ZaltevexSdk.zaltevexLaunchModel?.tableId else null,
        )
    }

    /**
     * Builds the AVL payment request around one synthetic charge item priced at avlPaymentCharge
     * instead of the launch model's charge items.
     */
    fun getBasePaymentModelForAVL(
        paymentMethod: String,
        avlFeatures: ArrayList<Any>? = null,
        avlTokenHashMap: ArrayList<Any>? = null,
        avlPaymentCharge: Double? = null
    ): HashMap<String, Any?> {
        // The list holds exactly one entry, with quantity "1" as text and price and originalPrice
        // both set to the unformatted charge.
        val chargeItemsList: ArrayList<Any> = ArrayList()
        val avlHashMap = hashMapOf(
            "itemId" to "item_AVL",
            "price" to avlPaymentCharge,
            "quantity" to "1",
            "originalPrice" to avlPaymentCharge
        )

        chargeItemsList.add(avlHashMap)

        // merchantRefNum comes from billingAcct here. customProperties is filled only in AVL
        // launch mode. A null charge makes String.format write "null" for the amount.
        return hashMapOf(
            "merchantCode" to ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode,
            "customerName" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerName,
            "customerMobile" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerMobile,
            "customerEmail" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerEmail,
            "scheduledTime" to ZaltevexSdk.zaltevexLaunchModel?.scheduledTime?.time,
            "customerProfileId" to ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId,
            "currencyCode" to "EGP",
            "branchCode" to ZaltevexSdk.zaltevexLaunchModel?.branchCode,
            "serviceTypeCode" to ZaltevexSdk.zaltevexLaunchModel?.serviceTypeCode,
            "customerCif" to if (ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerCif.isNullOrEmpty()) null else ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerCif,
            "amount" to convertArabic(String.format("%.2f", avlPaymentCharge)),
            "merchantRefNum" to ZaltevexSdk.zaltevexLaunchModel?.billingAcct,
            "paymentMethod" to paymentMethod,
            "description" to "example description",
            "chargeItems" to chargeItemsList,
            "language" to if (ZaltevexSdk.language == ZaltevexSdk.Languages.ENGLISH) "en-gb" else "ar-gb",
            "customProperties" to if (ZaltevexSdk.launchMode == ZaltevexSdk.LaunchMode.AVL) avlFeatures else null,
        )
    }

    /**
     * Builds the verification request for an order. "ar-eg" is used both inside the signature
     * input and as the lang field, so the two agree.
     */
    fun getBaseRequestForPaymentVerification(orderRefNumber: String): HashMap<String, Any?> {
        // A signature from the launch model wins. Otherwise the order ref, merchant code, "ar-eg"
        // and secret code are concatenated in that order and passed to
        // Sha256Hasher.encryptToSHA256.
        val signature =
            ZaltevexSdk.zaltevexLaunchModel?.signature ?: Sha256Hasher.encryptToSHA256(
                "$orderRefNumber${ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode}ar-eg${ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.secretCode}"
            )

        return hashMapOf(
            "merchantAccount" to ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode,
            "orderRefNo" to orderRefNumber,
            "lang" to "ar-eg",
            "signature" to signature
        )
    }

    /**
     * Maps each launch-model charge item to a request entry. Prices and original prices are
     * reformatted to two decimals with Latin digits, and addons are rebuilt through
     * getAddonsItemsWithoutTax.
     */
    fun getChargeItemsHashmap(): ArrayList<HashMap<String, Any?>> {
        val newList = arrayListOf<HashMap<String, Any?>>()

        // Throws if the launch model or its charge item list is null, and likewise for an item
        // with a null price. An empty or null original price becomes null instead.
        for (chargeItem in ZaltevexSdk.zaltevexLaunchModel?.chargeItems!!) {
            val map = hashMapOf<String, Any?>(
                "itemId" to chargeItem.zaltevexItemId,
                "description" to chargeItem.zaltevexItemDescription,
                "price" to convertArabic(String.format("%.2f", chargeItem.zaltevexItemPrice!!.toDouble())),
                "quantity" to chargeItem.zaltevexItemQuantity,
                "variantCode" to chargeItem.zaltevexItemVariantCode,
                "earningRuleId" to chargeItem.zaltevexItemEarningRuleID,
                "reservationCodes" to chargeItem.zaltevexItemReservationCodes,
                "imageUrl" to chargeItem.zaltevexItemImageUrl,
                "specialRequest" to chargeItem.zaltevexItemSpecialRequest,
                "originalPrice" to if (chargeItem.zaltevexItemOriginalPrice.isNullOrEmpty()) null
                else convertArabic(
                    String.format("%.2f", chargeItem.zaltevexItemOriginalPrice!!.toDouble())
                ),
                "width" to chargeItem.zaltevexItemWidth,
                "height" to chargeItem.zaltevexItemHeight,
                "weight" to chargeItem.zaltevexItemWeight,
                "addons" to getAddonsItemsWithoutTax(chargeItem.zaltevexItemAddons),
                "collectionCode" to chargeItem.zaltevexCollectionCode,
                "itemSKU" to chargeItem.zaltevexItemSKU,
            )

            newList.add(map)
        }

        return newList
    }

    /**
     * Returns null for a null list and an empty list for an empty one. Each addon is copied into a
     * new BillLineItem, so that type must be a ChargeItem.
     */
    fun getAddonsItemsWithoutTax(addonsItemsList: ArrayList<ChargeItem>?): ArrayList<ChargeItem>? {
        return addonsItemsList?.let { addonsItem ->
            return@let ArrayList<ChargeItem>().apply {
                // Only id, description, quantity, price, image URL, special request, nested
                // addons, required image path and required text are copied. The price has its
                // digits normalized but is not reformatted, and nested addons are passed through
                // unchanged.
                addonsItem.forEach { item ->
                    add(
                        BillLineItem(
                            item.zaltevexItemId,
                            item.zaltevexItemDescription,
                            item.zaltevexItemQuantity,
                            item.zaltevexItemPrice?.let { convertArabic(it) }, null, null, null, null, null, null, null,
                            item.zaltevexItemImageUrl,
                            item.zaltevexItemSpecialRequest,
                            item.zaltevexItemAddons, null, null, null,
                            item.requiredImagePath,
                            item.requiredTextValue, null
                        )
                    )
                }
            }
        }
    }

    /**
     * Sums tax times quantity over items and their addons, then truncates. For example, an item
     * taxed 1.5 with quantity 2 plus an addon taxed 0.25 with quantity 3 gives 3.75.
     */
    fun getTotalTaxItems(): Double {
        var taxTotal = 0.0

        // An item whose tax or quantity is null adds nothing. A null launch model or list gives
        // 0.0.
        ZaltevexSdk.zaltevexLaunchModel?.chargeItems?.forEach { item ->
            item.taxForBillItem?.let { taxForBillItem ->
                item.zaltevexItemQuantity?.let { zaltevexQuantity ->
                    taxTotal += taxForBillItem * zaltevexQuantity.toInt()
                }
            }

            // Unlike items, an addon that has a tax but a null quantity throws.
            item.zaltevexItemAddons?.let { addonsItem ->
                if (addonsItem.size > 0) {
                    addonsItem.forEach { addons ->
                        addons.taxForBillItem?.let { taxForBillItem ->
                            taxTotal += taxForBillItem * addons.zaltevexItemQuantity?.toInt()!!
                        }
                    }
                }
            }
        }

        return truncateDoubleTwoDecimal(taxTotal)
    }

    /**
     * Same item sum as getTotalTaxItems, with addon taxes left out.
     */
    fun getTotalTaxWithoutAddonsTax(): Double {
        var taxTotal = 0.0

        ZaltevexSdk.zaltevexLaunchModel?.chargeItems?.forEach { item ->
            item.taxForBillItem?.let { taxForBillItem ->
                item.zaltevexItemQuantity?.let { zaltevexQuantity ->
                    taxTotal += taxForBillItem * zaltevexQuantity.toInt()
                }
            }
        }

        return truncateDoubleTwoDecimal(taxTotal)
    }

    /**
     * Sums price times quantity over every item and addon, then truncates to two decimals. A null
     * price or quantity on any item or addon throws, and a null launch model or list gives 0.0.
     */
    fun getTotalOfChargeItems(): Double {
        @Suppress("LocalVariableName")
        var total_cost = 0.0

        ZaltevexSdk.zaltevexLaunchModel?.chargeItems?.forEach { item ->
            total_cost += (item.zaltevexItemPrice?.toDouble()!! * item.zaltevexItemQuantity?.toInt()!!)

            item.zaltevexItemAddons?.let {
                if (it.size > 0) {
                    it.forEach { addons ->
                        total_cost += (addons.zaltevexItemPrice?.toDouble()!! * addons.zaltevexItemQuantity?.toInt()!!)
                    }
                }
            }
        }

        // Truncation drops rather than rounds: 10.005 × 3 gives 30.01.
        return truncateDoubleTwoDecimal(total_cost)
    }

    /**
     * Only items with a non-zero price and a positive original price count, at their original
     * price; their addons count at their current price. A null item price throws.
     */
    fun getTotalChargeItemsWithOriginalPrice(): Double {
        @Suppress("LocalVariableName")
        var total_cost = 0.0

        // The checks run in order, so original price is only parsed once it is known to be
        // non-empty. Items priced at zero and their addons are skipped entirely.
        ZaltevexSdk.zaltevexLaunchModel?.chargeItems?.forEach { item ->
            if (item.zaltevexItemPrice!!.toDouble() != 0.0 &&
                !item.zaltevexItemOriginalPrice.isNullOrEmpty() &&
                item.zaltevexItemOriginalPrice!!.toDouble() > 0
            ) {
                total_cost += (item.zaltevexItemOriginalPrice!!.toDouble() * item.zaltevexItemQuantity!!.toInt())

                item.zaltevexItemAddons?.let {
                    if (it.size > 0) {
                        it.forEach { addons ->
                            if (addons.zaltevexItemPrice != null) {
                                // Addons with a null price are skipped, but a priced addon with a
                                // null quantity still throws.
                                total_cost += (addons.zaltevexItemPrice?.toDouble()!! * addons.zaltevexItemQuantity?.toInt()!!)
                            }
                        }
                    }
                }
            }
        }

        return truncateDoubleTwoDecimal(total_cost)
    }

    /**
     * Returns the asset's whole text, or null on any exception, including a missing file.
     */
    fun readJSONFromAsset(context: Context, fileName: String): String? {
        return try {
            val inputStream = context.assets.open(fileName)

            // use closes the reader and its stream even if reading fails. Kotlin's bufferedReader
            // decodes as UTF-8.
            inputStream.bufferedReader().use { it.readText() }

        } catch (exp: Exception) {
            null
        }
    }

    /**
     * Reverse-geocodes to the first match. It returns null when there are no results or on
     * IOException.
     */
    fun Context.getAddress(lat: Double, lng: Double): Address? {
        var address: Address? = null

        try {
            val geocoder = Geocoder(this, Locale.getDefault())
            // A blocking lookup. Exceptions other than IOException, such as those from invalid
            // coordinates, are not caught here.
            val addresses: MutableList<Address>? = geocoder.getFromLocation(lat, lng, 1)

            if (!addresses.isNullOrEmpty()) {
                address = addresses[0]
            }

        } catch (e: IOException) {
            return null
        }

        return address
    }

    /**
     * Builds count random characters drawn from the pool. A count of zero gives an empty string.
     */
    fun randomAlphaNumeric(count: Int): String {
        val alphaNumericString = StringBuilder()
        var randomCount = count
        while (randomCount != 0) {
            // Math.random() is below 1, so the index runs from 0 to the pool length minus one.
            val character = (Math.random() * ALPHA_NUMERIC_STRING.length).toInt()
            alphaNumericString.append(ALPHA_NUMERIC_STRING[character])
            randomCount = randomCount.minus(1)
        }

        return alphaNumericString.toString()
    }

    /**
     * Replaces every digit Character.isDigit accepts with its Latin value and turns the Arabic
     * decimal separator into "." so that "١٢٫٥٠" becomes "12.50". All other characters pass
     * through unchanged.
     */
    fun convertArabic(arabicStr: String): String {
        val newNumber = StringBuilder()

        for (i in arabicStr.toCharArray()) {
            when {
                Character.isDigit(i) -> newNumber.append(Character.getNumericValue(i))
                // Arabic decimal separator
                i == '٫' -> newNumber.append(".")
                else -> newNumber.append(i)
            }
        }

        return newNumber.toString()
    }

    /**
     * Fixed English locale, device time zone. Passing the millis as a Long works because
     * DateFormat.format accepts a Number as epoch millis.
     */
    fun convertTimeStampToFormattedDate(timestamp: Long): String {
        return SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(
            Date(timestamp).time
        )
    }

    /**
     * Uses the device's default locale and time zone, so month names and the AM/PM marker follow
     * the device language.
     */
    fun convertTimeStampToFormattedDateAndTime(timestamp: Long): String {
        val calendar = Calendar.getInstance()

        calendar.timeInMillis = timestamp.toLong()

        return SimpleDateFormat("dd MMM yyyy hh:mm a").format(calendar.time)
    }

    /**
     * Default locale, full month name.
     */
    fun convertTimeStampToFormattedDateAndTimeAM(timestamp: Long): String {
        return SimpleDateFormat("dd MMMM, yyyy | hh:mm a").format(
            Date(timestamp).time
        )
    }

    /**
     * Default locale and time zone.
     */
    fun convertTimeStampToFormattedDateWithDots(timestamp: Long): String {

        return SimpleDateFormat("dd.MM.yyyy").format(
            Date(timestamp).time
        )

    }

    /**
     * Replaces the current primary clip with the text.
     */
    fun copyToClipBoard(activity: Activity, text: String) {
        val clipBoard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData: ClipData = ClipData.newPlainText("lable", text)

        clipBoard.setPrimaryClip(clipData)
    }

    // Address parts are joined with the "$#!$" delimiter.
    fun getApartmentFromAddress(address: String): String {
        // The address is split into at most 8 parts, so the last one keeps any further delimiters.
        // Parts 4 to 7 are building, floor, apartment and landmark. With 7 parts the apartment is
        // part 6 and the landmark is "".
        return address.split("\$#!\$", ignoreCase = true, limit = 8).let {
            if (it.count() >= 7) it[6] else ""
        }
    }

    /**
     * Part 5, or "" if there are fewer than 6 parts.
     */
    fun getFloorFromAddress(address: String): String {
        return address.split("\$#!\$", ignoreCase = true, limit = 8).let {
            if (it.count() >= 6) it[5] else ""
        }
    }

    /**
     * Part 4, or "" if there are fewer than 5 parts.
     */
    fun getBuildingFromAddress(address: String): String {
        return address.split("\$#!\$", ignoreCase = true, limit = 8).let {
            if (it.count() >= 5) it[4] else ""
        }
    }

    /**
     * Part 7, which holds the rest of the string, or "" if there are fewer than 8 parts.
     */
    fun getLandmarkFromAddress(address: String): String {
        return address.split("\$#!\$", ignoreCase = true, limit = 8).let {
            if (it.count() >= 8) it[7] else ""
        }
    }

    /**
     * A literal replace, not a regex, so the "$" characters need no escaping beyond Kotlin's
     * template escape.
     */
    fun getAddressWithoutRegex(address: String): String {
        return address.replace("\$#!\$", ", ", true)
    }

    /**
     * Returns null when there is no AVL info.
     */
    fun getSelectedBTC(cardNumber: String): Int? {
        var billTypeCode: Int? = ZaltevexSdk.zaltevexLaunchModel?.avlInfo?.billTypeCodeWithFees

        // Cards whose prefix matches one of the configured BANs use the bill type code without fees.
        ZaltevexSdk.zaltevexLaunchModel?.avlInfo?.internationalBANs?.forEach { iBAN ->
            val validationSize = ZaltevexSdk.zaltevexLaunchModel?.avlInfo?.BANValidationSize ?: 4
            // With the default size 4, a BAN "512345" gives prefix "5123", so card "5123…"
            // switches to the without-fees code. Every match sets the same value.
            val iBANWithSize = iBAN.substring(0, validationSize)

            if (cardNumber.startsWith(iBANWithSize, ignoreCase = true)) {
                billTypeCode = ZaltevexSdk.zaltevexLaunchModel?.avlInfo?.billTypeCodeWithoutFees
            }
        }

        return billTypeCode
    }

    /**
     * True only for a non-null code equal to the configured without-fees code. If that configured
     * code is null, the result is false.
     */
    fun isFreeBTC(billTypeCode: Int?): Boolean {
        return if (billTypeCode != null) billTypeCode == ZaltevexSdk.zaltevexLaunchModel?.avlInfo?.billTypeCodeWithoutFees
        else false
    }

    /**
     * Both null and UNDEFINED map to "NONE".
     */
    fun getStringNameForFinancialServiceType(type: FinancialServiceType?): String {
        return when (type) {
            FinancialServiceType.MASTER_CARD -> {
                "MC"
            }

            FinancialServiceType.VISA -> {
                "VC"
            }

            else -> {
                "NONE"
            }
        }
    }

    /**
     * The regexes are anchored, so containsMatchIn needs the whole string to be digits. Any space
     * or dash gives UNDEFINED, as does null.
     */
    fun getFinancialServiceTypeForCardNumber(cardNumber: String?): FinancialServiceType {
        cardNumber?.let { cardNumberValue ->
            val visaRegex = Regex("^4[0-9]{6,}\$")
            return when {
                // 5 followed by 1 to 5, at least 7 digits in all, such as "5500000". A visa number
                // starts with 4 and also needs at least 7 digits, so the two never overlap.
                Regex("^5[1-5][0-9]{5,}\$").containsMatchIn(cardNumberValue) -> {
                    FinancialServiceType.MASTER_CARD
                }

                visaRegex.containsMatchIn(cardNumberValue) -> {
                    FinancialServiceType.VISA
                }

                else -> {
                    FinancialServiceType.UNDEFINED
                }
            }
        }

        return FinancialServiceType.UNDEFINED
    }

    /**
     * Returns null when the launch model has no scheduled time.
     */
    fun scheduledTimeToString(): String? {
        return if (ZaltevexSdk.zaltevexLaunchModel?.scheduledTime != null) {
            // Formats in UTC with the device's default locale.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            // Sets UTC so the literal 'Z' suffix is accurate. Without this, local time would be
            // labeled as UTC.
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            sdf.format(ZaltevexSdk.zaltevexLaunchModel!!.scheduledTime)
        } else null
    }

    /**
     * Shows the shared loader. dismissLoader hides the same instance.
     */
    fun showAppLoader(context: Context) {
        mProgressLoader.showLoader(context)
    }

    fun Context.makeToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    fun dismissLoader() {
        mProgressLoader.dismissLoader()
    }

    fun isLoadingShowing(): Boolean {
        return mProgressLoader.isShowing
    }

    /**
     * Checks a single permission against the activity.
     */
    fun isPermissionGranted(mActivity: Activity, mPermission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            mActivity,
            mPermission
        ) == PackageManager.PERMISSION_GRANTED

    }

    /**
     * The outcome arrives in the activity's permission result callback with this requestCode.
     */
    fun requestPermission(mActivity: Activity, mPermission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(
            mActivity,
            arrayOf(mPermission),
            requestCode
        )
    }

    /**
     * Stops at the first permission that is not granted. An empty list gives true.
     */
    fun hasPermissions(context: Context, permissions: ArrayList<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context,
                    permission
                ) != PackageManager.PERMISSION_GRANTED
            )
                return false
        }
        return true
    }

    /**
     * Width in pixels of the default display, read into a fresh DisplayMetrics.
     */
    fun getScreenWidth(mActivity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        mActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.widthPixels
    }

    // Accepts both Latin and Arabic-Indic digits.
    fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Needs 11 digits: "01", then one of 0, 1, 2 or 5, then 8 more, in either script.
        // "01012345678" matches and "01312345678" does not.
        return Pattern.compile("^(01|\u0660\u0661)([0-2\u0660-\u06625\u0665]{1}[0-9\u0660-\u0669]{8})\$")
            .matcher(
                phoneNumber
            ).matches()
    }

    /**
     * Builds from toString() so the decimal text is used rather than the binary value. 0.1 + 0.2
     * prints as 0.30000000000000004 and floors to 0.3. FLOOR goes toward negative infinity, so
     * -1.231 gives -1.24. NaN or infinity throws.
     */
    fun truncateDoubleTwoDecimal(value: Double): Double {
        return BigDecimal(value.toString()).setScale(2, RoundingMode.FLOOR).toDouble()
    }

    /**
     * UP rounds away from zero at any nonzero remainder, so 12.341 gives 12.35.
     */
    fun roundDoubleTwoDecimal(value: Double): Double {
        return BigDecimal(value.toString()).setScale(2, RoundingMode.UP).toDouble()
    }

    /**
     * 1.00001 gives 1.0001.
     */
    fun roundDoubleFourDecimal(value: Double): Double {
        return BigDecimal(value.toString()).setScale(4, RoundingMode.UP).toDouble()
    }

    /**
     * Null, empty or blank input gives false. Anything else must fully match the platform's email
     * pattern.
     */
    fun isValidEmail(email: String?): Boolean {
        if (email.isNullOrEmpty() || email.isBlank()) return false

        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Lowercases with an English locale so locale-specific case rules cannot change the text
     * before the full WEB_URL match.
     */
    fun isFullPath(potentialUrl: String): Boolean {
        return PatternsCompat.WEB_URL.matcher(potentialUrl.lowercase(Locale.ENGLISH)).matches()
    }

    /**
     * Observes a value that a later destination wrote with setNavigationResult under the same key.
     * It is null when there is no back stack entry, and T is not checked.
     */
    fun <T> Fragment.getNavigationResult(key: String) =
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)

    /**
     * Writes to the previous entry, which reads it back with getNavigationResult once this
     * fragment is popped.
     */
    fun <T> Fragment.setNavigationResult(result: T, key: String) {
        findNavController().previousBackStackEntry?.savedStateHandle?.set(key, result)
    }

    /**
     * crossinline is needed because the lambda is called from inside the anonymous TextWatcher.
     */
    inline fun EditText.afterTextChanged(crossinline afterTextChanged: (String) -> Unit) {
        this.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // A null editable reaches the callback as the text "null".
                afterTextChanged.invoke(editable.toString())
            }
        })
    }

    /**
     * The card schemes recognized from a card number prefix, with UNDEFINED for anything else.
     */
    enum class FinancialServiceType {
        MASTER_CARD,
        VISA,
        UNDEFINED
    }

}
