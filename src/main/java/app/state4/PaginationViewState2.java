/*
 * Immutable snapshot of a paged list screen: the items loaded so far, flags for idle, empty,
 * refreshing, loading, loading more and last page, and separate throwables for a failed first load
 * and a failed next page. The nine-argument constructor stores values as given, the ten-argument
 * one swaps masked arguments for defaults, and copy$default builds a changed copy by keeping
 * masked fields from an existing state. equals, hashCode and toString cover the same nine fields
 * in one order.
 */
package app.state4;



import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class PaginationViewState2<T> {
    /**
     * May be null; the default state holds no list at all rather than an empty one.
     */
    public final List<T> data;
    public final Throwable error;
    public final boolean isEmpty;
    public final boolean isIdle;
    /**
     * Defaults to true, so a state built with its bit set reports no further pages until a caller
     * sets it false.
     */
    public final boolean isLastPage;
    public final boolean isLoading;
    public final boolean isLoadingMore;
    public final boolean isRefreshing;
    public final Throwable loadingMoreError;

    /**
     * Mask 511 sets every bit: all flags false except isLastPage, which is true, and data and both
     * throwables null.
     */
    public PaginationViewState2() {
        this(false, false, null, false, false, null, false, null, false, 511);
    }

    /**
     * Takes every value as given, with no masking; copy$default ends up here.
     */
    public PaginationViewState2(boolean isIdle, boolean isEmpty, List<? extends T> data, boolean isRefreshing, boolean isLoading, Throwable error, boolean isLoadingMore, Throwable loadingMoreError, boolean isLastPage) {
        this.isIdle = isIdle;
        this.isEmpty = isEmpty;
        this.data = (List<T>) data;
        this.isRefreshing = isRefreshing;
        this.isLoading = isLoading;
        this.error = error;
        this.isLoadingMore = isLoadingMore;
        this.loadingMoreError = loadingMoreError;
        this.isLastPage = isLastPage;
    }

    // Each set bit in defaults replaces the matching argument with its default value;
    // loadingMoreError always starts out as null.
    public PaginationViewState2(boolean isIdle, boolean isEmpty, List list, boolean isRefreshing, boolean isLoading, Throwable error, boolean isLoadingMore, Throwable loadingMoreError, boolean isLastPage, int defaults) {
        // Bits follow argument order: 1 isIdle, 2 isEmpty, 4 list, 8 isRefreshing, 16 isLoading,
        // 32 error, 64 isLoadingMore, 256 isLastPage; defaults 36 (4 + 32), for instance, nulls
        // the list and the error.
        isIdle = (defaults & 1) != 0 ? false : isIdle;
        isEmpty = (defaults & 2) != 0 ? false : isEmpty;
        list = (defaults & 4) != 0 ? null : list;
        isRefreshing = (defaults & 8) != 0 ? false : isRefreshing;
        isLoading = (defaults & 16) != 0 ? false : isLoading;
        error = (defaults & 32) != 0 ? null : error;
        isLoadingMore = (defaults & 64) != 0 ? false : isLoadingMore;
        isLastPage = (defaults & 256) != 0 ? true : isLastPage;
        this.isIdle = isIdle;
        this.isEmpty = isEmpty;
        this.data = (List<T>) list;
        this.isRefreshing = isRefreshing;
        this.isLoading = isLoading;
        this.error = error;
        this.isLoadingMore = isLoadingMore;
        this.loadingMoreError = null;
        this.isLastPage = isLastPage;
    }

    // Set bits in defaults keep the state's value; unset bits take the matching argument.
    public static PaginationViewState2 copy$default(PaginationViewState2 state, boolean isIdle, boolean isEmpty, List list, boolean isRefreshing, boolean isLoading, Throwable error, boolean isLoadingMore, Throwable loadingMoreError, boolean isLastPage, int defaults) {
        // Here a set bit means keep the old field, so defaults 507 (511 minus 4) copies everything
        // but the list, which comes from the argument, and defaults 0 takes every argument.
        isIdle = (defaults & 1) != 0 ? state.isIdle : isIdle;
        isEmpty = (defaults & 2) != 0 ? state.isEmpty : isEmpty;
        list = (defaults & 4) != 0 ? state.data : list;
        isRefreshing = (defaults & 8) != 0 ? state.isRefreshing : isRefreshing;
        isLoading = (defaults & 16) != 0 ? state.isLoading : isLoading;
        error = (defaults & 32) != 0 ? state.error : error;
        isLoadingMore = (defaults & 64) != 0 ? state.isLoadingMore : isLoadingMore;
        loadingMoreError = (defaults & 128) != 0 ? state.loadingMoreError : loadingMoreError;
        isLastPage = (defaults & 256) != 0 ? state.isLastPage : isLastPage;
        Objects.requireNonNull(state);
        // Goes through the unmasked constructor, so the chosen loadingMoreError survives the copy.
        return new PaginationViewState2(isIdle, isEmpty, list, isRefreshing, isLoading, error, isLoadingMore, loadingMoreError, isLastPage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaginationViewState2)) {
            return false;
        }
        PaginationViewState2 other = (PaginationViewState2) obj;
        // Flags compare with ==, while data and both throwables go through areEqual, which accepts
        // null on either side; two lists are equal when their elements are equal in order.
        return this.isIdle == other.isIdle
                && this.isEmpty == other.isEmpty
                && Intrinsics.areEqual(this.data, other.data)
                && this.isRefreshing == other.isRefreshing
                && this.isLoading == other.isLoading
                && Intrinsics.areEqual(this.error, other.error)
                && this.isLoadingMore == other.isLoadingMore
                && Intrinsics.areEqual(this.loadingMoreError, other.loadingMoreError)
                && this.isLastPage == other.isLastPage;
    }

    @Override
    public int hashCode() {
        // Folds fields in equals order as hash = hash * 31 + part, flags as 1 or 0 and null
        // references as 0; the all-default state hashes to 1, as only isLastPage true adds
        // anything.
        boolean idle = this.isIdle;
        // Holds 1 for isLastPage true and is reset to 0 below only when it is false.
        int lastPageHash = 1;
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
        List<T> items = this.data;
        int withData = (withEmpty + (items == null ? 0 : items.hashCode())) * 31;
        boolean refreshing = this.isRefreshing;
        if (refreshing) {
            refreshing = true;
        }
        int withRefreshing = (withData + (refreshing ? 1 : 0)) * 31;
        boolean loading = this.isLoading;
        if (loading) {
            loading = true;
        }
        int withLoading = (withRefreshing + (loading ? 1 : 0)) * 31;
        Throwable throwable = this.error;
        int withError = (withLoading + (throwable == null ? 0 : throwable.hashCode())) * 31;
        boolean loadingMore = this.isLoadingMore;
        if (loadingMore) {
            loadingMore = true;
        }
        int withLoadingMore = (withError + (loadingMore ? 1 : 0)) * 31;
        Throwable moreError = this.loadingMoreError;
        int withLoadingMoreError = (withLoadingMore + (moreError != null ? moreError.hashCode() : 0)) * 31;
        boolean lastPage = this.isLastPage;
        if (!lastPage) {
            lastPageHash = lastPage ? 1 : 0;
        }
        return withLoadingMoreError + lastPageHash;
    }

    @Override
    public String toString() {
        // The label drops the 2 from the class name.
        StringBuilder builder = new StringBuilder("PaginationViewState(isIdle=");
        builder.append(this.isIdle);
        builder.append(", isEmpty=");
        builder.append(this.isEmpty);
        builder.append(", data=");
        builder.append(this.data);
        builder.append(", isRefreshing=");
        builder.append(this.isRefreshing);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", error=");
        builder.append(this.error);
        builder.append(", isLoadingMore=");
        builder.append(this.isLoadingMore);
        builder.append(", loadingMoreError=");
        builder.append(this.loadingMoreError);
        builder.append(", isLastPage=");
        builder.append(this.isLastPage);
        builder.append(')');
        return builder.toString();
    }
}
