/*
 * Shows another user's profile (photo pager, info text, tags and action buttons) and turns
 * view-state events from a Koin-provided view model into dialogs and navigation. renderState
 * checks each event field of the state on its own, so one state can fire several of them in turn.
 * onViewReady wires the seven click streams to ProfileClickConsumer, each with its own index, and
 * attaches the adapters. The adapters and the last bound user live in fields, so they outlast the
 * view and are bound again when it is rebuilt. EventBus delivery is limited to the time between
 * onResume and onPause.
 */
package de.selreria.app.presentation.home.profile.userProfile

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import adapter2.WrappedItemAdapter
import annotations.TypeValue
import com.jakewharton.rxbinding3.view.clicks
import app.ui.components.ProgressDialog
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.UserWithTagsDataModel
import de.selreria.app.domain.models.entities.FileModel
import dialog.BaseFragment
import app.events.DialogDismissEvent
import jf.GiftsDialogFragmentArgs
import kotlinx.android.synthetic.main.fragment_user_profile.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import photos.PhotosPagerAdapter
import app.profile.BlockUserAction
import app.rentarix.GoToChatScreen as GoToChatScreenDirections
import profile.PhotoClickAction
import app.profile.UserProfileActions as ProfileClickConsumer
import app.profile.ReportUserAction
import app.profile.UnblockUserAction
import app.profile.UnmatchUserAction
import app.profile.UserProfileFragmentArgs
import app.profile.UserProfileViewModel
import app.profile.UserProfileViewState
import app.blocking.UserProfileTagItem
import app.ui.PageSelectedListener
import app.ui.showBlockStatusDialog
import app.ui.showFragmentErrorDialog
import ui.showMessageDialog
import app.ui.showReportedDialog
import ui.showUnmatchUserDialog
import app.profile.showUserProfileDialog
import app.ui.styleGradientButton
import app.ui.styleLightPinkButton

