package de.selreria.app.presentation.main.slider

import android.os.Bundle
import app.extensions.getActivityScopeViewModel
import app.network.NetworkStatus
import app.pager.PagerItem
import app.pager.PagerItemAdapter
import app.pager.PagerItemList
import app.ui.showErrorDialog
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import de.selreria.app.presentation.main.slider.item.finish.ElleLinFragment
import de.selreria.app.presentation.main.slider.item.start.StartSliderFragment
import dialog.BaseFragment
import annotations.TypeValue
import kotlinx.android.synthetic.main.fragment_slider.*
import slider.SliderViewModel
import slider.SliderViewState

@TypeValue(R.layout.fragment_slider)
class SliderFragment : BaseFragment<SliderViewState>() {

    private val viewModel: SliderViewModel by lazy {
        getActivityScopeViewModel(SliderViewModel::class, null, null)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun renderState(viewState: SliderViewState) {
        viewState.showLoader?.getDataIfNotConsumed()?.let {
            addDialog(NetworkStatus.createDialog(requireContext()))
        }
        viewState.showError?.getDataIfNotConsumed()?.let {
            // Open dialogs, including the loader, are dismissed first so the error dialog is not
            // left behind them.
            dismissDialogs()
            showErrorDialog(requireContext(), it)
        }
    }

    private var pagerAdapter: PagerItemAdapter? = null

    override fun onViewReady(savedInstanceState: Bundle?) {

        // The adapter is built once per fragment instance and kept across view recreation, so
        // later calls only reattach the existing pages to the new pager view.
        if (pagerAdapter == null) {
            // Page order follows insertion: the start page comes first and the finish page second.
            // The tabs below mirror this order.
            val pagerItems = PagerItemList(requireContext()).apply {
                add(
                    PagerItem(
                        title = "",
                        weight = 1f,
                        fragmentName = StartSliderFragment::class.java.name,
                        arguments = Bundle()
                    )
                )
                add(
                    PagerItem(
                        title = "",
                        weight = 1f,
                        fragmentName = ElleLinFragment::class.java.name,
                        arguments = Bundle()
                    )
                )

            }

            pagerAdapter =
                PagerItemAdapter(
                    childFragmentManager,
                    pagerItems,
                )


        }
        viewPager.adapter = pagerAdapter
        // This must run after the adapter is set, because the tab layout builds its tabs from the
        // pager's current adapter.
        pager_tab_layout
            .setupWithViewPager(viewPager)


    }


    override fun onViewDestroyed() {

    }
}
