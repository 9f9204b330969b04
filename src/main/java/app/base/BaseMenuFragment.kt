/*
 * Base fragment that shares its menu and loading flag with the host activity, which must implement
 * LoginCallbacks. It does this on every resume. It also runs a delayed user subscription and, on
 * teardown, posts a socket event on the default EventBus.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import app.events.SocketEvent
import app.events.UiEvent
import app.ui.disposeIfActive
import app.ui.listeners.ClickHandler
import app.rx.applySchedulers
import app.viewmodel.BaseViewModel
import dialog.BaseFragment
import de.selreria.app.presentation.home.adminChat.AdminChatFragment
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * Base fragment class
 *
 * @param <VIEW_STATE> fragment view state
 * @param <VIEW_MODEL> fragment view model
 */
abstract class BaseMenuFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    BaseFragment<VIEW_STATE, VIEW_MODEL>() {

    protected lateinit var containerWithMenu: LoginCallbacks
    private var disposable: Disposable? = null

    override fun onViewReady(savedInstanceState: Bundle?) {
        getActionView()?.setOnClickListener(ClickHandler(this))
    }

    @CallSuper
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host does not implement LoginCallbacks; onResume depends on this
        // field.
        containerWithMenu = context as LoginCallbacks
    }

    open fun getActionView(): View? = null

    /**
     * Each call cancels the pending one, so only the last list counts; an empty list just cancels.
     * The list reaches ResultHandler after 5000 ms.
     */
    fun subscribeUsers(usersIds: List<Int>) {
        disposeIfActive(disposable)
        if (usersIds.isNotEmpty()) {
            disposable =
                Observable.just(usersIds).delay(5000, TimeUnit.MILLISECONDS).applySchedulers()
                    .subscribe(ResultHandler(this, usersIds))
        }
    }

    override fun onViewDestroyed() {}

    @CallSuper
    override fun onDestroyView() {
        super<BaseFragment>.onDestroyView()
        disposeIfActive(disposable)
        EventBus.getDefault().post(SocketEvent(0, null, false))
    }

    @CallSuper
    override fun onResume() {
        super<BaseFragment>.onResume()
        containerWithMenu.onResult(getMenu())
        containerWithMenu.onLoadingChanged(showsLoading())
    }

    open fun getMenu(): UiEvent? = null

    /**
     * Only AdminChatFragment shows loading unless a subclass overrides this.
     */
    open fun showsLoading(): Boolean = this is AdminChatFragment
}
