/*
 * Packs many small callbacks into one class: each constructor stores a kind number with a target,
 * and each interface method reads that pair to decide what to run. apply acts as an RxJava
 * Function for mapping steps that save data through a use case's repository or build new models
 * and reducers. subscribe acts as an ObservableOnSubscribe that turns view listeners or a Places
 * lookup into emissions. The listener methods pass their calls on to stored lambdas or to a
 * location view. No field changes after construction, and a target that does not fit the method
 * called fails at its cast with ClassCastException.
 */
package app.mappers

import android.content.Context
import androidx.fragment.app.Fragment
import app.chat.items.BaseMessageItem
import app.dashboard2.DashboardViewModel
import app.data.UiActionRunnable
import app.events.ItemClickEvent
import app.ui.getLocationName
import app.ui.NumberPickerValueListener
import app.ui.PlaceLikelihoodListener
import app.ui.RangeChangeListener
import app.ui.logSingleAction
import app.ui.SwitchCheckedEmitter
import app.usecase.GetDashboardUseCase
import app.usecase.ObserveCurrentUserUseCase
import app.usecase.ReadChatMessagesUseCase
import app.usecase.RefreshChatMessagesUseCase
import app.usecase.SaveLoginUserUseCase
import app.usecase.UpdateBodiesUseCase
import app.usecase.UpdateConversationsUseCase
import app.usecase.UpdateMessageUseCase
import app.usecase.UpdatePushTokenUseCase
import app.usecase.UpdateSearchPreferenceUseCase
import app.usecase.UpdateTagsAndCategoriesUseCase
import app.usecase.UpdateUserProfileUseCase
import chat.ChatStateReducer
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindCurrentPlaceRequest
import com.jaygoo.widget.RangeSeekBar
import com.shawnlin.numberpicker.NumberPicker
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.entities.BodyModel
import de.selreria.app.domain.models.dataModels.PlaceDataModel
import de.selreria.app.domain.models.dataModels.ShowFilesDataModel
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.domain.models.entities.SelectedTagsUserModel
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import de.selreria.app.domain.models.responseModels.SubscriptionsWrapperModel
import de.selreria.app.other.custom.views.SwitchButton
import de.selreria.app.other.custom.views.autoLocation.AutoCompleteLocation
import de.selreria.app.other.services.NotificationService
import de.selreria.app.presentation.home.adminChat.AdminChatFragment
import io.reactivex.Completable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Function
import java.util.Date
import app.mappers.ViewCallbacks as h_2
import radar.reducers.SetUserProfileReducer

/**
 * Shared callback object: [kind] selects the behaviour each callback method runs,
 * [target] holds the object that behaviour works on.
 */
