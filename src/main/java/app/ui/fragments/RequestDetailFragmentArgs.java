/*
 * Holds the request detail screen's navigation arguments, read from a Bundle by fromBundle, with
 * value equality over both integers.
 */
package app.ui.fragments;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class RequestDetailFragmentArgs implements NavArgs {
    public final int requestId;
    public final int requestType;

    public static final RequestDetailFragmentArgs fromBundle(Bundle bundle) {
        // Setting the class loader first lets the bundle unparcel its contents with this app's
        // classes.
        bundle.setClassLoader(RequestDetailFragmentArgs.class.getClassLoader());
        // requestId has no default, so a bundle without it throws IllegalArgumentException.
        if (!bundle.containsKey("requestId")) {
            throw new IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue");
        }
        int requestId = bundle.getInt("requestId");
        // requestType falls back to 1 when absent; a bundle holding only requestId 7 gives
        // requestId 7 and requestType 1.
        int requestType = bundle.containsKey("requestType") ? bundle.getInt("requestType") : 1;
        return new RequestDetailFragmentArgs(requestId, requestType);
    }

    public RequestDetailFragmentArgs(int requestId, int requestType) {
        this.requestId = requestId;
        this.requestType = requestType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RequestDetailFragmentArgs)) {
            return false;
        } else {
            RequestDetailFragmentArgs args = (RequestDetailFragmentArgs) other;
            if (this.requestId != args.requestId) {
                return false;
            } else {
                return this.requestType == args.requestType;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 * requestId + requestType; requestId 5 with requestType 1
        // gives 156, consistent with equals, which compares the same two fields.
        int result = Integer.hashCode(this.requestId);
        return result * 31 + Integer.hashCode(this.requestType);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RequestDetailFragmentArgs(requestId=").append(this.requestId).append(", requestType=").append(this.requestType).append(')');
        return builder.toString();
    }

}
