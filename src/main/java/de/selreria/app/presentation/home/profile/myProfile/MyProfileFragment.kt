/*
 * Runs the user's own profile screen: a list of six setting rows and six picture slots, apv1 to
 * apv6, where slots 1 to 5 hold images and slot 6 holds a video. Display follows the view model,
 * since renderState redraws the rows and slots from the state's userModel and then acts on the
 * event fields it reads through getContentIfNotHandled. A tap on an empty slot goes through a
 * storage permission request to ChoosePictureConsumer with the slot number. Results come back in
 * onActivityResult keyed by that number, where they are shown in the slot and uploaded.
 */
package de.selreria.app.presentation.home.profile.myProfile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ScrollView
import androidx.core.net.toFile
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseIntroFragment
import app.blocking.ProfileSettingItem
import app.chat.ChoosePictureConsumer
import org.koin.androidx.viewmodel.ext.android.viewModel as withViewModel
import app.myprofile.DeleteImageConfirmListener
import app.myprofile.DeleteVideoConfirmListener
import app.myprofile.MyProfileViewModel
import app.myprofile.MyProfileViewState
import app.myprofile.ProfileItemClickListener
import com.tbruyelle.rxpermissions2.RxPermissions as PermissionHelper
import app.rx.ViewClickObservable
import app.state.updates.SetFileAction
import app.ui.components.ProgressDialog
import app.ui.openMediaViewer
import app.ui.requestStoragePermissions
import app.ui.showFragmentErrorDialog
import app.ui.showResourceDialog
import app.myprofile.IntroTutorialRunnable
import app.ui.startImageCrop
import app.viewmodel.BaseViewModel
import adapter2.WrappedItemAdapter
import annotations.TypeValue
import com.app3null.easyimage.ImageSource
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.ProfileDataModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.other.custom.views.AddPictureView
import java.io.File
import kotlinx.android.synthetic.main.fragment_my_profile.*
import com.app3null.easyimage.MediaFile
import com.app3null.easyimage.EasyImage as ProfileActionHandler

@TypeValue(R.layout.fragment_my_profile)
class MyProfileFragment : BaseIntroFragment<MyProfileViewState, MyProfileViewModel>() {

    /**
     * The JVM name is changed because the property's default getter, getViewModel(), would have
     * the same signature as the overridden getViewModel() below.
     */
    @get:JvmName("viewModelProperty")
    private val viewModel: MyProfileViewModel by withViewModel()
    private val uploadHelper: PermissionHelper by lazy { PermissionHelper(this) }
    /**
     * Lazy because requireContext() needs an attached fragment, so the picker is built on its
     * first use in onActivityResult; taken photos are also copied to a public gallery folder.
     */
    val easyImage by lazy { ProfileActionHandler.Builder(requireContext()).setCopyTakenPhotosToPublicGalleryAppFolder(true).setFolderName("Example files").build() }

    /**
     * Kept in the fragment rather than the view, so the list built on the first onViewReady is
     * reused when the view is recreated.
     */
    private var adapter: WrappedItemAdapter<ProfileSettingItem>? = null

    /**
     * Maps the slot reported by a view to the action's second argument: slot 2 sends
     * SetFileAction(fileModel, 1), and any other slot, e.g. 5, sends SetFileAction(fileModel, 0).
     */
    private val onClearFileListener: (FileModel, Int) -> Unit = { fileModel, fileSlot ->
        if (fileSlot == 2) {
            viewModel.applyAction(SetFileAction(fileModel, 1))
        } else {
            viewModel.applyAction(SetFileAction(fileModel, 0))
        }
    }

