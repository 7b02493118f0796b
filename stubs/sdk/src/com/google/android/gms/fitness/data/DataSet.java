// Stand-in for DataSet of com.google.android.gms:play-services-fitness (Google Fit), which no
// registry here serves: the data points of one type that a read returns. The real service builds
// these; the public constructor is the stand-in HistoryClient's.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public final class DataSet {
    private final List<DataPoint> dataPoints;

    public DataSet(List<DataPoint> dataPoints) {
        this.dataPoints = Collections.unmodifiableList(dataPoints);
    }

    @NonNull
    public List<DataPoint> getDataPoints() {
        return dataPoints;
    }
}
