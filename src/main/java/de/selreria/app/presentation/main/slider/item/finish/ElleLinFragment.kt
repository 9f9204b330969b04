/*
 * Final slider page: shows a welcome line with one substring coloured, passes btnNext clicks to a
 * ClickHandler, and reacts to ElleLinViewState events. A goToWelcomeScreen event stores
 * APP_FIRST_OPEN as false in the default preferences and then navigates from the slider to the
 * welcome screen. Because of that flag, SplashFragment reads false on later launches. Loader and
 * error events are handled the same way as on the other slider pages.
 */
package de.selreria.app.presentation.main.slider.item.finish

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.dashboard.NavigationHelper
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel as getActivityScopeViewModel
import app.ui.components.ProgressDialog
import app.ui.getDefaultPreferences
import app.ui.listeners.ClickHandler
import app.ui.showErrorDialog
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import dialog.BaseFragment
import annotations.TypeValue
import ellelin.ElleLinViewModel
import ellelin.ElleLinViewState
import kotlinx.android.synthetic.main.fragment_finish_slider.*

@TypeValue(R.layout.fragment_finish_slider)
class ElleLinFragment : BaseFragment<ElleLinViewState, BaseViewModel<ElleLinViewState>>() {

    private val viewModel: ElleLinViewModel by lazy {
        getActivityScopeViewModel<ElleLinViewModel>()
    }

    override fun getViewModel(): BaseViewModel<ElleLinViewState> = viewModel

    override fun renderState(viewState: ElleLinViewState) {
        viewState.showLoader?.getContentIfNotHandled()?.let {
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        viewState.showError?.getContentIfNotHandled()?.let {
            // Closing tracked dialogs first keeps a loader from staying behind the error dialog.
            dismissDialogs()
            showErrorDialog(requireContext(), it)
        }
        viewState.goToWelcomeScreen?.getContentIfNotHandled()?.let {
            // The flag is written before navigating. apply updates the in-memory preferences at
            // once and writes to disk in the background.
            getDefaultPreferences().edit().putBoolean("APP_FIRST_OPEN", false).apply()
            NavigationHelper.navigate(
                R.id.action_sliderFragment_to_welcomeScreen,
                findNavController()
            )
        }
    }

    override fun onViewReady(savedInstanceState: Bundle?) {

        val text = getString(R.string.finish_slider_screen_welcome_second_text_community)

        // The community string is formatted into the template, so the template decides where it
        // lands.
        val welcomeSecondFullText = getString(R.string.finish_slider_screen_welcome_second_text, text)

        SpannableString(welcomeSecondFullText).apply {
            // Only the first occurrence is coloured. The formatted text must contain text, because
            // indexOf would return -1 and setSpan would then throw. For example, if text starts at
            // index 9 and is 9 characters long, the span covers 9 to 18, end exclusive.
            val welcomePartIndex = welcomeSecondFullText.indexOf(text)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.start_slider_screen_welcome_second_text_color)),
                welcomePartIndex,
                (welcomePartIndex + text.length),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

        }.let { tvWelcomeSecond.text = it }

        // The click listener is a ClickHandler built with this fragment.
        btnNext.setOnClickListener(ClickHandler(this))


    }

    override fun onViewDestroyed() {

    }


}
