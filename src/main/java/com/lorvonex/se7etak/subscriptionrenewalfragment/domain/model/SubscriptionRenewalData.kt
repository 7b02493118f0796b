package com.lorvonex.se7etak.subscriptionrenewalfragment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One LCA plan of api/Lca/GetLcaSubscriptions: the renewal list shows its title, description and
 * fees, and choosing it opens the payment methods with its id and fees.
 */
@Parcelize
data class SubscriptionRenewalData(
    @JvmField val id: Int?,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val fees: Int?,
) : Parcelable
