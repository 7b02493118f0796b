/*
 * Describes one installment plan as Gson reads it from JSON. It holds rate, month and fee inputs,
 * a nested AdminFees object and precomputed amounts such as totalInterest and monthAmount.
 * ForsaCreateTrxResponse holds a list of these plans.
 */
package com.zaltevex.fawrypay.models

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys mix snake_case (interest_rate, admin_fees) and camelCase (calcAdminFees,
 * monthAmount), so renaming a Kotlin property keeps its key, but editing an annotation string
 * breaks the mapping.
 */
data class ForsaInstallmentPlanModels(@SerializedName("id") var id: Long? = null,
                                      @SerializedName("title") var title: String? = null,
                                      @SerializedName("title_en") var titleEn: String? = null,
                                      @SerializedName("title_ar") var titleAr: String? = null,
                                      @SerializedName("interest_rate") var interestRate: Double? = null,
                                      @SerializedName("interest_type") var interestType: String? = null,
                                      @SerializedName("months") var months: Int? = null,
                                      @SerializedName("early_settlement_fees") var earlySettlementFees: Double? = null,
                                      @SerializedName("admin_fees") var adminFees: AdminFees? = null,
                                      @SerializedName("catId") var catId: Long? = null,
                                      @SerializedName("brandId") var brandId: Long? = null,
                                      @SerializedName("calcAdminFees") var calcAdminFees: Double? = null,
                                      @SerializedName("calcInterestRate") var calcInterestRate: Double? = null,
                                      @SerializedName("totalInterest") var totalInterest: Double? = null,
                                      @SerializedName("totalOrderAmountWithInterest") var totalOrderAmountWithInterest: Double? = null,
                                      @SerializedName("monthAmount") var monthAmount: Double? = null) : Serializable
