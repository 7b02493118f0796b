package pagination

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.providers.branch.EndlessScrollListener

/**
 * Subclasses must also be EndlessScrollListener, or the casts below throw ClassCastException.
 */
abstract class PaginationScrollListener(val layoutManager: LinearLayoutManager): RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int)
    {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        // For example, 10 children from position 40 of 50 items gives 50 >= 50. A position of -1
        // means no visible child and never triggers.
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

        if(!(this as EndlessScrollListener).fragment.isLoading)
        {
            // The end of the list is visible: flag the fragment and run the next-page task after a delay
            if((visibleItemCount+firstVisibleItemPosition>=totalItemCount)&&(firstVisibleItemPosition>=0))
            {
                (this as EndlessScrollListener).fragment.isLoading = true

                // Setting the flag first means later scroll events queue nothing while it stays
                // true.
                Handler(Looper.myLooper()!!).postDelayed(
                        { (this as EndlessScrollListener).fragment.loadNextPage() },
                        1000)
            }
        }
    }
}
