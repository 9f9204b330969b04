/*
 * Drives the logged-in user's own profile screen in HomeActivity: photo and video slots through
 * the gallery, crop and camera screens, the settings rows that open edit screens, and the tag
 * category picker. Each test opens the profile through myProfile, acts on the views, then checks
 * user 1's record on the backend through backendUser. It polls with settleUntil because saves and
 * uploads finish some time after the tap. Activity results are delivered by hand with
 * Robolectric's receiveResult, since Robolectric only records the gallery, crop and camera intents
 * and does not run those screens for the test.
 */
package de.selreria.app.presentation.home.profile

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.components.TagChipView
import app.usecase.SaveLoginUserUseCase
import com.shawnlin.numberpicker.NumberPicker
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.controls.Mode
import com.yalantis.ucrop.UCropActivity
import de.selreria.app.AppSession
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.other.custom.views.AddPictureView
import de.selreria.app.presentation.camera.CameraActivity
import de.selreria.app.presentation.home.HomeActivity
import de.selreria.app.presentation.home.profile.myProfile.MyProfileFragment
import de.selreria.app.presentation.home.viewers.videoViewer.VideoViewerActivity
import de.selreria.app.presentation.home.tags.TagsFragment
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import stubs.backend.BackendServer
import java.io.File
import java.time.Duration

