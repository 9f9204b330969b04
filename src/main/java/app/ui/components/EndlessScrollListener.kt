/*
 * Scroll listener that asks a subclass for the next page once the last visible item comes within
 * visibleThreshold positions of the end. On each scroll it finds the last visible position, then
 * uses previousTotal and loading so that onLoadMore fires at most once for each growth of the item
 * count. When the list shrinks, its counters reset.
 */
package app.ui.components

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

abstract class EndlessScrollListener(layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {

    /**
     * This is a look-ahead in items: with 5 and 20 items loaded, a load starts once the last
     * visible position reaches 16.
     */
    var visibleThreshold = 5
    var previousTotal = 0
    /**
     * Starts true, so no page is requested until the first batch of items raises the count above
     * previousTotal.
     */
    var loading = true
    var currentPage = 0
    var layoutManager: RecyclerView.LayoutManager

    init {
        this.layoutManager = layoutManager
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.itemCount
        var lastVisibleItemPosition = 0
        when (layoutManager) {
            is StaggeredGridLayoutManager -> {
                val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(null)
                for (i in lastVisibleItemPositions.indices) {
                    // Keeps the largest position across all spans; spans reporting [7, 9] give 9.
                    if (i == 0 || (lastVisibleItemPositions[i] > lastVisibleItemPosition)) {
                        lastVisibleItemPosition = lastVisibleItemPositions[i]
                    }
                }
            }
            is GridLayoutManager -> lastVisibleItemPosition = (layoutManager as GridLayoutManager).findLastVisibleItemPosition()
            is LinearLayoutManager -> lastVisibleItemPosition = (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        }

        // A smaller count means the data was replaced, so paging restarts at page 0. An empty list
        // also blocks loading until items arrive.
        if (totalItemCount < previousTotal) {
            this.currentPage = 0
            this.previousTotal = totalItemCount
            if (totalItemCount == 0) {
                this.loading = true
            }
        }
        // Items have arrived since the last request, so the pending load counts as finished.
        if (loading && totalItemCount > previousTotal) {
            loading = false
            previousTotal = totalItemCount
        }

        // Incrementing first makes the first request page 1. Setting loading afterwards makes
        // later scrolls wait for new items.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading = true
        }
    }

    /**
     * Called from onScrolled with the new page number and the item count seen when the load fired.
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
