/*
 * Requests conversation pages from UpdateConversationsUseCase when the paged list runs out, acting
 * as a Paging boundary callback. Both the empty case and the end-of-list case call loadNextPage,
 * which asks for the page at offset pageSize * currentPage. Paging stops once a page comes back
 * shorter than pageSize. currentPage, lastPageSize and isLoading are shared between the request
 * and its success handler, and isLoading allows one request at a time.
 */
package app.conversation

import androidx.paging.PagedList
import io.reactivex.internal.functions.Functions
import app.usecase.UpdateConversationsUseCase
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.entities.ConversationModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import app.rx.applySchedulers

class ConversationPageLoader(
    private val pageSize: Int,
    private val compositeDisposable: CompositeDisposable,
    private val repository: UpdateConversationsUseCase
) : PagedList.BoundaryCallback<ConversationModel>() {
    var currentPage = 0

    /**
     * Starts equal to pageSize so the very first call passes the end check.
     */
    var lastPageSize = pageSize
    var isLoading = false

    private fun loadNextPage() {
        if (lastPageSize < pageSize) {
            return
        }
        if (isLoading) {
            return
        }
        isLoading = true

        // With pageSize 20, the third request (currentPage 2) asks for offset 40 and 20 items.
        compositeDisposable.add(
            repository
                .execute(GetItemsDataModel(pageSize * currentPage, pageSize))
                .applySchedulers()
                .subscribe(
                    consumer(),
                    Consumer<Throwable> {
                        // Failure leaves currentPage unchanged, so the next boundary callback
                        // retries the same page.
                        isLoading = false
                        Functions.ERROR_CONSUMER.accept(it)
                    }
                )
        )
    }

    private fun consumer(): Consumer<Int> = Consumer {
        // The emitted Int is taken as the size of the page just loaded; a value below pageSize
        // ends all further loading.
        lastPageSize = it
        currentPage++
        isLoading = false
    }

    override fun onZeroItemsLoaded() {
        loadNextPage()
    }

    override fun onItemAtEndLoaded(itemAtEnd: ConversationModel) {
        loadNextPage()
    }
}
