/*
 * Shows a bottom sheet that loads a gift web page, whose URL comes from the navigation arguments,
 * in a WebView. A view model built from the target user model in the same arguments emits states.
 * renderState turns them into a loader, an error dialog, or a sent confirmation whose action is
 * DismissAndPopAction. A clipboard listener is added in onViewReady and removed in onDestroyView,
 * so these two must stay paired.
 */
package de.selreria.app.presentation.home.gifts.yougiver

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.webkit.WebChromeClient
import annotations.TypeValue
import app.base.BaseBottomSheetFragment
import app.callbacks.ActionConsumer
import app.ui.components.ProgressDialog
import app.ui.showAlertDialog
import app.ui.showFragmentErrorDialog
import app.viewmodel.BaseViewModel
import clipboard.DismissAndPopAction
import clipboard.YouGiverClipListener
import clipboard.YouGiverDialogFragmentArgs as YouGiverDialogArgs
import clipboard.YouGiverViewModel
import clipboard.YouGiverViewState
import com.jakewharton.rxbinding3.view.clicks
import de.selreria.app.R
import kotlinx.android.synthetic.main.yougiver_dialog_webview.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@TypeValue(R.layout.yougiver_dialog_webview)
class YouGiverDialogFragment : BaseBottomSheetFragment<YouGiverViewState, BaseViewModel<YouGiverViewState>>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var lastUpdateTime = 0L
    @JvmField
    val delayMs = 250L

    /**
     * Keeps the registered instance so onDestroyView can remove exactly it. It is null before
     * onViewReady and after onDestroyView.
     */
    private var clipListener: YouGiverClipListener? = null

    override val heightRatio: Float? = 1F
    override fun isHideable() = false
    private val viewModel: YouGiverViewModel by viewModel { parametersOf(YouGiverDialogArgs.fromBundle(requireArguments()).sendGiftUserDataModel) }
    override fun getViewModel(): BaseViewModel<YouGiverViewState> = viewModel

    override fun renderState(state: YouGiverViewState) {
        // Loaders are dismissed first, then an alert with the sent text is shown, acting through
        // DismissAndPopAction.
        state.successYouGiverUrlCopied?.getContentIfNotHandled()?.let {
            dismissDialogs()
            showAlertDialog(
                requireContext(),
                null,
                getString(R.string.gifts_yougiver_gift_sent),
                true,
                DismissAndPopAction(this)
            )
        }
        // Dismissing first keeps a loader from staying above the error dialog.
        state.showError?.getContentIfNotHandled()?.let { error ->
            dismissDialogs()
            showFragmentErrorDialog(error)
        }
        // Added through addDialog so dismissDialogs in the other branches can close it.
        state.showLoader?.getContentIfNotHandled()?.let {
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // The URL is read again on each view creation. JavaScript and DOM storage are enabled
        // before the page loads.
        val giftUrl = YouGiverDialogArgs.fromBundle(requireArguments()).yougiverUrl
        webview.settings.javaScriptEnabled = true
        webview.settings.domStorageEnabled = true
        webview.loadUrl(giftUrl)
        webview.webChromeClient = WebChromeClient()

        // Close taps are forwarded to ActionConsumer, tracked with the fragment's disposables.
        addDisposables(
            ivClose
                .clicks()
                .subscribe(ActionConsumer(this))
        )
        // The listener is built with this manager so removal later targets the same service.
        val clip = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipListener = YouGiverClipListener(this, clip).also { clip.addPrimaryClipChangedListener(it) }
    }

    override fun onDestroyView() {
        // The listener keeps the manager it was added to.
        clipListener?.let { it.clipboard.removePrimaryClipChangedListener(it) }
        // Cleared so a repeated onDestroyView does nothing, and the fragment stops holding the
        // listener.
        clipListener = null
        super.onDestroyView()
    }
}
