/*
 * Shows the settings menu as a list and turns view-state updates from SettingsViewModel into
 * dialogs, screen navigation and outside intents. onViewReady builds the fixed list of icon and
 * title rows once per fragment instance and hooks both the list and the toolbar back area to click
 * handlers. renderState then reacts to each event field that carries data: it shows the logout
 * confirmation or a progress dialog, navigates to sub-screens or a web view, opens the system
 * notification settings, restarts at MainActivity, or starts an email chooser for feedback.
 */
package de.selreria.app.presentation.home.settings

import adapter2.WrappedItemAdapter
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ShareCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.TypeValue
import app.base.BaseClickFragment
import app.ui.components.ProgressDialog
import app.blocking.SettingItem
import app.ui.listeners.ClickHandler
import app.ui.showFragmentErrorDialog
import app.ui.showResourceDialog
import settings.GoToWebviewScreen
import de.selreria.app.R
import de.selreria.app.other.custom.views.CustomToolbarView
import de.selreria.app.presentation.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import settings.LogoutConfirmHandler
import settings.SettingsItemClickHandler
import settings.SettingsViewModel
import settings.SettingsViewState

@TypeValue(R.layout.fragment_settings)
class SettingsFragment : BaseClickFragment<SettingsViewState, SettingsViewModel>() {

    /**
     * Renames the JVM getter of this delegated property so it does not clash with the
     * getViewModel() override below; the instance comes from Koin's viewModel() delegate.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: SettingsViewModel by viewModel()
    /**
     * Held by the fragment rather than the view, so the rows built below survive when the view is
     * destroyed and recreated; onViewDestroyed only detaches it from the RecyclerView.
     */
    var adapter: WrappedItemAdapter<SettingItem>? = null

    override fun getViewModel(): SettingsViewModel = viewModel

    /**
     * Uses requireView, so it may only be called while the view exists, as it is from onViewReady.
     */
    override fun getClickableView(): View =
        requireView().findViewById<CustomToolbarView>(R.id.toolbar).backViewArea

