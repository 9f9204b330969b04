/*
 * Hosts a two-page pager, StartSliderFragment then ElleLinFragment, as child fragments with a
 * linked tab strip, and shows a progress or error dialog from SliderViewState. The view model
 * comes from the host activity's Koin scope, so any other fragment of that activity asking for
 * SliderViewModel gets the same instance. onViewReady builds the page adapter once and attaches it
 * to each newly created ViewPager.
 */
package de.selreria.app.presentation.main.slider

import android.os.Bundle
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel as getActivityScopeViewModel
import app.ui.components.ProgressDialog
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
class SliderFragment : BaseFragment<SliderViewState, BaseViewModel<SliderViewState>>() {

    private val viewModel: SliderViewModel by lazy {
        getActivityScopeViewModel<SliderViewModel>()
    }

    override fun getViewModel(): BaseViewModel<SliderViewState> = viewModel

    override fun renderState(viewState: SliderViewState) {
        viewState.showLoader?.getContentIfNotHandled()?.let {
            // Each loader event adds a new dialog through addDialog, which is what lets
            // dismissDialogs close it later.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            // Tracked dialogs are closed first so a loader does not stay on screen over the error.
            // If one state carries both events, the loader is added and then dismissed right away.
            dismissDialogs()
            showErrorDialog(requireContext(), it)
        }
    }

    /**
     * Held on the fragment rather than on its view, so it outlives view recreation. It is null
     * only until the first onViewReady.
     */
    private var pagerAdapter: PagerItemAdapter? = null

    override fun onViewReady(savedInstanceState: Bundle?) {

        // On later view recreations this block is skipped, and the existing adapter with the same
        // two pages is reattached below.
        if (pagerAdapter == null) {
            val pagerItems = PagerItemList(requireContext()).apply {
                add(
                    PagerItem(
                        "",
                        1f,
                        StartSliderFragment::class.java.name,
                        Bundle()
                    )
                )
                add(
                    PagerItem(
                        "",
                        1f,
                        ElleLinFragment::class.java.name,
                        Bundle()
                    )
                )

            }

            // childFragmentManager makes both pages children of this fragment, so their lifecycle
            // is tied to it.
            pagerAdapter =
                PagerItemAdapter(
                    childFragmentManager,
                    pagerItems
                )


        }
        viewPager.adapter = pagerAdapter
        // The tab layout is linked to the pager here so that it follows page changes.
        pager_tab_layout
            .setupWithViewPager(viewPager)


    }


    override fun onViewDestroyed() {

    }
}
