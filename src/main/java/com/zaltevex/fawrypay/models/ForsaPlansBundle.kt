/*
 * Wraps a list of plan responses so they travel together as one Serializable object.
 */
package com.zaltevex.fawrypay.models

import java.io.Serializable
import java.util.ArrayList

data class ForsaPlansBundle (val forsaPlans : ArrayList<ForsaCreateTrxResponse>)
    : Serializable