/** My profile of a logged-in seeded user (Anna, id 1) against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MyProfileTest {
    /**
     * JUnit rule providing the backend, the login and the settle step to every test.
     */
    @get:Rule
    val session = AppSession()
    private val backend get() = session.backend
    private val app get() = RuntimeEnvironment.getApplication()

    private fun settle(times: Int = 10) = session.settle(times)

    /**
     * Runs up to 60 single settle rounds, skipping the rest once done() holds, then does a full
     * settle. It never fails on its own when time runs out, so a timeout only shows in an
     * assertion after it, where the test has one.
     */
    private fun settleUntil(done: () -> Boolean) {
        repeat(60) { if (!done()) settle(1) }
        settle()
    }

    /**
     * Logs in the seeded user, builds HomeActivity and opens the profile from the dashboard card;
     * the assertion stops the test early if the card opened a different screen.
     */
    private fun myProfile(): FragmentActivity {
        session.logIn("anna@seed.test")
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        settle()
        activity.findViewById<View>(R.id.cvMyProfile).performClick()
        settle()
        assertTrue(activity.shown() is MyProfileFragment)
        return activity
    }

    /**
     * Unlike the matching tests, this takes the last child fragment, so an edit screen added over
     * the profile counts as the one shown.
     */
    private fun FragmentActivity.shown(): Fragment =
        supportFragmentManager.findFragmentById(R.id.container)!!.childFragmentManager.fragments.last()

    /** The list scrolled to the row, as a user does. */
    private fun View.row(list: Int, position: Int): View {
        val rows = findViewById<RecyclerView>(list)
        rows.scrollToPosition(position)
        settle(1)
        // settle(1) after scrolling lets the list bind the row; !! fails if the row is still not
        // laid out.
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The profile's user is id 1 on the backend; !! fails if the backend has no such user, and a
     * missing key gives null.
     */
    private fun backendUser(key: String) = backend.userOf(1)!![key]

    @Suppress("UNCHECKED_CAST")
    private fun backendFiles() = backendUser("profile_files") as List<Map<String, Any?>>

    @Test
    fun aPhotoPickedForSlotOneIsCroppedUploadedShownAgainAndDeleted() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = myProfile()
        activity.shown().requireView().findViewById<AddPictureView>(R.id.apv1).findViewById<View>(R.id.ivPicture).performClick()
        settle()
        // Camera or gallery: the gallery.
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // The gallery choice starts an ACTION_GET_CONTENT request for a result; its intent is kept
        // so the answer can be delivered against it.
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A real 120 × 80 PNG is written so the crop screen has an image it can decode.
        val picked = File(app.filesDir, "picked.png").apply {
            outputStream().use { Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        settle()
        // The picked image moves on to the crop screen. Building that screen from its intent and
        // passing back its result code and data takes the place of the user's crop.
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, crop.intent.component!!.className)
        val cropper = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).resultCode, shadowOf(cropper).resultIntent)
        // The upload starts only after the crop result arrives, so the test polls until the
        // backend lists a file.
        settleUntil { backendFiles().isNotEmpty() }
        assertEquals(listOf(1), backendFiles().map { it["slot_index"] })

        // Back on the dashboard and in again: the slot shows the backend's file.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        activity.findViewById<View>(R.id.cvMyProfile).performClick()
        settle()
        val slot = activity.shown().requireView().findViewById<AddPictureView>(R.id.apv1)
        // After reopening, the slot's model carries the backend file's id and points to a file
        // present on disk.
        assertEquals(backendFiles()[0]["id"], slot.fileModel.id)
        assertTrue(slot.fileModel.isFileExist())

        // Trash and then confirm must remove the file both from the backend and from the slot's
        // local copy.
        slot.findViewById<View>(R.id.ivTrash).performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil { backendFiles().isEmpty() }
        assertEquals(emptyList<Any>(), backendFiles())
        assertFalse(slot.fileModel.isFileExist())
    }

    @Test
    fun aboutMeGenderAndAppearanceEditedInTheirDialogsReachTheBackend() {
        val activity = myProfile()
        // Row 1 of the settings list opens the about-me editor; saving sends the text and returns
        // to the profile.
        activity.shown().requireView().row(R.id.rvProfileSettings, 1).performClick()
        settle()
        val aboutMe = activity.shown().requireView()
        aboutMe.findViewById<EditText>(R.id.etAboutMe).setText("Hiking and jazz")
        aboutMe.findViewById<View>(R.id.ivSave).performClick()
        settleUntil { backendUser("about_me") == "Hiking and jazz" }
        assertEquals("Hiking and jazz", backendUser("about_me"))
        assertTrue(activity.shown() is MyProfileFragment)

        activity.shown().requireView().row(R.id.rvProfileSettings, 2).performClick()
        settle()
        val gender = activity.shown().requireView()
        // Anna is a woman (1); she picks the male row (0).
        gender.findViewById<View>(R.id.lrMaleCheck).performClick()
        gender.findViewById<View>(R.id.ivSave).performClick()
        settleUntil { backendUser("gender") == 0 }
        assertEquals(0, backendUser("gender"))
        assertTrue(activity.shown() is MyProfileFragment)

        // Row 4 opens the appearance editor; the pickers' values are set directly and then saved,
        // and the backend must hold height 172 and body_id 4.
        activity.shown().requireView().row(R.id.rvProfileSettings, 4).performClick()
        settle()
        val appearance = activity.shown().requireView()
        appearance.findViewById<NumberPicker>(R.id.npHeight).value = 172
        appearance.findViewById<NumberPicker>(R.id.npFigure).value = 4
        appearance.findViewById<View>(R.id.ivSave).performClick()
        settleUntil { backendUser("height") == 172 }
        assertEquals(listOf(172, 4), listOf(backendUser("height"), backendUser("body_id")))
        assertTrue(activity.shown() is MyProfileFragment)
    }

    @Test
    fun aVideoTheCameraScreenReturnsIsUploadedToTheVideoSlot() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = myProfile()
        // Slot 6 is the video slot, and its tap starts the camera screen for a result.
        activity.shown().requireView().findViewById<AddPictureView>(R.id.apv6).findViewById<View>(R.id.ivPicture).performClick()
        settle()
        val record = shadowOf(activity).nextStartedActivityForResult
        // There is no camera device here: the screen starts with its five-second countdown, and
        // its answer (the recorded file's video_uri) is given as the recording would.
        val camera = Robolectric.buildActivity(CameraActivity::class.java, record.intent).setup().get()
        assertEquals("00:05", camera.findViewById<TextView>(R.id.tvTimerVideo).text.toString())
        assertEquals(Mode.VIDEO, camera.findViewById<CameraView>(R.id.camera).mode)
        // A 2048-byte file plus a frame registered for its path (frame time -1) let the app read a
        // thumbnail from the video.
        val video = File(app.filesDir, "video_1.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        ShadowMediaMetadataRetriever.addFrame(video.absolutePath, -1, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        shadowOf(activity).receiveResult(record.intent, Activity.RESULT_OK, Intent().putExtra("video_uri", Uri.fromFile(video).toString()))
        settleUntil { backendFiles().isNotEmpty() }
        val uploaded = backendFiles().single()
        // The backend must store slot_index 6, content_type 1 and a thumbnail URL for the upload.
        assertEquals(listOf(6, 1), listOf(uploaded["slot_index"], uploaded["content_type"]))
        assertTrue(uploaded["thumb_file_url"] != null)

        // A tap on the slot's video shows it in the video viewer.
        settle()
        // The started activity is read straight after the click, with no settle in between.
        activity.shown().requireView().findViewById<AddPictureView>(R.id.apv6).findViewById<View>(R.id.ivPicture).performClick()
        assertEquals(VideoViewerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // Its trash asks about the video, which is then deleted.
        activity.shown().requireView().findViewById<AddPictureView>(R.id.apv6).findViewById<View>(R.id.ivTrash).performClick()
        settle()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Do you want to delete this video?", ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleUntil { backendFiles().isEmpty() }
    }

    /**
     * Reads the names of the chips in one category row of the tags list, scrolling that row into
     * view first.
     */
    private fun View.chips(row: Int): List<String?> {
        val chips = row(R.id.rvTags, row).findViewById<android.view.ViewGroup>(R.id.listTags)
        return (0 until chips.childCount).map { (chips.getChildAt(it) as TagChipView).value.name }
    }

    @Test
    fun threeTagsChosenInACategoryShowOnTheTagsScreen() {
        val activity = myProfile()
        // Row 5 of the settings list opens the tags screen.
        activity.shown().requireView().row(R.id.rvProfileSettings, 5).performClick()
        settle()
        assertTrue(activity.shown() is TagsFragment)
        // Hobbies: Sports, Travel, Cooking, Reading; Anna's seed holds Travel.
        assertEquals(listOf("Travel"), activity.shown().requireView().chips(0))
        // Tapping category 0 opens its picker, whose counter starts at 1 for the one tag already
        // chosen.
        activity.shown().requireView().row(R.id.rvTags, 0).performClick()
        settle()
        val dialog = activity.shown().requireView()
        val counter = dialog.findViewById<TextView>(R.id.tvCounter)
        assertEquals("1", counter.text.toString())
        // Row 1, the seeded tag, is deselected and rows 0 and 2 are selected, so the counter goes
        // 1 → 0 → 1 → 2.
        listOf(1, 0, 2).forEach { dialog.row(R.id.rvTags, it).performClick() }
        assertEquals("2", counter.text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.strongCyan), counter.currentTextColor)
        // A third pick brings the counter to 3 and switches its colour from strongCyan to
        // colorPrimary.
        dialog.row(R.id.rvTags, 3).performClick()
        assertEquals("3", counter.text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.colorPrimary), counter.currentTextColor)
        dialog.findViewById<View>(R.id.ivSave).performClick()
        // Polls until the picker has closed and the tags screen is on show again.
        settleUntil { activity.shown() is TagsFragment }

        @Suppress("UNCHECKED_CAST")
        val saved = (backendUser("tags") as List<Map<String, Any?>>).map { it["name"] }
        assertEquals(listOf("Sports", "Cooking", "Reading", "Pop", "Vegan"), saved)
        assertEquals(listOf("Sports", "Cooking", "Reading"), activity.shown().requireView().chips(0))
    }
}
