// Stand-in for DataReadResponse of com.google.android.gms:play-services-fitness (Google Fit), which
// no registry here serves: the buckets an aggregate read returns. The real service builds these;
// the public constructor is the stand-in HistoryClient's.
package com.google.android.gms.fitness.result;

import androidx.annotation.NonNull;

import com.google.android.gms.fitness.data.Bucket;

import java.util.Collections;
import java.util.List;

public class DataReadResponse {
    private final List<Bucket> buckets;

    public DataReadResponse(List<Bucket> buckets) {
        this.buckets = Collections.unmodifiableList(buckets);
    }

    @NonNull
    public List<Bucket> getBuckets() {
        return buckets;
    }
}