class CallbackAdapter private constructor(
    private val kind: Int,
    private val target: Any?
) : ListenerSet.Event<h_2>, Function<Any, Any>, ObservableOnSubscribe<Any>, SwitchButton.OnCheckedChangeListener,
    NumberPicker.OnValueChangeListener, OnCompleteListener<FetchPlaceResponse> {

    /**
     * Each secondary constructor fixes the kind for its target type, and the when blocks below
     * branch on these numbers, so changing a number here means changing its matching branch too.
     */
    constructor(context: Context) : this(22, context)

    constructor(fragment: Fragment) : this(20, fragment)

    constructor(updateMessageUseCase: UpdateMessageUseCase) : this(11, updateMessageUseCase)

    constructor(updatePushTokenUseCase: UpdatePushTokenUseCase) : this(12, updatePushTokenUseCase)

    constructor(updateSearchPreferenceUseCase: UpdateSearchPreferenceUseCase) : this(14, updateSearchPreferenceUseCase)

    constructor(updateTagsAndCategoriesUseCase: UpdateTagsAndCategoriesUseCase) : this(9, updateTagsAndCategoriesUseCase)

    constructor(updateUserProfileUseCase: UpdateUserProfileUseCase) : this(15, updateUserProfileUseCase)

    constructor(saveLoginUserUseCase: SaveLoginUserUseCase) : this(10, saveLoginUserUseCase)

    constructor(readChatMessagesUseCase: ReadChatMessagesUseCase) : this(2, readChatMessagesUseCase)

    constructor(observeCurrentUserUseCase: ObserveCurrentUserUseCase) : this(3, observeCurrentUserUseCase)

    constructor(updateBodiesUseCase: UpdateBodiesUseCase) : this(5, updateBodiesUseCase)

    constructor(refreshChatMessagesUseCase: RefreshChatMessagesUseCase) : this(6, refreshChatMessagesUseCase)

    constructor(updateConversationsUseCase: UpdateConversationsUseCase) : this(7, updateConversationsUseCase)

    constructor(getDashboardUseCase: GetDashboardUseCase) : this(8, getDashboardUseCase)

    constructor(rangeSeekBar: RangeSeekBar) : this(23, rangeSeekBar)

    constructor(numberPicker: NumberPicker) : this(19, numberPicker)

    /**
     * The target may be null here; the kind-13 branch of apply handles a null place.
     */
    constructor(placeDataModel: PlaceDataModel?) : this(13, placeDataModel)

    constructor(conversationModel: ConversationModel) : this(28, conversationModel)

    constructor(ratingModel: RatingModel) : this(29, ratingModel)

    constructor(selectedTagsUserModel: SelectedTagsUserModel) : this(16, selectedTagsUserModel)

    constructor(subscriptionsWrapperModel: SubscriptionsWrapperModel) : this(4, subscriptionsWrapperModel)

    constructor(switchButton: SwitchButton) : this(17, switchButton)

    constructor(autoCompleteLocation: AutoCompleteLocation) : this(24, autoCompleteLocation)

    constructor(notificationService: NotificationService) : this(25, notificationService)

    constructor(adminChatFragment: AdminChatFragment) : this(26, adminChatFragment)

    constructor(dashboardViewModel: DashboardViewModel) : this(27, dashboardViewModel)

    /**
     * Kinds 18 and 21 are meant for onCheckedChanged and onValueChange, which cast the target to
     * the lambda type without checking kind.
     */
    constructor(onCheckedChanged: (SwitchButton, Boolean) -> Unit) : this(18, onCheckedChanged)

    constructor(onValueChanged: (NumberPicker, Int, Int) -> Unit) : this(21, onValueChanged)

    /**
     * Called by ListenerSet for each registered listener and reports the target as an error; every
     * public constructor sets a kind other than 0, so objects built through them reach the second
     * branch.
     */
    override fun invoke(listener: h_2) {
        when (kind) {
            0 -> listener.onError(target as Exception)
            else -> listener.onError(target as DefaultDrmSessionManager.MissingSchemeDataException)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any {
        // Kinds not listed here, including 29, fall to the else branch and cast the target to
        // RatingModel, so a target of another type fails there.
        return when (kind) {
            2 -> (target as ReadChatMessagesUseCase).repository.saveMessages(input as List<MessageModel>)

            // Loads the subscriptions wrapper, checks it against the user's id, and maps each
            // result back to the wrapper through a kind-4 adapter. flatMap runs with delayErrors
            // false and unbounded concurrency, so the first inner error ends the stream.
            3 -> {
                val useCase = target as ObserveCurrentUserUseCase
                val user = input as UserModel
                useCase.repository.getSubscriptionsWrapper()
                    .flatMap({ wrapper -> useCase.repository.verifySubscriptions(user.id, wrapper.subscriptions)
                        .map(CallbackAdapter(wrapper)) }, false, Int.MAX_VALUE)
                    .logSingleAction("get all subscriptions")
            }

            // Ignores its input and always returns the stored wrapper, which lets the verification
            // result be swapped for the wrapper itself.
            4 -> target as SubscriptionsWrapperModel

            5 -> (target as UpdateBodiesUseCase).repository.saveBodies(input as List<BodyModel>)

            6 -> (target as RefreshChatMessagesUseCase).repository.saveMessages(input as List<MessageModel>)

            // Emits the number of saved conversations after the save completes; for three
            // conversations, 3 is emitted once saveConversations finishes, and nothing is emitted
            // if it fails.
            7 -> {
                val conversations = input as List<ConversationModel>
                (target as UpdateConversationsUseCase).repository.saveConversations(conversations)
                    .toSingleDefault(conversations.size).toObservable()
            }

            8 -> (target as GetDashboardUseCase).repository.saveDashboard(input as DashboardModel)

            9 -> (target as UpdateTagsAndCategoriesUseCase).repository.saveTags(input as TagsAndCategoriesModel)

            // Saving is handed to a nested use case rather than done through a repository.
            10 -> (target as SaveLoginUserUseCase).saveUserUseCase.execute(input as LoginOrRegisterResponseModel)

            // The single message is wrapped in a one-element list so the list-based saveMessages
            // can be reused.
            11 -> (target as UpdateMessageUseCase).repository.saveMessages(listOf(input as MessageModel))

            // The token is sent to the server as the device's push token.
            12 -> {
                val useCase = target as UpdatePushTokenUseCase
                val token = input as String
                useCase.repository.setLocale(token)
            }

            // A user without a searchModel keeps a null searchModel, because copy runs only on a
            // non-null one. A null place sets placeName, latitude and longitude to null.
            13 -> {
                val place = target as PlaceDataModel?
                val user = input as UserModel
                val searchModel = user.searchModel?.copy(
                    placeName = place?.placeName,
                    latitude = place?.latitude,
                    longitude = place?.longitude
                )
                user.copy(searchModel = searchModel)
            }

            14 -> (target as UpdateSearchPreferenceUseCase).repository.saveUser(input as UserModel)

            15 -> (target as UpdateUserProfileUseCase).repository.saveUser(input as UserModel)

            // Only tags change: they come from the stored selection, and the other fields are
            // carried over by copy.
            16 -> (input as UserModel).copy(tags = (target as SelectedTagsUserModel).tags)

            20 -> {
                val fragment = target as Fragment
                val place = input as Place
                // latLng must be present or the !! throws, so the Place needs its LAT_LNG field
                // requested.
                val latitude = place.latLng!!.latitude
                val longitude = place.latLng!!.longitude
                // The address is resolved again from the coordinates instead of being read from
                // the Place.
                val address = fragment.getLocationName(latitude, longitude)
                PlaceDataModel(address, place.id, latitude, longitude)
            }

            // Ignores its input and starts the push token update.
            25 -> (target as NotificationService).updatePushTokenUseCase.execute()

            26 -> {
                val fragment = target as AdminChatFragment
                val position = (input as ItemClickEvent<*, *>).position
                // Takes a snapshot of every adapter item by index, so the adapter must already be
                // set or the !! throws.
                val items = fragment.adapter!!.let { adapter -> List(adapter.itemCount) { adapter.getItem(it) } }
                // Keeps only message items that have file URLs, in adapter order, so an index into
                // files is not the same as an adapter position.
                val files = items
                    .filter { it is BaseMessageItem<*> && it.hasFileUrls() }
                    .map { (it as BaseMessageItem<*>).getFileUrl() }
                    .map { FileModel(fileUrl = it) }
                // The clicked item must be a BaseMessageItem or this cast fails. For example, with
                // items [text, image A, image B] and a click at position 2, files is [A, B] and
                // selectedIndex becomes 1.
                val selectedUrl = (items[position] as BaseMessageItem<*>).getFileUrl()
                // falls back to the first file when the clicked url is not in the list
                var selectedIndex = 0
                for ((index, file) in files.withIndex()) {
                    if (selectedUrl == file.fileUrl) {
                        selectedIndex = index
                        break
                    }
                }
                ShowFilesDataModel(selectedIndex, files)
            }

            27 -> {
                val viewModel = target as DashboardViewModel
                val date = input as Date
                // A time of 0 counts as unset. The dashboard is refreshed only for a date in the
                // past: a date an hour ago runs execute and then the UI action on completion,
                // while a future date or a zero time completes at once without work.
                if (date.time != 0L && date.before(Date())) {
                    viewModel.getDashboardUseCase.execute().doOnComplete(UiActionRunnable(viewModel))
                } else {
                    Completable.complete()
                }
            }

            28 -> {
                val conversation = target as ConversationModel
                val user = input as UserModel
                // Links the conversation to the current user's id before building chat data; the
                // stored conversation itself is left as it is.
                val chatData = conversation.copy(userId = user.id).toGetChatDataModel()
                // Admin conversations use reducer mode 1 and all others mode 2.
                if (conversation.isAdminConversation) ChatStateReducer(chatData, 1) else ChatStateReducer(chatData, 2)
            }

            else -> SetUserProfileReducer(GetUserProfileDataModel((target as RatingModel).userModel.id))
        }
    }

    override fun subscribe(emitter: ObservableEmitter<Any>) {
        // Any kind other than 17, 19 and 22 is handled as a RangeSeekBar, so other targets fail at
        // that cast.
        when (kind) {
            17 -> {
                val switchButton = target as SwitchButton
                // The switch's listener is replaced, so only this subscription receives changes
                // from then on.
                switchButton.setOnCheckedChangeListener(CallbackAdapter(SwitchCheckedEmitter(emitter as ObservableEmitter<Boolean>)))
                // Registers an action to run on the switch when the subscriber disposes.
                emitter.setCancellable(UiActionRunnable(switchButton)::run)
            }

            19 -> {
                val numberPicker = target as NumberPicker
                // The value-change listener sends new picker values into the emitter as Ints.
                numberPicker.setOnValueChangedListener(CallbackAdapter(NumberPickerValueListener(emitter as ObservableEmitter<Int>)))
                // Registers an action to run on the picker when the subscription is disposed.
                emitter.setCancellable(UiActionRunnable(numberPicker)::run)
            }

            22 -> {
                val context = target as Context
                // Requests ID, NAME, ADDRESS and LAT_LNG for the current place, and the lookup
                // returns only the fields requested here.
                val placeFields = listOf(
                    Place.Field.ID,
                    Place.Field.NAME,
                    Place.Field.ADDRESS,
                    Place.Field.LAT_LNG
                )
                // A new client is created for each subscription, and Places must have been
                // initialized beforehand.
                val placeClient = Places.createClient(context)
                placeClient.findCurrentPlace(FindCurrentPlaceRequest.newInstance(placeFields))
                    .addOnCompleteListener(PlaceLikelihoodListener(emitter, 0))
                    .addOnFailureListener(PlaceLikelihoodListener(emitter, 1))
            }

            else -> {
                val rangeSeekBar = target as RangeSeekBar
                // Range changes are emitted as a pair of floats, the lower and upper values.
                rangeSeekBar.setOnRangeChangedListener(RangeChangeListener(emitter as ObservableEmitter<Pair<Float, Float>>))
                emitter.setCancellable(UiActionRunnable(rangeSeekBar)::run)
            }
        }
    }

    /**
     * Ignores kind, so the target must be the (SwitchButton, Boolean) lambda from the kind-18
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
        (target as (SwitchButton, Boolean) -> Unit).invoke(view, isChecked)
    }

    /**
     * Passes old and new values through unchanged, so the target must be the lambda from the
     * kind-21 constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onValueChange(picker: NumberPicker, oldVal: Int, newVal: Int) {
        (target as (NumberPicker, Int, Int) -> Unit).invoke(picker, oldVal, newVal)
    }

    override fun onComplete(task: Task<FetchPlaceResponse>) {
        val autoCompleteLocation = target as AutoCompleteLocation
        // A failed task is dropped with no callback, and a successful one is passed on only when a
        // text listener is set.
        if (task.isSuccessful) {
            val listener = autoCompleteLocation.textListener
            if (listener != null) {
                // task.result is non-null for a successful task here, so the !! does not throw on
                // this path.
                listener.onPlaceSelected(task.result!!.place)
            }
        }
    }
}
