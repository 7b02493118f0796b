/*
 * On each call, returns the fragment's current argument Bundle, or throws IllegalStateException
 * when the arguments are null.
 */
package com.lorvonex.se7etak.subscriptionByWallet.presentation

import android.os.Bundle

import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle =
        fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
