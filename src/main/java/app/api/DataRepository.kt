/*
 * Implements ApiService by forwarding each call either to an injected local data source or to a
 * remote network service, and holds no state of its own. Remote calls first turn their arguments
 * into a request: a JSON body built from a pair or map by the ui helpers, or a multipart form for
 * image, video and chat uploads. Where a remote reply is not needed, the Observable is wrapped so
 * that its elements are ignored and callers only see completion or error. Any ordering between
 * steps lives inside single methods, such as the remote delete followed by local cleanup when a
 * conversation is deleted.
 */
package app.api

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody as i0_2

import androidx.paging.DataSource

import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single

import de.selreria.app.domain.models.dataModels.BuySubscriptionDataModel
import de.selreria.app.domain.models.dataModels.ChangePasswordDataModel
import de.selreria.app.domain.models.dataModels.DeleteChatMessageDataModel
import de.selreria.app.domain.models.dataModels.DeleteConversationDataModel
import de.selreria.app.domain.models.dataModels.ForgotPasswordDataModel
import de.selreria.app.domain.models.dataModels.GetChatDataModel
import de.selreria.app.domain.models.dataModels.GetDateInMessageModel
import de.selreria.app.domain.models.dataModels.GetItemsDataModel
import de.selreria.app.domain.models.dataModels.GetRadarUsersDataModel
import de.selreria.app.domain.models.dataModels.GetUserProfileDataModel
import de.selreria.app.domain.models.dataModels.LoginUserDataModel
import de.selreria.app.domain.models.dataModels.RateUsersDataModel
import de.selreria.app.domain.models.dataModels.ReportUserDataModel
import de.selreria.app.domain.models.dataModels.SendChatMessageDataModel
import de.selreria.app.domain.models.dataModels.UnmatchUserDataModel
import de.selreria.app.domain.models.dataModels.UpdateTagCategoryDataModel
import de.selreria.app.domain.models.dataModels.UpdateUserProfileDataModel
import de.selreria.app.domain.models.dataModels.UseSubscriptionDataModel
import de.selreria.app.domain.models.dataModels.UserRegistrationDataModel
import de.selreria.app.domain.models.dataModels.YougiverUrlSendDataModel
import de.selreria.app.domain.models.entities.BadgesModel
import de.selreria.app.domain.models.entities.BodyModel
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.domain.models.entities.MatchModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.domain.models.entities.SearchModel
import de.selreria.app.domain.models.entities.SelectedTagsUserModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.entities.UserRatingModel
import de.selreria.app.domain.models.responseModels.LoginOrRegisterResponseModel
import de.selreria.app.domain.models.responseModels.SubscriptionsWrapperModel
import de.selreria.app.domain.models.responseModels.YouGiverUrlResponseModel

import app.ui.createImagePart
import app.ui.mapToJsonRequestBody
import app.ui.pairToJsonRequestBody

import java.util.Date
import java.util.Locale


import app.data.LocalDataSource

import network.api.ApiService as GlobalDataProvider

import io.reactivex.internal.operators.observable.ObservableIgnoreElementsCompletable as v_2
import io.reactivex.internal.operators.observable.ObservableMap as y_2

/**
 * Both providers come in through the constructor. localDataProvider is public, so code holding
 * this repository can also reach the local store directly.
 */
