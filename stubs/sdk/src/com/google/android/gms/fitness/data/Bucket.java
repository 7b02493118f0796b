// Stand-in for Bucket of com.google.android.gms:play-services-fitness (Google Fit), which no
// registry here serves: the data sets of one time bucket of an aggregate read. The real service
// builds these; the public constructor is the stand-in HistoryClient's.
package com.google.android.gms.fitness.data;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class Bucket {
    private final List<DataSet> dataSets;

    public Bucket(List<DataSet> dataSets) {
        this.dataSets = Collections.unmodifiableList(dataSets);
    }

    @NonNull
    public List<DataSet> getDataSets() {
        return dataSets;
    }
}
