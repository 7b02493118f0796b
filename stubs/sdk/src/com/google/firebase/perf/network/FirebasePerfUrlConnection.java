// Stand-in for FirebasePerfUrlConnection of com.google.firebase:firebase-perf, whose only served
// version needs a newer firebase-common than the app's set. instrument() hands back the connection
// it is given; the real one wraps it to time the request, which changes nothing for the caller.
package com.google.firebase.perf.network;

import java.io.IOException;

public class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
