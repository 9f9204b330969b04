/*
 * Shows a gift message whose text comes from the ZalviTixDataModel in the navigation arguments.
 * The view model is built from the same data. renderState and onViewDestroyed are empty, so after
 * onViewReady sets the back handler, the button style and the text, state updates do not change
 * the view.
 */
package de.selreria.app.presentation.home.gifts.rose.zalviTix

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import annotations.TypeValue
import app.base.BaseMenuFragment
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ZalviTixDataModel
import app.ui.listeners.ClickHandler
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import zalvitix.ZalviTixDialogFragmentArgs
import zalvitix.ZalviTixViewModel
import zalvitix.ZalviTixViewState
import app.ui.styleOutlinedButton
import app.viewmodel.BaseViewModel

@TypeValue(R.layout.fragment_overview_rose_dialog)
class ZalviTixDialogFragment : BaseMenuFragment<ZalviTixViewState, BaseViewModel<ZalviTixViewState>>() {

    private val roseViewModel: ZalviTixViewModel by viewModel {
        parametersOf(overviewData)
    }
    /**
     * Re-reads the arguments on every access and throws if none were passed.
     */
    private val overviewData: ZalviTixDataModel
        get() = ZalviTixDialogFragmentArgs.fromBundle(requireArguments()).ZalviTixDataModel

    override fun getViewModel(): BaseViewModel<ZalviTixViewState> = roseViewModel

    override fun renderState(viewState: ZalviTixViewState) {
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        getActionView()?.setOnClickListener(ClickHandler(this))
        view!!.findViewById<View>(R.id.tvGiftMessage).styleOutlinedButton()
        view!!.findViewById<AppCompatTextView>(R.id.tvGiftMessage).text = overviewData.text
    }

    override fun onViewDestroyed() {
    }

    /**
     * Resolves to null once the view is gone, in which case onViewReady skips setting the
     * listener.
     */
    override fun getActionView(): View? = view?.findViewById(R.id.vBackClickArea)
}
