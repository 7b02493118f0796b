/*
 * Gives Gson the full List<Entry> type at runtime for decoding the second point series.
 */
package com.lorvonex.se7etak.emr.vital.presentation.vitalsAnalysis

import com.github.mikephil.charting.data.Entry
import com.google.gson.reflect.TypeToken

class SecondEntryListType : TypeToken<List<Entry>>()
