package app.common;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import fk.l_2;
import qk.c0_2;
import wj.f_2;

/**
 * nextPage is fixed at construction, and the callback fires on every scroll event near the end, so
 * it can receive the same page repeatedly.
 */
public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final int nextPage;
    public final l_2<Integer, f_2> onLoadMore;

    public LoadMoreScrollListener(l_2<? super Integer, f_2> onLoadMore,
            int nextPage) {
        super();
        this.onLoadMore = (l_2<Integer, f_2>) onLoadMore;
        this.nextPage = nextPage;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        c0_2.j(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        c0_2.j(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // The cast throws unless the layout manager is a LinearLayoutManager.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        c0_2.g(layoutManager);
        int totalItemCount = layoutManager.getItemCount();
        // Near end means within two items: with 20 items, last visible position 18 triggers.
        boolean isNearEnd = layoutManager.findLastVisibleItemPosition() + 2 >= totalItemCount;
        if (totalItemCount > 0 && isNearEnd) {
            this.onLoadMore.invoke(this.nextPage);
        }
    }
}
