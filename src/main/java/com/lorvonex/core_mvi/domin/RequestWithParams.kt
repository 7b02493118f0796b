/*
 * Wraps a request input; @Keep stops shrinking from removing the class.
 */
package com.lorvonex.core_mvi.domin

import androidx.annotation.Keep
import kotlin.jvm.Transient

@Keep
data class RequestWithParams<T>(@Transient val input: T)
