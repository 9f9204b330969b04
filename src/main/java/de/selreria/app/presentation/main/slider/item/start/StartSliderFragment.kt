/*
 * First slider page: formats the welcome line with the app name inserted, colours that name, and
 * shows a progress or error dialog from LoaderViewState. Its LoaderViewModel comes from the host
 * activity's Koin scope and is shared with any fragment of that activity that requests it. The
 * page has no navigation of its own.
 */
package de.selreria.app.presentation.main.slider.item.start

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel as getActivityScopeViewModel
import app.ui.components.ProgressDialog
import app.ui.showErrorDialog
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import dialog.BaseFragment
import annotations.TypeValue
import kotlinx.android.synthetic.main.fragment_start_slider.*
import startslider.LoaderViewModel
import startslider.LoaderViewState

@TypeValue(R.layout.fragment_start_slider)
class StartSliderFragment : BaseFragment<LoaderViewState, BaseViewModel<LoaderViewState>>() {

    private val viewModel: LoaderViewModel by lazy {
        getActivityScopeViewModel<LoaderViewModel>()
    }

    override fun getViewModel(): BaseViewModel<LoaderViewState> = viewModel

    override fun renderState(viewState: LoaderViewState) {
        viewState.showLoader?.getContentIfNotHandled()?.let {
            // Every loader event adds another tracked dialog rather than reusing one.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            // Closing tracked dialogs first keeps a loader from staying behind the error dialog.
            dismissDialogs()
            showErrorDialog(requireContext(), it)
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        val appName = getString(R.string.app_name)

        val welcomeSecondFullText = getString(
            R.string.start_slider_screen_welcome_second_text,
            appName
        )

        SpannableString(welcomeSecondFullText).apply {
            // Only the first occurrence of appName is coloured. If the template lacks it, indexOf
            // returns -1 and setSpan throws. For example, at index 8 with a 7-character name the
            // span covers 8 to 15. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
            // uncoloured.
            val welcomePartIndex = welcomeSecondFullText.indexOf(appName)
            setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.start_slider_screen_welcome_second_text_color
                    )
                ),
                welcomePartIndex,
                (welcomePartIndex + appName.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }.let { tvWelcomeSecond.text = it }

    }

    override fun onViewDestroyed() {

    }


}
