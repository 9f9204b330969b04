// Stand-in for the kotlinx.android.synthetic package of layout fragment_user_profile: views looked up by id.
package kotlinx.android.synthetic.main.fragment_user_profile

import android.app.Activity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import de.selreria.app.R
import de.selreria.app.other.custom.views.DotView

/**
 * Activity getters search the whole window depth-first and return the first match. Ids such as
 * ivBack and tvUserInfo are also declared for other layouts in this codebase, so if several views
 * with one id are on screen, the first one found wins.
 */
val Activity.btnStartChat: AppCompatTextView get() = findViewById(R.id.btnStartChat)
val Activity.btnUnmatch: AppCompatTextView get() = findViewById(R.id.btnUnmatch)
val Activity.clAbout: ConstraintLayout get() = findViewById(R.id.clAbout)
val Activity.dots: DotView get() = findViewById(R.id.dots)
/**
 * The five group properties return ConstraintLayout Group helpers. Toggling a group's visibility
 * changes every view in its references, and if two groups list the same view, the visibility set
 * last wins.
 */
val Activity.groupBlockedIcon: Group get() = findViewById(R.id.groupBlockedIcon)
val Activity.groupChatAndUnmatchButtons: Group get() = findViewById(R.id.groupChatAndUnmatchButtons)
val Activity.groupGiftIcon: Group get() = findViewById(R.id.groupGiftIcon)
val Activity.groupMatchingLikeIcon: Group get() = findViewById(R.id.groupMatchingLikeIcon)
val Activity.groupMatchingNopeIcon: Group get() = findViewById(R.id.groupMatchingNopeIcon)
val Activity.ivBack: AppCompatImageView get() = findViewById(R.id.ivBack)
val Activity.ivGift: AppCompatImageView get() = findViewById(R.id.ivGift)
val Activity.ivMatchingLike: AppCompatImageView get() = findViewById(R.id.ivMatchingLike)
val Activity.ivMatchingNope: AppCompatImageView get() = findViewById(R.id.ivMatchingNope)
val Activity.ivMore: AppCompatImageView get() = findViewById(R.id.ivMore)
/**
 * nsvUserProfile, pagerPhotos and rvTags are looked up as their framework scrolling types. The
 * getters attach no adapter or listener; the caller must do that once the view exists.
 */
val Activity.nsvUserProfile: NestedScrollView get() = findViewById(R.id.nsvUserProfile)
val Activity.pagerPhotos: ViewPager get() = findViewById(R.id.pagerPhotos)
val Activity.rvTags: RecyclerView get() = findViewById(R.id.rvTags)
val Activity.tvDescAbout: AppCompatTextView get() = findViewById(R.id.tvDescAbout)
val Activity.tvDescAppearance: AppCompatTextView get() = findViewById(R.id.tvDescAppearance)
val Activity.tvPlace: AppCompatTextView get() = findViewById(R.id.tvPlace)
val Activity.tvUserInfo: AppCompatTextView get() = findViewById(R.id.tvUserInfo)

/**
 * Every Fragment getter calls requireView, which throws IllegalStateException when the fragment
 * has no view. A callback that arrives after onDestroyView, such as a network result or an adapter
 * event, must not read these properties.
 */
val Fragment.btnStartChat: AppCompatTextView get() = requireView().findViewById(R.id.btnStartChat)
val Fragment.btnUnmatch: AppCompatTextView get() = requireView().findViewById(R.id.btnUnmatch)
val Fragment.clAbout: ConstraintLayout get() = requireView().findViewById(R.id.clAbout)
val Fragment.dots: DotView get() = requireView().findViewById(R.id.dots)
val Fragment.groupBlockedIcon: Group get() = requireView().findViewById(R.id.groupBlockedIcon)
val Fragment.groupChatAndUnmatchButtons: Group get() = requireView().findViewById(R.id.groupChatAndUnmatchButtons)
val Fragment.groupGiftIcon: Group get() = requireView().findViewById(R.id.groupGiftIcon)
val Fragment.groupMatchingLikeIcon: Group get() = requireView().findViewById(R.id.groupMatchingLikeIcon)
val Fragment.groupMatchingNopeIcon: Group get() = requireView().findViewById(R.id.groupMatchingNopeIcon)
/**
 * ivBack here has the same body as in fragment_registration_second_step. Importing both packages
 * in one file makes the name ambiguous unless one of them is aliased.
 */
val Fragment.ivBack: AppCompatImageView get() = requireView().findViewById(R.id.ivBack)
val Fragment.ivGift: AppCompatImageView get() = requireView().findViewById(R.id.ivGift)
val Fragment.ivMatchingLike: AppCompatImageView get() = requireView().findViewById(R.id.ivMatchingLike)
val Fragment.ivMatchingNope: AppCompatImageView get() = requireView().findViewById(R.id.ivMatchingNope)
val Fragment.ivMore: AppCompatImageView get() = requireView().findViewById(R.id.ivMore)
val Fragment.nsvUserProfile: NestedScrollView get() = requireView().findViewById(R.id.nsvUserProfile)
val Fragment.pagerPhotos: ViewPager get() = requireView().findViewById(R.id.pagerPhotos)
val Fragment.rvTags: RecyclerView get() = requireView().findViewById(R.id.rvTags)
val Fragment.tvDescAbout: AppCompatTextView get() = requireView().findViewById(R.id.tvDescAbout)
val Fragment.tvDescAppearance: AppCompatTextView get() = requireView().findViewById(R.id.tvDescAppearance)
val Fragment.tvPlace: AppCompatTextView get() = requireView().findViewById(R.id.tvPlace)
/**
 * tvUserInfo shares its id with the item_blocked_user and item_radar_user extensions, but those
 * take a View receiver and search only below that view. Resolution therefore picks by receiver
 * type, and they do not clash with this Fragment receiver.
 */
val Fragment.tvUserInfo: AppCompatTextView get() = requireView().findViewById(R.id.tvUserInfo)