class DataRepository constructor(
    private val globalDataProvider: GlobalDataProvider,
    val localDataProvider: LocalDataSource
) : ApiService {


    override fun saveUser(user: UserModel): b_2 =
        localDataProvider.saveUser(user)


    override fun saveBodies(bodies: List<BodyModel>): b_2 =
        localDataProvider.saveBodies(bodies)


    /**
     * Nothing is checked remotely here. The status and the list go straight to the local save, and
     * its Boolean stream is returned unchanged.
     */
    override fun verifySubscriptions(
        status: Int,
        subscriptions: List<SubscriptionModel>
    ): o_2<Boolean> = localDataProvider.saveSubscriptions(status, subscriptions)

    override fun getSubscriptions(): o_2<List<SubscriptionModel>> =
        localDataProvider.getSubscriptions()


    override fun saveMessages(messages: List<MessageModel>): o_2<Boolean> =
        localDataProvider.saveMessages(messages)


    override fun saveTags(tagsAndCategories: TagsAndCategoriesModel): b_2 =
        localDataProvider.saveTagsAndCategories(tagsAndCategories)


    override fun saveUserRating(model: UserRatingModel): b_2 =
        localDataProvider.saveUserRating(model)


    /**
     * Only the model's id is used. It is sent as a JSON body {"id": ...} to the remote
     * deleteUserFile endpoint, and the file list that endpoint emits is returned.
     */
    override fun fetchFiles(files: FileModel): o_2<List<FileModel>> =
        globalDataProvider.deleteUserFile(pairToJsonRequestBody("id" to files.id))


    /**
     * Posts a multipart form to uploadUserImage and returns the file list from the reply.
     */
    override fun downloadFiles(files: FileModel): o_2<List<FileModel>> {
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            // Both parts are optional. If file and slotIndex are both null, OkHttp's
            // MultipartBody.Builder.build throws IllegalStateException, because a multipart body
            // needs at least one part.
            files.file?.let { file -> addPart(createImagePart(file, "image")) }
            // The slot index is converted to Int before it is formatted, so the field always holds
            // a whole number.
            files.slotIndex?.let { index -> addFormDataPart("slot_index", index.toInt().toString()) }
        }.build()
        return globalDataProvider.uploadUserImage(body)
    }

    /**
     * Posts a multipart form to uploadUserVideo that can hold a video, a thumbnail image and a
     * slot index.
     */
    override fun removeFiles(files: FileModel): o_2<List<FileModel>> {
        val body = MultipartBody.Builder().apply {
            setType(MultipartBody.FORM)
            files.file?.let { file ->
                val fileBody = RequestBody.create(MediaType.parse("video/*"), file)
                addPart(MultipartBody.Part.createFormData("video", file.name, fileBody))
            }
            // The thumbnail goes through the same image-part helper as photo uploads, but under
            // the form name thumb_image.
            files.thumbFile?.let { file -> addPart(createImagePart(file, "thumb_image")) }
            files.slotIndex?.let { index -> addFormDataPart("slot_index", index.toInt().toString()) }
        }.build()
        return globalDataProvider.uploadUserVideo(body)
    }


    /**
     * The value comes from the local hasSpecialOfferShown flag. No token or server state is
     * consulted.
     */
    override fun isAuthenticated(): o_2<Boolean> =
        localDataProvider.hasSpecialOfferShown()


    /**
     * The !! throws NullPointerException when accessToken is null, before any request is built.
     */
    override fun loginWithFacebook(params: LoginUserDataModel): o_2<LoginOrRegisterResponseModel> =
        globalDataProvider.loginWithFacebook(pairToJsonRequestBody("access_token" to params.accessToken!!))

    /**
     * The ignore-elements wrapper completes when the remote Observable completes, passes its error
     * on, and discards every value it emits.
     */
    override fun changePassword(params: ChangePasswordDataModel): b_2 =
        v_2(globalDataProvider.changePassword(params))


    override fun requestPasswordReset(params: ForgotPasswordDataModel): b_2 =
        v_2(globalDataProvider.resetPassword(pairToJsonRequestBody("email" to params.email)))


    override fun updateProfile(params: UpdateUserProfileDataModel): o_2<UserModel> =
        globalDataProvider.editUser(params)

    /**
     * Only local special-offer data is cleared. No remote logout is made here; syncData is the
     * method that calls the remote logout.
     */
    override fun logout(): b_2 =
        localDataProvider.clearSpecialOfferData()


    /**
     * Nothing is sent to the server. The id is stored locally through setRateTimeValue, and
     * getMatchCount reads that same value back.
     */
    override fun blockUser(blockedId: Int): b_2 =
        localDataProvider.setRateTimeValue(blockedId)

    override fun getNotificationCount(): o_2<Int> =
        localDataProvider.getSpecialOfferShowCounter()


    override fun saveConversations(conversations: List<ConversationModel>): b_2 =
        localDataProvider.saveConversations(conversations)


    override fun getMessage(userId: Int): o_2<MessageModel> =
        localDataProvider.getLastMessage(userId)


    override fun getBadges(): o_2<BadgesModel> =
        localDataProvider.getBadges()


    /**
     * Posts the id under rose_id to the remote seeRose endpoint and ignores its reply.
     */
    override fun hideProfile(roseId: Int): b_2 =
        v_2(globalDataProvider.seeRose(pairToJsonRequestBody("rose_id" to roseId)))


    /**
     * Looks up local message text for the given name and maps it to true when the text is
     * non-empty. An empty string yields false.
     */
    override fun checkUsernameAvailable(name: String): o_2<Boolean> =
        y_2(localDataProvider.getMessageText(name)) { text -> text.isNotEmpty() }

    override fun getYougiverUrl(): o_2<YouGiverUrlResponseModel> =
        globalDataProvider.getYouGiverUrl()

    /**
     * Sends params.idToken as id_token to the Google login endpoint. A null idToken throws before
     * any request is made.
     */
    override fun loginWithEmail(params: LoginUserDataModel): o_2<LoginOrRegisterResponseModel> =
        globalDataProvider.loginWithGoogle(pairToJsonRequestBody("id_token" to params.idToken!!))

    /**
     * Both login and password must be non-null, otherwise !! throws before the JSON body is built.
     */
    override fun loginUser(params: LoginUserDataModel): o_2<LoginOrRegisterResponseModel> =
        globalDataProvider.login(
            mapToJsonRequestBody(
                mapOf(
                    "login" to params.login!!,
                    "password" to params.password!!,
                )
            )
        )

    override fun rateUsers(params: RateUsersDataModel): b_2 =
        v_2(globalDataProvider.rateUsers(params))

    /**
     * Returns the remote blocked-users list.
     */
    override fun getFavorites(): o_2<List<UserModel>> = globalDataProvider.getBlockedUsers()

    /**
     * Stores the given token locally as the access token. No email is sent.
     */
    override fun sendVerificationEmail(token: String): b_2 =
        localDataProvider.saveAccessToken(token)

    /**
     * Registers the device token with the server as push_token, with device_os fixed to "android".
     * The locale is not used.
     */
    override fun setLocale(deviceToken: String): b_2 =
        v_2(
            globalDataProvider.setPushToken(
                mapToJsonRequestBody(
                    mapOf(
                        "push_token" to deviceToken,
                        "device_os" to "android",
                    )
                )
            )
        )

    override fun unmatchUser(params: UnmatchUserDataModel): b_2 =
        v_2(globalDataProvider.unmatchUser(params))

    /**
     * Posts {"id": userId} to the remote unblockUser endpoint.
     */
    override fun removeFavorite(userId: Int): b_2 =
        v_2(
            globalDataProvider.unblockUser(
                pairToJsonRequestBody("id" to userId)
            )
        )

    /**
     * Returns the locally stored refresh token, which updateEmail writes.
     */
    override fun getSessionId(): o_2<String> =
        localDataProvider.getRefreshToken()


    override fun getCurrentUser(): o_2<UserModel> =
        localDataProvider.getUser()


    override fun getToken(): o_2<String> =
        localDataProvider.getFcmToken()


    override fun getMatchCount(): o_2<Int> =
        localDataProvider.getRateTimeValue()


    override fun getBodies(): o_2<List<BodyModel>> =
        localDataProvider.getBodies()


    /**
     * setBirthday and getServerTime share one local value, the special-offer show date. A date
     * saved here is what getServerTime emits.
     */
    override fun setBirthday(date: Date): b_2 =
        localDataProvider.saveSpecialOfferShowDate(date)


    override fun getServerTime(): o_2<Date> =
        localDataProvider.getSpecialOfferShowDate()


    /**
     * Calls the remote blockUser endpoint with {"id": userId} and ignores its reply.
     */
    override fun dismissNotification(userId: Int): b_2 =
        v_2(
            globalDataProvider.blockUser(
                pairToJsonRequestBody("id" to userId)
            )
        )


    override fun isPremium(): o_2<Boolean> =
        localDataProvider.hasActiveSubscription()


    /**
     * Any error from the local read is replaced by the value that EMPTY_TAGS_FALLBACK returns, and
     * the stream then ends normally. The cast to an RxJava Function is unchecked.
     */
    override fun getTags(): o_2<TagsAndCategoriesModel> =
        localDataProvider.getTagsAndCategories()
            .onErrorReturn(ChatResultMapper.EMPTY_TAGS_FALLBACK as io.reactivex.functions.Function<Throwable, TagsAndCategoriesModel>)


    /**
     * The device language code is sent with the request, for example "de" under a German default
     * locale, so the response follows the current locale.
     */
    override fun getTagsAndCategories(): o_2<TagsAndCategoriesModel> =
        globalDataProvider.getTagsAndCategories(Locale.getDefault().language)


    override fun getDashboard(): o_2<DashboardModel> =
        localDataProvider.getDashboard()


    override fun getUserRatings(): o_2<List<UserRatingModel>> =
        localDataProvider.getUserRatings()


    override fun getBodyTypes(): o_2<List<BodyModel>> =
        globalDataProvider.getBodies(Locale.getDefault().language)


    /**
     * Exchanges the given refresh token for a new login response through the remote refreshToken
     * endpoint.
     */
    override fun loginWithToken(refresh_token: String): o_2<LoginOrRegisterResponseModel> =
        globalDataProvider.refreshToken(pairToJsonRequestBody("refresh_token" to refresh_token))


    override fun useSubscription(params: UseSubscriptionDataModel): o_2<List<SubscriptionModel>> =
        globalDataProvider.useSubscription(
            mapToJsonRequestBody(params.formatParams())
        )

    override fun getSubscriptionsWrapper(): o_2<SubscriptionsWrapperModel> =
        globalDataProvider.getSubscriptions()

    /**
     * skip and take are passed to the endpoint exactly as given, with no default value or bounds
     * check.
     */
    override fun fetchConversations(params: GetItemsDataModel): o_2<List<ConversationModel>> =
        globalDataProvider.getConversations(
            mapOf(
                "skip" to params.skip,
                "take" to params.take,
            )
        )

    override fun getMessageById(id: Int): o_2<MessageModel> =
        localDataProvider.getFirstMessage(id)


    /**
     * Unlike the rest of the class, this returns a Single. It is built locally from the message
     * uuid and the given count.
     */
    override fun observeDateInMessage(
        uuid: String,
        chatMessages: Int,
    ): Single<GetDateInMessageModel> =
        localDataProvider.getMessageCreatedAt(uuid, chatMessages)


    /**
     * Archiving is done through the remote blockConversation endpoint, using only conversationId
     * from the model.
     */
    override fun archiveConversation(params: ConversationModel): b_2 =
        v_2(
            globalDataProvider.blockConversation(
                pairToJsonRequestBody("conversation_id" to params.conversationId)
            )
        )


    /**
     * andThen subscribes to leaveConversation only after the remote delete completes. If the
     * remote call fails, the local messages and conversation stay in place. Local cleanup errors
     * are swallowed inside leaveConversation, so once the remote delete succeeds the whole call
     * completes.
     */
    override fun deleteConversation(params: DeleteConversationDataModel): b_2 =
        v_2(
            globalDataProvider
                .deleteConversations(pairToJsonRequestBody("conversation_id" to params.conversationId))
        )
            .andThen(leaveConversation(params))


    /**
     * The base map allows null values, so a null limit is still passed to the JSON builder under
     * its key.
     */
    override fun fetchChatMessages(params: GetChatDataModel): o_2<List<MessageModel>> =
        globalDataProvider.getMessages(
            mapToJsonRequestBody(
                mutableMapOf<String, Any?>(
                    "conversation_id" to params.conversationId,
                    "limit" to params.limit
                ).also { map ->
                    if (params.messageId != null && params.after != null) {
                        // message_id and after are added only as a pair. If just one of them is
                        // set, neither is sent, and the request carries only conversation_id and
                        // limit.
                        params.messageId?.let { map["message_id"] = it }
                        params.after?.let { map["after"] = it }
                    }
                }
            )
        )


    /**
     * Reads the conversation's messages from the local store. Only conversationId is used; limit,
     * messageId and after are ignored.
     */
    override fun fetchChatHistory(params: GetChatDataModel): o_2<List<MessageModel>> =
        localDataProvider.getMessages(params.conversationId)


    /**
     * Posts the conversation id to the remote seeMessages endpoint and waits only for completion.
     */
    override fun markChatRead(params: GetChatDataModel): b_2 =
        v_2(
            globalDataProvider
                .seeMessages(pairToJsonRequestBody("conversation_id" to params.conversationId))
        )


    override fun fetchMatches(params: GetItemsDataModel): o_2<List<MatchModel>> =
        globalDataProvider.getMatches(mapOf("skip" to params.skip, "take" to params.take))

    /**
     * Ratings come from the remote likes endpoint, while received ratings on the next method come
     * from the gifts endpoint. Both take the same skip/take map.
     */
    override fun fetchRatings(params: GetItemsDataModel): o_2<List<RatingModel>> =
        globalDataProvider.getLikes(mapOf("skip" to params.skip, "take" to params.take))

    override fun fetchReceivedRatings(params: GetItemsDataModel): o_2<List<RatingModel>> =
        globalDataProvider.getGifts(mapOf("skip" to params.skip, "take" to params.take))

    override fun fetchRadarUsers(params: GetRadarUsersDataModel): o_2<List<UserModel>> =
        globalDataProvider.getRadarUsers(params)


    /**
     * Paging data for conversations comes only from the local store, so the list shows whatever
     * saveConversations last wrote.
     */
    override fun conversationsFactory(): DataSource.Factory<Int, ConversationModel> =
        localDataProvider.getConversationsFactory()


    override fun getUserProfile(params: GetUserProfileDataModel): o_2<UserModel> =
        globalDataProvider.getUserProfile(params)


    /**
     * The search model turns itself into the map that is serialized into the JSON body.
     */
    override fun searchUsers(params: SearchModel): o_2<List<UserModel>> =
        globalDataProvider.getMatchingUsers(mapToJsonRequestBody(params.toMatchingJson()))


    /**
     * Each element from sendMessage is mapped to true whatever the server returned. A failed send
     * reaches the caller as an error, not as false.
     */
    override fun sendChatMessage(model: UserModel, messageModel: SendChatMessageDataModel): o_2<Boolean> =
        y_2(
            globalDataProvider.sendMessage(
                MultipartBody.Builder().apply {
                    // uuid, conversation_id and content_type are always sent. The content is added
                    // after them according to the type.
                    setType(MultipartBody.FORM)
                    addFormDataPart("uuid", messageModel.uuid)
                    addFormDataPart("conversation_id", messageModel.conversationId.toString())
                    addFormDataPart("content_type", messageModel.contentType.toString())
                    // content type 0 is a text message, anything else carries an image
                    if (messageModel.contentType == 0) {
                        // A text message requires a non-null message, and an image message
                        // requires a non-null image. Otherwise !! throws while the form is being
                        // built.
                        addFormDataPart("message", messageModel.message!!)
                    } else {
                        addPart(createImagePart(messageModel.image!!, "image"))
                    }
                }.build()
            )
        ) { true }


    /**
     * Calls the remote deleteUser endpoint and ignores its reply. No local data is cleared here.
     */
    override fun clearCache(): b_2 =
        v_2(globalDataProvider.deleteUser())


    /**
     * For id -1, a single false is emitted and passed to ChatActionFunction, which receives this
     * repository and params. For any other id, each value the remote delete emits goes through the
     * same function. flatMap is called with delayErrors false and unbounded concurrency, so the
     * first error ends the stream.
     */
    override fun deleteChatMessage(params: DeleteChatMessageDataModel): o_2<Boolean> =
        // a message id of -1 has no server copy, so no remote delete is sent
        (if (params.messageId == -1) {
            o_2.just(false)
        } else {
            globalDataProvider.deleteMessage(pairToJsonRequestBody("message_id" to params.messageId))
        })
            .flatMap(ChatActionFunction(this, params) as io.reactivex.functions.Function<Any, o_2<Boolean>>, false, Int.MAX_VALUE)


    /**
     * reported_id and reason_id must be non-null, or !! throws before the request is built.
     */
    override fun reportUser(params: ReportUserDataModel): b_2 =
        v_2(
            globalDataProvider.reportUser(
                mutableMapOf<String, Any?>(
                    "reported_id" to params.userId!!,
                    "reason_id" to params.reasonId!!,
                ).also { map ->
                    params.description?.let {
                        // The description is attached only when it is non-null and non-empty. A
                        // blank "" is left out, so the server never receives an empty description.
                        if (it.isNotEmpty()) {
                            map["description"] = params.description
                        }
                    }
                }.let(::mapToJsonRequestBody)
            )
        )


    /**
     * Returns the raw ResponseBody from the server, so the caller must read and close it.
     */
    override fun sendYougiverUrl(params: YougiverUrlSendDataModel): o_2<i0_2> =
        globalDataProvider.sendYouGiver(
            mapToJsonRequestBody(hashMapOf("url" to params.url, "receiver_id" to params.receiverId))
        )


    override fun register(params: UserRegistrationDataModel): o_2<LoginOrRegisterResponseModel> {
        // The map holds only non-null values. Every optional field is either unwrapped with !! or
        // added only inside a null check.
        val map = mutableMapOf<String, Any>(
            "registration_type" to params.registrationType!!,
            "email" to params.email!!
        )
        // Password and its confirmation are added only for email registration, and both must then
        // be non-null.
        if (params.isEmailRegistration) {
            map.putAll(
                mapOf(
                    "password" to params.password!!,
                    "password_confirmation" to params.passwordConfirm!!
                )
            )
        }
        params.userName?.let { name ->
            map["username"] = name
        }
        // gender and age are required for every registration type.
        map["gender"] = params.gender!!
        map["age"] = params.age!!
        // Social registration also needs login_provider_id. For example, an email registration
        // without place or search data sends registration_type, email, password,
        // password_confirmation, gender and age, plus username if one is set.
        if (params.isSocialRegistration) {
            map["login_provider_id"] = params.loginProviderId!!
        }
        // Once a place is present, all four of its fields are required, and any null among them
        // throws.
        params.place?.let { placeDataModel ->
            map["latitude"] = placeDataModel.latitude!!
            map["longitude"] = placeDataModel.longitude!!
            map["place_name"] = placeDataModel.placeName!!
            map["place_id"] = placeDataModel.placeId!!
        }
        // Each search field is optional on its own and is sent as an Int. A radius that is null
        // leaves search_radius out.
        params.searchModel?.let { searchModel ->
            searchModel.gender?.let { gender ->
                map["search_gender"] = gender.toInt()
            }
            searchModel.ageFrom?.let { ageFrom ->
                map["search_from_age"] = ageFrom.toInt()
            }
            searchModel.ageTo?.let { ageTo ->
                map["search_to_age"] = ageTo.toInt()
            }
            searchModel.radius?.let { radius ->
                map["search_radius"] = radius.toInt()
            }
        }
        return globalDataProvider.register(
            mapToJsonRequestBody(map)
        )
    }


    /**
     * Local messages are deleted before the conversation itself. If the message delete fails, the
     * conversation delete is not attempted. onErrorComplete turns any error from either step into
     * completion, so the caller cannot tell that cleanup failed.
     */
    override fun leaveConversation(params: DeleteConversationDataModel): b_2 =
        v_2(
            localDataProvider
                .deleteMessagesByConversation(params.conversationId)
                .andThen(localDataProvider.deleteConversation(params.conversationId))
        )
            .onErrorComplete()


    override fun buySubscription(params: BuySubscriptionDataModel): o_2<List<SubscriptionModel>> =
        globalDataProvider.buySubscription(mapToJsonRequestBody(params.formatParams()))


    /**
     * The counter is stored as the local special-offer show counter, which getNotificationCount
     * reads back.
     */
    override fun updateItem(counter: Int): b_2 =
        localDataProvider.saveSpecialOfferShowCounter(counter)


    /**
     * Posts the conversation id to the remote unblockConversation endpoint.
     */
    override fun markConversationRead(params: ConversationModel): b_2 =
        v_2(
            globalDataProvider
                .unblockConversation(pairToJsonRequestBody("conversation_id" to params.conversationId))
        )


    override fun saveDashboard(dashboard: DashboardModel): b_2 =
        localDataProvider.saveDashboard(dashboard)


    /**
     * Calls the remote logout endpoint and waits only for completion. Local data is cleared
     * separately through clearSession and logout.
     */
    override fun syncData(): b_2 =
        v_2(globalDataProvider.logout())


    override fun clearSession(): b_2 =
        localDataProvider.clearDatabase()


    /**
     * This is the remote dashboard fetch, while getDashboard reads the cached copy. To keep the
     * cache current, pass the result to saveDashboard.
     */
    override fun loadDashboard(): o_2<DashboardModel> =
        globalDataProvider.getDashboard()


    override fun updateTags(params: UpdateTagCategoryDataModel): o_2<SelectedTagsUserModel> =
        globalDataProvider.updateUserTags(params)


    /**
     * Stores the given string as the local refresh token, which getSessionId returns.
     */
    override fun updateEmail(fileStorageUrl: String): b_2 =
        localDataProvider.saveRefreshToken(fileStorageUrl)


    /**
     * Saves the FCM token that getToken reads back.
     */
    override fun saveDeviceToken(token: String): b_2 =
        localDataProvider.saveFcmToken(token)

    override fun saveFileStorageUrl(url: String): b_2 =
        localDataProvider.saveFileStorageUrl(url)

    override fun clearUserRatings(): b_2 =
        localDataProvider.clearUserRatings()

}