@TypeValue(R.layout.fragment_user_profile)
class UserProfileFragment(
) : BaseFragment<UserProfileViewState, UserProfileViewModel>() {

    /**
     * Last user model received from the state; onViewReady binds it again after the view is
     * recreated.
     */
    private var userWithTags: UserWithTagsDataModel? = null

    /**
     * Created on the first onViewReady and then reused, so the pager and tag items outlast the
     * view; bindProfileFiles dereferences this with !!.
     */
    private var photosAdapter: PhotosPagerAdapter? = null
    private var tagsAdapter: WrappedItemAdapter<UserProfileTagItem>? = null

    /**
     * The view model gets the profile model from the fragment arguments; requireArguments throws
     * if the fragment has none.
     */
    private val userProfileViewModel by viewModel<UserProfileViewModel>(
        parameters = { parametersOf(UserProfileFragmentArgs.fromBundle(requireArguments()).getUserProfileDataModel) }
    )

    companion object {
        private const val INITIAL_INDEX = 0
    }

    /**
     * Unregistering here balances the register in onResume, so events reach onSuperLikeEvent only
     * while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun getViewModel(): UserProfileViewModel {
        return userProfileViewModel
    }

    override fun renderState(viewState: UserProfileViewState): Unit = with(viewState) {
        // While the full user is loading, the initial image is shown as a single page built from a
        // FileModel with zeroed ids.
        initialData?.data?.profileImageUrl?.let { imageUrl ->
            bindProfileFiles(
                listOf(
                    FileModel(
                        0, 0, fileUrl = imageUrl
                    )
                )
            )
        }

        // Dismissing first closes any progress dialog added by showLoader before the full profile
        // is bound and cached.
        userModel?.data?.also { userWithTags ->
            dismissDialogs()
            this@UserProfileFragment.userWithTags = userWithTags
            bindUser(userWithTags)
        }

        showLoader?.data?.let {
            // Registering the dialog through addDialog lets a later dismissDialogs close it when a
            // result or error arrives.
            addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
        }

        showError?.data?.let { error ->
            dismissDialogs()
            showFragmentErrorDialog(error)
        }

        goToUserChatScreen?.data?.let { chatDataModel ->
            findNavController().navigate(GoToChatScreenDirections(chatDataModel))
        }

        goToGiftsScreen?.data?.let { sendGiftDataModel ->
            findNavController().navigate(
                R.id.giftsDialog,
                GiftsDialogFragmentArgs(sendGiftDataModel).toBundle()
            )
        }

        // The action objects get this fragment so the dialog's block, unblock and report choices
        // can call back into it.
        showUserProfileDialog?.data?.let { userModel ->
            this@UserProfileFragment.showUserProfileDialog(
                userModel,
                BlockUserAction(this@UserProfileFragment),
                UnblockUserAction(this@UserProfileFragment),
                ReportUserAction(this@UserProfileFragment)
            )
        }

        showUnmatchUserDialog?.data?.let {
            this@UserProfileFragment.showUnmatchUserDialog(UnmatchUserAction(this@UserProfileFragment))
        }

        successBlockUser?.data?.let { wasBlocked ->
            dismissDialogs()
            // wasBlocked is passed on so the dialog can show the current block status.
            showBlockStatusDialog(this@UserProfileFragment, wasBlocked)
        }

        successReportUser?.data?.let {
            dismissDialogs()
            showReportedDialog(this@UserProfileFragment)
        }

        closeProfileAndNext?.data?.let {
            // Ask the previous screen to move on to the next profile
            findNavController().previousBackStackEntry?.savedStateHandle?.set("SCROLL_NEXT_PROFILE", true)
            findNavController().popBackStack()
        }
    }

    /**
     * Runs on the main thread because it opens a dialog; each DialogDismissEvent received shows
     * the super-like message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSuperLikeEvent(event: DialogDismissEvent) {
        requireContext().showMessageDialog(null, getString(R.string.gifts_super_like_sent_dialog))
    }

    override fun onViewReady(savedInstanceState: Bundle?) {
        // Null on the first creation; on a later view this restores the profile without waiting
        // for a new state.
        userWithTags?.run { bindUser(this) }
        btnStartChat.styleGradientButton()
        btnUnmatch.styleLightPinkButton()

        // Each subscription is passed to addDisposables so it is tracked by the base class instead
        // of being lost.
        listOf(
            ivMatchingLike.clicks()
                .subscribe(ProfileClickConsumer(this, 0)),
            ivMatchingNope.clicks()
                .subscribe(ProfileClickConsumer(this, 1)),

            btnStartChat.clicks()
                .subscribe(ProfileClickConsumer(this, 2)),
            btnUnmatch.clicks()
                .subscribe(ProfileClickConsumer(this, 3)),

            ivGift.clicks()
                .subscribe(ProfileClickConsumer(this, 4)),

            ivBack.clicks()
                .subscribe(ProfileClickConsumer(this, 5)),
            ivMore.clicks()
                .subscribe(ProfileClickConsumer(this, 6))
        )
            .let { disposables -> addDisposables(*disposables.toTypedArray()) }

        if (photosAdapter == null) {
            photosAdapter = PhotosPagerAdapter(requireContext(), PhotoClickAction(this))
        }
        pagerPhotos.adapter = photosAdapter

        if (tagsAdapter == null) {
            tagsAdapter = WrappedItemAdapter()
        }
        // A fresh layout manager is needed because each new view brings a new RecyclerView, while
        // the adapter is reused.
        rvTags.layoutManager = LinearLayoutManager(requireContext())
        rvTags.adapter = tagsAdapter
    }

    override fun onViewDestroyed() {
    }

    private fun bindUser(userProfile: UserWithTagsDataModel) {
        // Animates the text and visibility changes below inside the scroll container.
        TransitionManager.beginDelayedTransition(nsvUserProfile)
        userProfile.userModel.apply {
            bindProfileFiles(profileFiles)

            getUserInfo()
                ?.also {
                    tvUserInfo.text = it
                    tvUserInfo.visibility = View.VISIBLE
                }

            getPlace()?.also {
                tvPlace.text = it.placeName.toString()
                tvPlace.visibility = View.VISIBLE
            }

            if (aboutMe.isNullOrEmpty()) {
                tvDescAbout.text = null
                clAbout.visibility = View.GONE
            } else {
                tvDescAbout.text = aboutMe
                clAbout.visibility = View.VISIBLE
            }

            val heightText =
                if (height != null) "$height ${getString(R.string.profile_screen_cm_ps)}, "
                else ""
            tvDescAppearance.text = "$heightText$bodyName"

            // Blocked hides every action and shows the blocked icon; rated shows only gift, plus
            // chat and unmatch when matched; unrated shows like, nope and gift.
            if (isBlocked) {
                groupBlockedIcon.visibility = View.VISIBLE
                groupMatchingLikeIcon.visibility = View.GONE
                groupGiftIcon.visibility = View.GONE
                groupMatchingNopeIcon.visibility = View.GONE
                groupChatAndUnmatchButtons.visibility = View.GONE
            } else {
                groupBlockedIcon.visibility = View.GONE
                if (isRated) {
                    groupMatchingLikeIcon.visibility = View.GONE
                    groupGiftIcon.visibility = View.VISIBLE
                    groupMatchingNopeIcon.visibility = View.GONE

                    if (isMatched) {
                        groupChatAndUnmatchButtons.visibility = View.VISIBLE
                    } else {
                        groupChatAndUnmatchButtons.visibility = View.GONE
                    }
                } else {
                    groupChatAndUnmatchButtons.visibility = View.GONE
                    groupMatchingLikeIcon.visibility = View.VISIBLE
                    groupGiftIcon.visibility = View.VISIBLE
                    groupMatchingNopeIcon.visibility = View.VISIBLE
                }
            }
        }

        tagsAdapter?.apply {
            // Clearing first makes each bind replace the tag list instead of appending to it.
            clearItems()
            setItems(userProfile.tagCategories.map { UserProfileTagItem(it) })
        }
    }

    /**
     * Throws if called before onViewReady has created the photos adapter.
     */
    private fun bindProfileFiles(files: List<FileModel>) = with(photosAdapter!!) {
        items.clear()
        // An empty placeholder keeps one page in the pager
        if (files.isEmpty()) items.add(FileModel(0, 0))
        else items.addAll(files)
        notifyDataSetChanged()

        // Counts the given files, not the adapter items, so the placeholder case gives 0 and hides
        // the dots.
        val numImages = files.size
        if (numImages > 1) {
            dots.setNum(numImages)
            dots.visibility = View.VISIBLE
            // With three files the dots show three and the pager keeps all three pages loaded.
            pagerPhotos.offscreenPageLimit = numImages
            // Clearing before adding keeps repeated binds from stacking page listeners that would
            // each update the dots.
            pagerPhotos.clearOnPageChangeListeners()
            pagerPhotos.addOnPageChangeListener(PageSelectedListener { it: Int ->
                dots.setSelected(it)
            })
        } else {
            dots.visibility = View.GONE
        }
    }
}
