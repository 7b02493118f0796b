/*
 * Gives Gson the full List<String> type at runtime for decoding axis labels.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis

import com.google.gson.reflect.TypeToken

class StringListType : TypeToken<List<String>>()