    /**
     * The picture covers its slot: a tap on an empty one goes on to the slot (the pick); the viewer opens only when the slot holds an existing
     * file.
     */
    private val onSelectFileListener: (FileModel, Int) -> Unit = { fileModel, type ->
        if (fileModel.isFileExist()) {
            // Otherwise the slot holding this very FileModel instance (matched by identity, not
            // equality) is clicked, which starts the permission and pick chain from
            // bindPictureSlot.
            openMediaViewer(fileModel.fileUrl, type)
        }
        else listOf(apv1, apv2, apv3, apv4, apv5, apv6).first { it.fileModel === fileModel }.performClick()
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Hands the base class the same Koin-provided instance the fragment uses.
     */
    override fun getViewModel(): MyProfileViewModel {
        return viewModel
    }

    override fun onViewReady(savesState: Bundle?) {
        svMyProfile.fullScroll(ScrollView.FOCUS_UP)
        // Rows are created only once; row 0 (username, no edit icon) is later retitled by
        // updateModel with the user's name.
        if (adapter == null) {
            adapter = WrappedItemAdapter()
            adapter!!.setItems(listOf(
                    ProfileDataModel(R.drawable.ic_icon_profile_username, getString(R.string.profile_screen_username_ps)),
                    ProfileDataModel(R.drawable.ic_icon_profile_about, getString(R.string.profile_screen_about_ps), R.drawable.ic_profile_info_edit),
                    ProfileDataModel(R.drawable.ic_icon_profile_gender, getString(R.string.profile_screen_gender_ps), R.drawable.ic_profile_info_edit),
                    ProfileDataModel(R.drawable.ic_icon_profile_location, getString(R.string.profile_screen_location_ps), R.drawable.ic_profile_info_edit),
                    ProfileDataModel(R.drawable.ic_icon_profile_appearance, getString(R.string.profile_screen_appearance_ps), R.drawable.ic_profile_info_edit),
                    ProfileDataModel(R.drawable.ic_icon_profile_tags, getString(R.string.profile_screen_my_tags_ps), R.drawable.ic_pink_arrow_right)
            ).map(::ProfileSettingItem))
        }
        // The RecyclerView is new with each view, so its layout manager, adapter and click
        // listener are attached on every call.
        rvProfileSettings.layoutManager = LinearLayoutManager(requireContext())
        rvProfileSettings.setAdapter(adapter)
        adapter!!.onClickListener = ProfileItemClickListener(this)

        // Only the first and last slots get an explicit view type, 1 and 2; slots 2 to 5 keep
        // their own default.
        apv1.setViewType(1)
        apv6.setViewType(2)
        // The slot numbers 1 to 6 given here come back as request codes in onActivityResult, so
        // they must match the branches there.
        addDisposables(
                bindPictureSlot(apv1, 1),
                bindPictureSlot(apv2, 2),
                bindPictureSlot(apv3, 3),
                bindPictureSlot(apv4, 4),
                bindPictureSlot(apv5, 5),
                bindPictureSlot(apv6, 6)
        )
        listOf(apv1, apv2, apv3, apv4, apv5, apv6).forEach {
            it.setOnClearFileListener(onClearFileListener)
            it.setOnSelectFileListener(onSelectFileListener)
        }
    }

    /**
     * Each click first asks for storage permission through uploadHelper, then hands the emission
     * to ChoosePictureConsumer with this slot number.
     */
    private fun bindPictureSlot(view: AddPictureView, fileSlot: Int) =
            ViewClickObservable(view)
                    .requestStoragePermissions(uploadHelper)
                    .subscribe(ChoosePictureConsumer(this, fileSlot))

    override fun onViewDestroyed() {}

    /**
     * The model is drawn first, then each event field is handled in turn; a null field or null
     * content skips its step.
     */
    override fun renderState(state: MyProfileViewState) {
        updateModel(state)
        state.showMyProfileIntro?.getContentIfNotHandled()?.let {
            // Deferred until the next pre-draw, so the tutorial runs against laid-out views.
            view?.doOnPreDraw { IntroTutorialRunnable(it, this).run() }
        }
        state.showClearImageDialog?.getContentIfNotHandled()?.let {
            showResourceDialog(requireContext(), R.string.profile_screen_delete_photo_title, R.string.profile_screen_delete_photo_msg, R.string.buttons_delete, listener = DeleteImageConfirmListener(this, it))
        }
        state.showClearVideoDialog?.getContentIfNotHandled()?.let {
            showResourceDialog(requireContext(), R.string.profile_screen_delete_video_title, R.string.profile_screen_delete_video_msg, R.string.buttons_delete, listener = DeleteVideoConfirmListener(this, it))
        }
        if (state.successDeleteFile?.getContentIfNotHandled() != null) {
            dismissDialogs()
        }
        // True adds a progress dialog to the fragment's tracked dialogs; false dismisses all
        // tracked dialogs.
        state.showLoader?.getContentIfNotHandled()?.let {
            if (it) {
                addDialog(ProgressDialog.show(requireContext(), R.color.colorPrimary))
            } else {
                dismissDialogs()
            }
        }
        state.showError?.getContentIfNotHandled()?.let {
            // Open dialogs, such as a running loader, are closed before the error dialog is shown.
            dismissDialogs()
            showFragmentErrorDialog(this, it)
        }
        if (state.goToEditAboutMeDialog?.getContentIfNotHandled() != null) {
            findNavController().navigate(R.id.editAboutMeDialog)
        }
        if (state.goToEditGenderDialog?.getContentIfNotHandled() != null) {
            findNavController().navigate(R.id.editGenderDialog)
        }
        if (state.goToEditLocationDialog?.getContentIfNotHandled() != null) {
            findNavController().navigate(R.id.editLocationDialog)
        }
        if (state.goToEditAppearanceDialog?.getContentIfNotHandled() != null) {
            findNavController().navigate(R.id.editAppearanceDialog)
        }
        if (state.goToEditTagsScreen?.getContentIfNotHandled() != null) {
            findNavController().navigate(R.id.tagsScreen)
        }
    }

    private fun updateModel(state: MyProfileViewState) {
        val userModel = state.userModel
        // A null userModel leaves the rows and slots as they are.
        if (userModel != null) {
            adapter?.apply {
                set(0, getItems().first().model.copy(title = userModel.userName).let(::ProfileSettingItem))
            }
            // Every slot is cleared first, so a file missing from profileFiles leaves its slot
            // empty; a slotIndex outside 1 to 6 is ignored, and only index 6 is set as a video.
            listOf(apv1, apv2, apv3, apv4, apv5, apv6)
                    .forEach { apv -> apv.resetFile() }
            userModel.profileFiles.forEach {
                when (it.slotIndex) {
                    1 -> apv1.setImageFile(it)
                    2 -> apv2.setImageFile(it)
                    3 -> apv3.setImageFile(it)
                    4 -> apv4.setImageFile(it)
                    5 -> apv5.setImageFile(it)
                    6 -> apv6.setVideoFile(it)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 6 is the video slot: the "video_uri" extra is parsed to a local file, shown
        // in apv6, and the view's FileModel is uploaded as slot 6.
        if (requestCode == 6 && resultCode == Activity.RESULT_OK) {
            val file = data?.getStringExtra("video_uri")?.let { Uri.parse(it).toFile() }
            if (file != null) {
                apv6.setVideoFile(file)
                val fileModel = apv6.fileModel.setSlotIndex(6)
                viewModel.uploadVideo(fileModel)
            }
        }
        // The inclusive range 1 to 5 covers the image slots, whose result carries the crop output
        // Uri.
        if (resultCode == Activity.RESULT_OK && requestCode in 1.rangeTo(5)) {
            val path = data!!.getParcelableExtra<Uri>("com.yalantis.ucrop.OutputUri")?.path
            val file = File(path)
            when (requestCode) {
                1 -> apv1.setImageFile(file)
                2 -> apv2.setImageFile(file)
                3 -> apv3.setImageFile(file)
                4 -> apv4.setImageFile(file)
                5 -> apv5.setImageFile(file)
            }
            // The request code doubles as the slot index, e.g. code 3 fills apv3 and uploads a
            // FileModel with slot index 3.
            val fileModel = FileModel()
                    .setFileWithMemory(file)
                    .setSlotIndex(requestCode)
            viewModel.uploadImage(fileModel)
        }
        // Every result, including those handled above, is also passed to easyImage; a pick sends
        // only the first file to startImageCrop with its type, and errors or cancels do nothing.
        requireActivity().let {
            easyImage.handleActivityResult(requestCode, resultCode, data, it, object : ProfileActionHandler.ImagePickerCallback {
                override fun onMediaPicked(imageFiles: Array<MediaFile>, source: ImageSource, type: Int) {
                    imageFiles.first().let {
                        startImageCrop(it.file, type)
                    }
                }

                override fun onError(throwable: Throwable?, source: ImageSource?) {}

                override fun onCanceled(source: ImageSource?) {}
            })
        }
    }
}
