package com.lorvonex.se7etak.subscriptionrenewalfragment.presentation

import com.lorvonex.core.base.BaseViewModel

/**
 * The view model of the LCA offer screen: the screen only shows the offer and opens the renewal,
 * so it holds nothing beyond the base.
 */
class LCASubscriptionViewModel : BaseViewModel()
