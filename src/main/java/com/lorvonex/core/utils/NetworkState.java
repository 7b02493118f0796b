/*
 * Immutable snapshot of an operation's progress: a Status plus optional data and error objects,
 * where the constructor's mask can blank either payload.
 */
package com.lorvonex.core.utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NetworkState {
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public enum Status {
        RUNNING,
        FAILED,
        SUCCESS
    }

    public final Object data;
    public final Object error;
    public final Status status;
    public static final Companion Companion = new Companion(null);
    /**
     * Mask 6 sets both bits 2 and 4, so the shared starting state is RUNNING with no data and no
     * error.
     */
    public static NetworkState initialState = new NetworkState(Status.RUNNING, null, null, 6);

    /**
     * Bit 2 of mask forces data to null and bit 4 forces error to null. Other bits are ignored.
     */
    public NetworkState(Status status, Object data, Object error, int mask) {
        data = (mask & 2) != 0 ? null : data;
        error = (mask & 4) != 0 ? null : error;

        this.status = status;
        this.data = data;
        this.error = error;
    }
}
