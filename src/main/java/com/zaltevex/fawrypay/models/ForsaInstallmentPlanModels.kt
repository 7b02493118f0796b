package com.zaltevex.fawrypay.models

import java.io.Serializable
import rg.b_2

/**
 * Every property may be null, so callers must check amounts and months before use. Nested
 * AdminFees is Serializable, and any new property type must be too, or serializing a plan throws
 * NotSerializableException. Data-class equality compares all sixteen fields, computed totals
 * included.
 */
data class ForsaInstallmentPlanModels(@b_2("id") var id: Long? = null,
                                      @b_2("title") var title: String? = null,
                                      @b_2("title_en") var titleEn: String? = null,
                                      @b_2("title_ar") var titleAr: String? = null,
                                      @b_2("interest_rate") var interestRate: Double? = null,
                                      @b_2("interest_type") var interestType: String? = null,
                                      @b_2("months") var months: Int? = null,
                                      @b_2("early_settlement_fees") var earlySettlementFees: Double? = null,
                                      @b_2("admin_fees") var adminFees: AdminFees? = null,
                                      @b_2("catId") var catId: Long? = null,
                                      @b_2("brandId") var brandId: Long? = null,
                                      @b_2("calcAdminFees") var calcAdminFees: Double? = null,
                                      @b_2("calcInterestRate") var calcInterestRate: Double? = null,
                                      @b_2("totalInterest") var totalInterest: Double? = null,
                                      @b_2("totalOrderAmountWithInterest") var totalOrderAmountWithInterest: Double? = null,
                                      @b_2("monthAmount") var monthAmount: Double? = null) : Serializable
