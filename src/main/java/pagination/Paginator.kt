package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Pages a list: once the last item is visible and isLoading() says another page may be requested,
 * the next page number goes to loadMore. page is the last page asked for; a refresh resets it to 1.
 */
class Paginator(
    val recyclerView: RecyclerView,
    val isLoading: () -> Boolean,
    val loadMore: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {

    @JvmField
    var page = 1

    init {
        recyclerView.addOnScrollListener(this)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (lastVisible >= 0 && lastVisible >= layoutManager.itemCount - 1 && isLoading()) {
            page++
            loadMore(page)
        }
    }
}
