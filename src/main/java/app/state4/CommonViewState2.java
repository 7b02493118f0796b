/*
 * Immutable snapshot of a screen's load state: flags for idle, empty, loading, refreshing and
 * success, the loaded data, a throwable and an ErrorResponse for failures, and a nullable finished
 * flag. The ten-argument constructor takes a bitmask that swaps chosen arguments for defaults, and
 * the no-argument form sets every bit. equals, hashCode and toString all cover the same nine
 * fields in the same order, so two states built from equal values compare equal and hash alike.
 */
package app.state4;


import com.lorvonex.core.network.model.response.ErrorResponse;

import kotlin.jvm.internal.Intrinsics;

public final class CommonViewState2<T> {
    public final ErrorResponse errorResponse;
    public final Throwable error;
    /**
     * The only boxed flag, so it can hold null when passed in with bit 256 clear; equals and
     * hashCode treat null as a value of its own.
     */
    public final Boolean isFinished;
    public final boolean isEmpty;
    public final boolean isIdle;
    public final boolean isLoading;
    public final boolean isRefreshing;
    public final boolean isSuccess;
    public final T data;

    // Each set bit in defaults replaces the matching argument with its default value.
    public CommonViewState2(boolean isIdle, boolean isEmpty, Object data, boolean isLoading, boolean isRefreshing, boolean isSuccess, Throwable error, ErrorResponse errorResponse, Boolean isFinished, int defaults) {
        // Bits follow argument order, 1 for isIdle up to 256 for isFinished; for example defaults
        // 68 (4 + 64) nulls data and error and keeps the other seven arguments.
        isIdle = (defaults & 1) != 0 ? false : isIdle;
        isEmpty = (defaults & 2) != 0 ? false : isEmpty;
        data = (defaults & 4) != 0 ? null : data;
        isLoading = (defaults & 8) != 0 ? false : isLoading;
        isRefreshing = (defaults & 16) != 0 ? false : isRefreshing;
        isSuccess = (defaults & 32) != 0 ? false : isSuccess;
        error = (defaults & 64) != 0 ? null : error;
        errorResponse = (defaults & 128) != 0 ? null : errorResponse;
        // Unlike data and the two error fields, the default here is FALSE, not null.
        isFinished = (defaults & 256) != 0 ? Boolean.FALSE : isFinished;
        this.isIdle = isIdle;
        this.isEmpty = isEmpty;
        this.data = (T) data;
        this.isLoading = isLoading;
        this.isRefreshing = isRefreshing;
        this.isSuccess = isSuccess;
        this.error = error;
        this.errorResponse = errorResponse;
        this.isFinished = isFinished;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CommonViewState2)) {
            return false;
        }
        CommonViewState2 other = (CommonViewState2) obj;
        // Flags compare with ==; data, error, errorResponse and isFinished go through areEqual,
        // which accepts null on either side.
        return this.isIdle == other.isIdle
                && this.isEmpty == other.isEmpty
                && Intrinsics.areEqual(this.data, other.data)
                && this.isLoading == other.isLoading
                && this.isRefreshing == other.isRefreshing
                && this.isSuccess == other.isSuccess
                && Intrinsics.areEqual(this.error, other.error)
                && Intrinsics.areEqual(this.errorResponse, other.errorResponse)
                && Intrinsics.areEqual(this.isFinished, other.isFinished);
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order as hash = hash * 31 + part, with flags as 1 or 0 and
        // null references as 0; the default state hashes to 1237, since only isFinished = FALSE
        // adds anything.
        boolean idle = this.isIdle;
        // Stays 1 when isSuccess is true and drops to 0 below only when it is false.
        int successHash = 1;
        if (idle) {
            idle = true;
        }
        int idleHash = idle ? 1 : 0;
        int withIdle = idleHash * 31;
        boolean empty = this.isEmpty;
        if (empty) {
            empty = true;
        }
        int withEmpty = (withIdle + (empty ? 1 : 0)) * 31;
        T value = this.data;
        int finishedHash = 0;
        int withData = (withEmpty + (value == null ? 0 : value.hashCode())) * 31;
        boolean loading = this.isLoading;
        if (loading) {
            loading = true;
        }
        int withLoading = (withData + (loading ? 1 : 0)) * 31;
        boolean refreshing = this.isRefreshing;
        if (refreshing) {
            refreshing = true;
        }
        int withRefreshing = (withLoading + (refreshing ? 1 : 0)) * 31;
        boolean success = this.isSuccess;
        if (!success) {
            successHash = success ? 1 : 0;
        }
        int withSuccess = (withRefreshing + successHash) * 31;
        Throwable throwable = this.error;
        int withError = (withSuccess + (throwable == null ? 0 : throwable.hashCode())) * 31;
        ErrorResponse response = this.errorResponse;
        int withErrorResponse = (withError + (response == null ? 0 : response.hashCode())) * 31;
        Boolean finished = this.isFinished;
        if (finished != null) {
            finishedHash = finished.hashCode();
        }
        return withErrorResponse + finishedHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CommonViewState(isIdle=");
        builder.append(this.isIdle);
        builder.append(", isEmpty=");
        builder.append(this.isEmpty);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", isRefreshing=");
        builder.append(this.isRefreshing);
        builder.append(", isSuccess=");
        builder.append(this.isSuccess);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", errorResponse=");
        builder.append(this.errorResponse);
        builder.append(", isFinished=");
        builder.append(this.isFinished);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Mask 511 sets all nine bits, so every flag starts false, data and both error fields null,
     * and isFinished FALSE.
     */
    public CommonViewState2() {
        this(false, false, null, false, false, false, null, null, null, 511);
    }
}
