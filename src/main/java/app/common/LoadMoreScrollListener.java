/*
 * Asks for more data by passing the page number fixed at construction to onLoadMore once the list
 * is within two items of its end. The listener keeps no state, so every scroll event near the end
 * calls onLoadMore again with the same page.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int nextPage;
    public final Function1<Integer, Unit> onLoadMore;

    public LoadMoreScrollListener(Function1<? super Integer, Unit> onLoadMore,
            int nextPage) {
        super();
        this.onLoadMore = (Function1<Integer, Unit>) onLoadMore;
        this.nextPage = nextPage;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A missing layout manager throws a NullPointerException here instead of being skipped.
        Intrinsics.checkNotNull(layoutManager);
        int totalItemCount = layoutManager.getItemCount();
        // With 10 items, a last visible position of 8 gives 10 >= 10 and triggers the call.
        boolean isNearEnd = layoutManager.findLastVisibleItemPosition() + 2 >= totalItemCount;
        if (totalItemCount > 0 && isNearEnd) {
            this.onLoadMore.invoke(this.nextPage);
        }
    }
}
