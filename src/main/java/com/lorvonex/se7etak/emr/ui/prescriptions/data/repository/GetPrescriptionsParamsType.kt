/*
 * Gson type token that lets getPrescriptions turn a request's JSON into a string map.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.data.repository

import com.google.gson.reflect.TypeToken

class GetPrescriptionsParamsType : TypeToken<Map<String, String>>()
