/*
 * Keeps one stored object and a fixed numeric code, and apply branches on that code to turn its
 * input into a Completable, a state action, an Observable or a Boolean. Instances feed each other:
 * type 3 maps each emitted user through a new type 4 instance, and MatchingViewModel.triggerStart
 * passes true to a type 0 instance once its timer fires. The callback a works only with a
 * VideoViewerActivity target.
 */
package app.matching

import android.util.Patterns
import app.usecase.ResponseMapper
import app.usecase.SelectCurrentUserUseCase
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import de.selreria.app.R
import de.selreria.app.domain.models.dataModels.SearchTagsDataModel
import de.selreria.app.domain.models.dataModels.TagCategoryDataModel
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.responseModels.SubscriptionsWrapperModel
import de.selreria.app.presentation.home.viewers.videoViewer.VideoViewerActivity
import de.selreria.app.presentation.main.forgotPassword.ForgotPasswordDialogFragment
import app.ui.setFieldError
import io.reactivex.functions.Function
import app.tags.update.SetTagsAction
import home.SetTagCategoriesAction
import app.premium.services.PremiumServicesViewModel
import app.viewmodel.ApplyActionConsumer as TimerTickConsumer
import app.premium.services.PremiumServicesViewModel.SetSubscriptionsWrapper as SetSubscriptionsAction
import app.rx.ObservableUtils
import java.util.concurrent.TimeUnit

/**
 * Shared implementation of several mappers and a controller visibility listener;
 * [type] selects which behaviour [apply] runs for the held [target].
 */
class MatchingActions : Function<Any, Any>, com.jarvanmo.exoplayerview.ui.a_2.d_2 {
    /**
     * Set by the constructor used: 0 MatchingViewModel, 1 PremiumServicesViewModel, 2
     * SearchTagsDataModel, 3 SelectCurrentUserUseCase, 4 TagsAndCategoriesModel, 5
     * VideoViewerActivity, 6 ForgotPasswordDialogFragment.
     */
    @JvmField
    val type: Int

    /**
     * Stored as Any, so each branch casts it back; a cast succeeds only for the type paired with
     * its constructor.
     */
    @JvmField
    val target: Any

    constructor(viewModel: MatchingViewModel) {
        type = 0
        target = viewModel
    }

    constructor(selectCurrentUserUseCase: SelectCurrentUserUseCase) {
        type = 3
        target = selectCurrentUserUseCase
    }

    constructor(searchTagsDataModel: SearchTagsDataModel) {
        type = 2
        target = searchTagsDataModel
    }

    constructor(tagsModel: TagsAndCategoriesModel) {
        type = 4
        target = tagsModel
    }

    constructor(activity: VideoViewerActivity) {
        type = 5
        target = activity
    }

    constructor(fragment: ForgotPasswordDialogFragment) {
        type = 6
        target = fragment
    }

    constructor(viewModel: PremiumServicesViewModel) {
        type = 1
        target = viewModel
    }

    /**
     * A visibility of 0 clears the flag, 1 adds it, and any other value leaves the window alone.
     * Before each change the attributes are read and written back unchanged.
     */
    override fun a(visibility: Int) {
        val activity = target as VideoViewerActivity
        // 512 is WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        if (visibility != 0) {
            if (visibility == 1) {
                val attributes = activity.window.attributes
                val window = activity.window
                window.attributes = attributes
                window.addFlags(512)
            }
        } else {
            val attributes = activity.window.attributes
            val window = activity.window
            window.attributes = attributes
            window.clearFlags(512)
        }
    }

    override fun apply(o: Any): Any {
        when (type) {
            0 -> {
                val viewModel = target as MatchingViewModel
                // A false input skips checkAndRateUsersUseCase entirely and returns a completed Completable
                // instead.
                val checkValue = o as Boolean
                // onErrorComplete turns a failed check into a plain completion, so the timer chain
                // in triggerStart finishes without an error.
                return if (checkValue) (viewModel.checkAndRateUsersUseCase.execute() as Completable).onErrorComplete() else Completable.complete()
            }
            1 -> {
                val viewModel = target as PremiumServicesViewModel
                val model = o as SubscriptionsWrapperModel
                viewModel.availableConversations = model.availableConversations
                // Only the first subscription with id 5 counts. A timer starts only if it has both
                // dates; a match missing either date starts nothing, and no match at all sets
                // loading instead.
                val subscription = model.subscriptions.firstOrNull { it.id == 5 }
                if (subscription != null) {
                    if (subscription.expirationDate != null && subscription.createdAt != null) {
                        val expirationDate = subscription.expirationDate!!
                        val createdAt = subscription.createdAt!!
                        // The first tick fires at once and the rest each second on the main
                        // thread. Each tick goes through ResponseMapper with both dates and is
                        // applied by the consumer until subscriptionsDisposable is disposed.
                        val ticks = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        viewModel.subscriptionsDisposable = ObservableUtils.applySchedulers(
                            ticks.map(ResponseMapper(viewModel, expirationDate, createdAt))
                        ).subscribe(TimerTickConsumer(viewModel))
                    }
                } else {
                    viewModel.setLoading(true)
                }
                // This is returned on every path, and availableConversations is already set by
                // this point.
                return SetSubscriptionsAction(model)
            }
            2 -> {
                val searchTagsDataModel = target as SearchTagsDataModel
                val tagsModel = o as TagsAndCategoriesModel
                // Example: tags with ids 1, 2 and 3 and search ids [2, 9] select only tag 2; id 9
                // matches no tag and is ignored.
                val selectedTags = tagsModel.tags.filter { searchTagsDataModel.tags.contains(it.id) }
                // Every tag is kept, and each copy gets isSelected true only if it was selected,
                // which replaces any earlier flag.
                return SetTagsAction(
                    tagsModel.tags.map { tagModel ->
                        tagModel.copy(isSelected = selectedTags.contains(tagModel))
                    })
            }
            3 -> {
                val selectCurrentUserUseCase = target as SelectCurrentUserUseCase
                val tagsModel = o as TagsAndCategoriesModel
                @Suppress("UNCHECKED_CAST")
                return (selectCurrentUserUseCase.execute() as Observable<Any>).map(MatchingActions(tagsModel))
            }
            4 -> {
                val tagsModel = target as TagsAndCategoriesModel
                val user = o as UserModel
                // Builds one entry per category in tagCategories order. Example: category 7 with
                // tag A (category 7) and tag B (category 8) gets only A, marked selected if
                // user.tags contains it. A tag whose category is missing appears nowhere.
                return SetTagCategoriesAction(
                    tagsModel.tagCategories.map { tagCategory ->
                        TagCategoryDataModel(
                            categoryModel = tagCategory,
                            tags = tagsModel.tags.filter { tagModel ->
                                tagModel.tagCategoryId == tagCategory.id
                            }.map { tagModel ->
                                tagModel.copy(isSelected = user.tags.contains(tagModel))
                            }
                        )
                    })
            }
            else -> {
                // The fallback branch expects the ForgotPasswordDialogFragment target and an email
                // string. It passes the match result and the incorrect-email message to
                // setFieldError for field 1, then returns the match as a Boolean.
                val fragment = target as ForgotPasswordDialogFragment
                val email = o as String
                val matches = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                val message = fragment.getString(R.string.status_message_incorrect_email)
                fragment.setFieldError(1, matches, message)
                return matches
            }
        }
    }
}