    override fun onViewReady(savedInstanceState: Bundle?) {
        getClickableView().setOnClickListener(
            ClickHandler(this)
        )

        // Rows are built only the first time a view is created for this fragment instance; later
        // views reuse the same adapter and its items.
        if (adapter == null) {
            adapter = WrappedItemAdapter<SettingItem>()
            // Each pair holds a drawable and a title string resource, and the list order is the
            // order of the rows on screen, eleven rows from premium information down to log out.
            val list = listOf(
                //Premium Service Information
                Pair(
                    R.drawable.ic_premium_mini,
                    R.string.settings_screen_premium_information
                ),
                //Search Settings
                Pair(
                    R.drawable.ic_search_mini,
                    R.string.settings_screen_search_settings
                ),
                //Blocked Users
                Pair(
                    R.drawable.ic_block_mini,
                    R.string.settings_screen_blocked_users
                ),
                //My Account
                Pair(
                    R.drawable.ic_profile_mini,
                    R.string.settings_screen_my_account
                ),
                //Sound
                Pair(
                    R.drawable.ic_headphones_mini,
                    R.string.settings_screen_sound
                ),
                //Terms & Conditions
                Pair(
                    R.drawable.ic_impressum_mini,
                    R.string.settings_screen_terms_conditions
                ),
                //Privacy Policy
                Pair(
                    R.drawable.ic_impressum_mini,
                    R.string.settings_screen_privacy
                ),
                //Imprint
                Pair(
                    R.drawable.ic_impressum_mini,
                    R.string.settings_screen_imprint
                ),
                //FAQ
                Pair(
                    R.drawable.ic_questions_mini,
                    R.string.settings_screen_faq
                ),
                //Feedback
                Pair(
                    R.drawable.ic_feedback_mini,
                    R.string.settings_screen_feedback
                ),
                //Log Out
                Pair(
                    R.drawable.ic_logout_mini,
                    R.string.settings_screen_log_out
                )
            )
            adapter?.setItems(
                list.map {
                    SettingItem(
                        iconRes = it.first,
                        titleRes = it.second
                    )
                }
            )
        }

        requireView().findViewById<RecyclerView>(R.id.rvSettings).layoutManager =
            LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvSettings).adapter = adapter
        // The click handler is set again on every view creation so it points at this fragment; the
        // non-null assertion holds because the block above assigns the adapter whenever it is
        // null.
        adapter!!.onClickListener = SettingsItemClickHandler(this)

    }

    override fun onViewDestroyed() {
        // Detaching the adapter lets the old RecyclerView be released, while the adapter itself is
        // kept for the next view.
        view?.findViewById<RecyclerView>(R.id.rvSettings)?.adapter = null
    }

    /**
     * Each branch runs only when its field and that field's data are non-null, so one state can
     * trigger several reactions, in the order written here.
     */
    override fun renderState(state: SettingsViewState) {
        state.showLogoutDialog?.data?.let {
            showResourceDialog(
                requireContext(),
                titleRes = R.string.settings_screen_log_out,
                msgRes = R.string.settings_screen_log_out_dialog_msg,
                listener = LogoutConfirmHandler(this@SettingsFragment)
            )
        }
        state.showLoader?.data?.let {
            // The progress dialog is registered through addDialog so that later branches can close
            // it with dismissDialogs.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }
        state.showError?.data?.let {
            // Any open progress dialog is closed before the error is shown, so the two do not
            // stack.
            dismissDialogs()
            showFragmentErrorDialog(this@SettingsFragment, it)
        }
        state.goToPremiumServicesScreen?.data?.let {
            findNavController().navigate(R.id.go_to_premium_services_screen)
        }
        state.goToSearchSettingsScreen?.data?.let {
            findNavController().navigate(R.id.go_to_search_settings_screen)
        }
        state.goToBlockedUsersScreen?.data?.let {
            findNavController().navigate(R.id.go_to_blocked_users_screen)
        }
        state.goToMyAccountSettingsScreen?.data?.let {
            findNavController().navigate(R.id.go_to_my_account_settings_screen)
        }
        state.goToSoundSettingsScreen?.data?.let {
            /** App notifications **/
            requireContext().apply {
                val intent = Intent()
                // From API 26, if the app's channel "de.selreria.app" exists and is not set to
                // IMPORTANCE_NONE, that channel's own settings page opens. If it is missing or
                // blocked, the app-level notification settings open instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val notificationManager =
                            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                        val channel =
                            notificationManager.getNotificationChannel("de.selreria.app")
                        if (channel != null && channel.importance != NotificationManager.IMPORTANCE_NONE) {
                            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "de.selreria.app")
                        } else {
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        }
                    } else {
                        val areNotificationEnabled: Boolean =
                            NotificationManagerCompat.from(this).areNotificationsEnabled()
                        if (areNotificationEnabled) {
                            intent.action = Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            intent.putExtra(Settings.EXTRA_CHANNEL_ID, "de.selreria.app")
                        } else {
                            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                        }
                    }
                } else {
                    // Before API 26 the channel and app notification constants do not exist, so
                    // the action and the app_package and app_uid extras are given as literal
                    // strings.
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("app_package", packageName)
                    intent.putExtra("app_uid", applicationInfo.uid)
                }
                startActivity(intent)
            }
        }
        state.goToWebviewScreen?.data?.let {
            findNavController().navigate(
                GoToWebviewScreen(webviewDataModel = it)
            )
        }
        state.goToAuthScreen?.data?.let{
            dismissDialogs()
            val intent = Intent(requireContext(), MainActivity::class.java)
            // NEW_TASK together with CLEAR_TASK removes the activities of the current task, so
            // MainActivity starts as the only one and Back cannot return to settings.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
        state.goToSendEmailScreen?.data?.let{
            // feed_mail_title is used as a format string with the app name as its one argument; a
            // title of "%s feedback" would become the app name followed by " feedback".
            val uriText = getString(R.string.feed_mail_title).run {
                String.format(this, getString(R.string.app_name))
            }
            // The message/rfc822 type asks for apps that handle email, and startChooser lets the
            // user pick one, with the address and subject already filled in.
            ShareCompat.IntentBuilder.from(requireActivity())
                .setType("message/rfc822")
                .addEmailTo(getString(R.string.feedback_email))
                .setSubject(uriText)
                .startChooser()
        }
    }
}
