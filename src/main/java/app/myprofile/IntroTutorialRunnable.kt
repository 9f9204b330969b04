/*
 * When run, builds and starts the profile screen's intro tutorial. It creates three clickable-span
 * descriptions and gives the fragment a sequence of three rectangular highlight steps: the first
 * image slot, the video slot and the tags section.
 */
package app.myprofile

import android.view.View
import android.widget.ScrollView
import app.tour.ShapeType
import app.tutorial.target.TutorialScrollConfig
import app.ui.buildClickableSpan
import de.selreria.app.R
import de.selreria.app.presentation.home.profile.myProfile.MyProfileFragment

internal class IntroTutorialRunnable(val view: View, val fragment: MyProfileFragment) : Runnable {
    override fun run() {
        // Each span is built from two string resources, and spans and steps match one to one, in
        // order.
        val imageDescription = buildClickableSpan(fragment, R.string.introduction_image_it, R.string.introduction_image_id)
        val videoDescription = buildClickableSpan(fragment, R.string.introduction_record_video_it, R.string.introduction_record_video_id)
        val descriptionTags = buildClickableSpan(fragment, R.string.introduction_my_tags_it, R.string.introduction_my_tags_id)
        // Every target is looked up with !! on fragment.view, so the fragment's view must exist
        // when this runs. Only the tags step carries a scroll config, naming the profile
        // ScrollView and the tags view, so that target can be brought into view. 1000L is the
        // sequence's first argument.
        fragment.showSequence(1000L,
                listOf(fragment.buildIntroConfig(imageDescription,
                        fragment.view?.findViewById<View>(R.id.apv1)!!, shapeType = ShapeType.RECTANGLE),
                        fragment.buildIntroConfig(videoDescription,
                                fragment.view?.findViewById<View>(R.id.apv6)!!, shapeType = ShapeType.RECTANGLE),
                        fragment.buildIntroConfig(descriptionTags,
                                fragment.view?.findViewById<View>(R.id.viewMyTags)!!, shapeType = ShapeType.RECTANGLE,
                                scrollConfig = TutorialScrollConfig(
                                        fragment.view?.findViewById<ScrollView>(R.id.svMyProfile)!!,
                                        fragment.view?.findViewById<View>(R.id.viewMyTags)!!))))

    }
}
