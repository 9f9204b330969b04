/*
 * Shows a legal text as a full screen with a toolbar. The same legal-texts URL is built from the
 * argument's type and loaded into a WebView with JavaScript enabled. The toolbar is titled
 * according to that type. Its back area calls the view model, and renderState pops the navigation
 * back stack once the goBack event arrives.
 */
package de.selreria.app.presentation.home.webview

import android.os.Bundle
import android.webkit.WebChromeClient
import annotations.TypeValue
import androidx.navigation.fragment.findNavController
import app.base.BaseClickFragment
import de.selreria.app.R
import kotlinx.android.synthetic.main.fragment_webview.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import webpage.WebViewViewModel
import webpage.WebviewArgs
import webpage.WebviewViewState

@TypeValue(R.layout.fragment_webview)
class WebviewFragment : BaseClickFragment<WebviewViewState, WebViewViewModel>() {

    // Lazy Inject ViewModel
    private val webViewModel: WebViewViewModel by viewModel()
    override fun getViewModel(): WebViewViewModel = webViewModel

    override fun getClickableView() = toolbar.backViewArea

    override fun onViewReady(savedInstanceState: Bundle?) {

        getClickableView().setOnClickListener {

            webViewModel.back()

        }


        val legalTextType = WebviewArgs.fromBundle(requireArguments()).webviewDataModel.legalTextType

        val url = getString(R.string.base_url) + "/api/legal-texts/" + legalTextType

        // Unlike the sheet variants, DOM storage is left at the WebView default here.
        webview.settings.javaScriptEnabled = true
        webview.loadUrl(url)
        webview.webChromeClient = WebChromeClient()

        // Types 1 to 4 map to terms, privacy, imprint and FAQ; any other value, such as 5, leaves
        // the title empty while the page still loads.
        val toolbarTitle = when(legalTextType) {
            1 -> getString(R.string.settings_screen_terms_conditions)
            2 -> getString(R.string.settings_screen_privacy)
            3 -> getString(R.string.settings_screen_imprint)
            4 -> getString(R.string.settings_screen_faq)
            else -> ""
        }

        toolbar
            .setTitle(toolbarTitle)

    }

    override fun renderState(viewState: WebviewViewState) {
        // Pops this screen off the navigation back stack, once per unhandled goBack event.
        viewState.goBack?.getContentIfNotHandled()?.let { findNavController().popBackStack() }
    }

    override fun dismissDialogs() {
    }
}
