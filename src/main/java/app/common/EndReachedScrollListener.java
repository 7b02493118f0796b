/*
 * Calls onEndReached when a RecyclerView with a LinearLayoutManager shows one of its last items.
 * The listener keeps no state, so the callback runs on every scroll event that meets the test.
 */
package app.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EndReachedScrollListener extends RecyclerView.OnScrollListener {
    public final Function0<Unit> onEndReached;

    public EndReachedScrollListener(Function0<Unit> onEndReached) {
        super();
        this.onEndReached = onEndReached;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }

        int totalItemCount = layoutManager.getItemCount();
        // The test passes within two items of the end: with 20 items, a last visible position of
        // 18 gives 20 >= 20.
        boolean isNearEnd = layoutManager.findLastVisibleItemPosition() + 2 >= totalItemCount;
        if (totalItemCount > 0 && isNearEnd) {
            this.onEndReached.invoke();
        }
    }
}
