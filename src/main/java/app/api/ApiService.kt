package app.api

import okhttp3.ResponseBody as i0_2

import androidx.paging.DataSource

import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single as v_2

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

import java.util.Date

/**
 * ApiService that declares the app's data operations.
 */
interface ApiService {
    /********************************************************************************************************
     * Login
     ********************************************************************************************************/
    /**
     * Login user with the given credential items
     * @param loginModel items needed for login
     * @return `o_2<LoginOrRegisterResponseModel>`
     */
    fun loginWithEmail(loginModel: LoginUserDataModel): o_2<LoginOrRegisterResponseModel>
    /**
     * Will log in with a token string instead of a credentials model. It returns the same response
     * type as email and Facebook login, so callers can handle all of them alike.
     */
    fun loginWithToken(token: String): o_2<LoginOrRegisterResponseModel>
    /**
     * Takes the same LoginUserDataModel as loginWithEmail. The method chosen, not the model type,
     * decides which login path is used.
     */
    fun loginWithFacebook(loginModel: LoginUserDataModel): o_2<LoginOrRegisterResponseModel>
    /**
     * A third entry point with the same parameter and result types as loginWithEmail and
     * loginWithFacebook.
     */
    fun loginUser(loginModel: LoginUserDataModel): o_2<LoginOrRegisterResponseModel>
    /**
     * Registration yields a LoginOrRegisterResponseModel, the same type as every login call, so
     * one result handler can serve both flows.
     */
    fun register(model: UserRegistrationDataModel): o_2<LoginOrRegisterResponseModel>
    /**
     * The token comes back as a plain String inside o_2.
     */
    fun getToken(): o_2<String>
    /**
     * Returns b_2 rather than o_2, so the caller gets no value back.
     */
    fun clearSession(): b_2
    /**
     * The new address is passed as a raw String, not wrapped in a data model.
     */
    fun updateEmail(email: String): b_2
    /**
     * The session id is returned separately from the token, as its own String.
     */
    fun getSessionId(): o_2<String>
    /**
     * The answer is wrapped in o_2<Boolean> rather than returned directly.
     */
    fun isAuthenticated(): o_2<Boolean>
    /**
     * Takes only the candidate username. Availability comes back as a Boolean inside o_2.
     */
    fun checkUsernameAvailable(username: String): o_2<Boolean>
    /**
     * The target address is passed explicitly rather than taken from the current user.
     */
    fun sendVerificationEmail(email: String): b_2
    /**
     * Takes no arguments. The result is a YouGiverUrlResponseModel.
     */
    fun getYougiverUrl(): o_2<YouGiverUrlResponseModel>
    /**
     * Unlike the other send calls here, which return b_2, this returns o_2<i0_2>.
     */
    fun sendYougiverUrl(model: YougiverUrlSendDataModel): o_2<i0_2>
    /********************************************************************************************************
     * ForgotPassword
     ********************************************************************************************************/
    /**
     * Request a new password with the specified email
     * @param model items needed for getting a new password
     * @return `b_2`
     */
    fun requestPasswordReset(model: ForgotPasswordDataModel): b_2
    /********************************************************************************************************
     * ChangePassword
     ********************************************************************************************************/
    /**
     * Changes the password of the current user based on the given credentials
     * @param model items needed for changing the password
     * @return `b_2`
     */
    fun changePassword(model: ChangePasswordDataModel): b_2
    /********************************************************************************************************
     * Dashboard
     ********************************************************************************************************/
    /**
     * Loads the dashboard
     * @return `o_2<DashboardModel>`
     */
    fun loadDashboard(): o_2<DashboardModel>
    /********************************************************************************************************
     * UserProfile
     ********************************************************************************************************/
    /**
     * Will give details on the profile of a user
     * @param model items needed for getting a user
     * @return `o_2<UserModel>`
     */
    fun getUserProfile(model: GetUserProfileDataModel): o_2<UserModel>
    /**
     * Will give the current profile of the logged in user
     * @return `o_2<UserModel>`
     */
    fun getCurrentUser(): o_2<UserModel>
    /**
     * Will update the profile of the current user
     * @return `o_2<UserModel>`
     */
    fun updateProfile(model: UpdateUserProfileDataModel): o_2<UserModel>

    /********************************************************************************************************
     * Search
     ********************************************************************************************************/
    /**
     * Will search for users matching the given search model
     * @param searchModel items needed for searching
     * @return `o_2<List<UserModel>>`
     */
    fun searchUsers(searchModel: SearchModel): o_2<List<UserModel>>
    /**
     * Save a user
     * @param user the user to be saved
     * @return nothing
     */
    fun saveUser(user: UserModel): b_2
    /**
     * Will fetch the matches for the given request
     * @param model request model to get matches
     * @return `o_2<List<MatchModel>>`
     */
    fun fetchMatches(model: GetItemsDataModel): o_2<List<MatchModel>>
    /**
     * Will fetch the conversations for the given request
     * @param model request model to get conversations
     */
    fun fetchConversations(model: GetItemsDataModel): o_2<List<ConversationModel>>
    /**
     * Will save the conversations list
     * @param conversations List of conversations to be saved
     * @return Nothing
     */
    fun saveConversations(conversations: List<ConversationModel>): b_2
    /**
     * Get the count of all matches
     * */
    fun getMatchCount(): o_2<Int>
    /**
     * Report a user as inappropriate
     * @param model user report
     * @return Nothing
     */
    fun reportUser(model: ReportUserDataModel): b_2
    /**
     * Block a user
     * @param userId id of the user to be blocked
     * */
    fun blockUser(userId: Int): b_2
    /**
     * Hide a user
     * @param userId id of the user to be hidden
     * @return [b_2]
     */
    fun hideProfile(userId: Int): b_2

    /**
     * Removes the given file
     *
     * @param fileItem the file to be removed
     */
    fun removeFiles(fileItem: FileModel): o_2<List<FileModel>>

    /** Uploads a profile video: DataRepository's removeFiles sends its video, thumbnail and slot. */
    fun uploadProfileVideo(fileItem: FileModel): o_2<List<FileModel>> = removeFiles(fileItem)

    /**
     * Fetches the files related to the given file
     */
    fun fetchFiles(it: FileModel): o_2<List<FileModel>>

    /**
     * downloads the given file
     *
     * @param file the file item to be downloaded
     */
    fun downloadFiles(file: FileModel): o_2<List<FileModel>>
    /**
     * Will unmatch a user
     * @param model request model to unmatch a user
     * @return `b_2`
     */
    fun unmatchUser(model: UnmatchUserDataModel): b_2
    /********************************************************************************************************
     * Tags
     ********************************************************************************************************/
    /**
     * Will fetch all the tag categories with their associated tags
     * @return `o_2<TagsAndCategoriesModel>`
     */
    fun getTagsAndCategories(): o_2<TagsAndCategoriesModel>
    /**
     * Will update a user's tag categories
     * @return `o_2<SelectedTagsUserModel>`
     */
    fun updateTags(model: UpdateTagCategoryDataModel): o_2<SelectedTagsUserModel>
    /**
     * Will save a user's tag categories
     * @return Nothing
     */
    fun saveTags(selectedTags: TagsAndCategoriesModel): b_2
    /**
     * Will fetch the tags
     *
     * @return `o_2<TagsAndCategoriesModel>`
     */
    fun getTags(): o_2<TagsAndCategoriesModel>
    /********************************************************************************************************
     * Chat
     ********************************************************************************************************/
    /**
     * Will send a chat message from the current user to the receiver user
     * @param to the user who will receive the message
     * @param model message to be sent to the `to` UserModel
     * @return `o_2<Boolean>`
     */
    fun sendChatMessage(to: UserModel, model: SendChatMessageDataModel): o_2<Boolean>
    /**
     * Will fetch the chat messages
     * @param model Request model to get chat messages
     * @return `o_2<List<MessageModel>>`
     */
    fun fetchChatMessages(model: GetChatDataModel): o_2<List<MessageModel>>
    /**
     * Method that returns a conversations DataSource.Factory
     */
    fun conversationsFactory(): DataSource.Factory<Int, ConversationModel>
    /**
     * Will leave a conversation
     *
     * @param model conversation id to leave
     */
    fun leaveConversation(model: DeleteConversationDataModel): b_2
    /**
     * Will delete the conversation in question
     * @param model conversation id to delete
     */
    fun deleteConversation(model: DeleteConversationDataModel): b_2
    /**
     * Will delete a chat message
     * @param messages Request model to delete a chat message
     */
    fun deleteChatMessage(messages: DeleteChatMessageDataModel): o_2<Boolean>
    /**
     * Will archive a conversation instance
     * @param conversation conversation item to be archived
     * @return `b_2`
     */
    fun archiveConversation(conversation: ConversationModel): b_2

    /**
     * Will set all the unread messages as read
     * @param conversation the conversation to be marked as read
     */
    fun markConversationRead(conversation: ConversationModel): b_2
    /**
     * Will return a message item with the specified conversationItemId
     * @param conversationItemId message needed to be returned
     */
    fun getMessage(conversationItemId: Int): o_2<MessageModel>
    /**
     * Will return the conversationItem based on its id
     * @param conversationItemId the conversation's id to be fetched
     */
    fun getMessageById(conversationItemId: Int): o_2<MessageModel>

    /**
     * Will fetch the chat history
     * @param model The items needed to fetch a chat history
     * @return `o_2<List<MessageModel>>`
     */
    fun fetchChatHistory(model: GetChatDataModel): o_2<List<MessageModel>>
    /**
     * Will save the given messages
     * @param messages the messages to be saved
     */
    fun saveMessages(messages: List<MessageModel>): o_2<Boolean>
    /**
     * Will set all the unread messages as read
     * @param model the items needed to fetch chat history
     *
     */
    fun markChatRead(model: GetChatDataModel): b_2

    /**
     * Needs both a time-zone id string and a conversation item id. It returns v_2, while the other
     * lookups in this section return o_2 or b_2.
     */
    fun observeDateInMessage(timeZoneId: String, conversationItemId: Int): v_2<GetDateInMessageModel>
    /********************************************************************************************************
     * Rating
     ********************************************************************************************************/
    /**
     * Will remove a user from the current user's favorites
     * @param userId id of the user to be unfavorite-ed
     * @return nothing
     */
    fun removeFavorite(userId: Int): b_2
    /**
     * Will give the favorites of the current user
     * @return list of [UserModel] items
     */
    fun getFavorites(): o_2<List<UserModel>>
    /**
     * Will return the user ratings
     * */
    fun getUserRatings(): o_2<List<UserRatingModel>>
    /**
     * Will save a user rating
     * @param rating the rating to be saved
     */
    fun saveUserRating(rating: UserRatingModel): b_2
    fun clearUserRatings(): b_2
    /**
     * Will submit a rating for any of the given rating categories
     *
     * @param model Request model
     * */
    fun rateUsers(model: RateUsersDataModel): b_2
    /**
     * Will fetch the current user's ratings
     *
     * @param model request model for the ratings
     * @return a list of ratings
     */
    fun fetchRatings(model: GetItemsDataModel): o_2<List<RatingModel>>

    /**
     * Same parameter and result types as fetchRatings above. Both take a GetItemsDataModel and
     * yield a list of RatingModel.
     */
    fun fetchReceivedRatings(model: GetItemsDataModel): o_2<List<RatingModel>>

    /**
     * Radar users come back as the same UserModel list type as searchUsers, but the request is a
     * GetRadarUsersDataModel rather than a SearchModel.
     */
    fun fetchRadarUsers(model: GetRadarUsersDataModel): o_2<List<UserModel>>

    /**
     * Returns a SubscriptionsWrapperModel in one piece. getSubscriptions below returns a bare list
     * instead.
     */
    fun getSubscriptionsWrapper(): o_2<SubscriptionsWrapperModel>

    /**
     * Returns subscriptions as a plain list of SubscriptionModel with no wrapper.
     */
    fun getSubscriptions(): o_2<List<SubscriptionModel>>

    /**
     * Using a subscription yields a list of SubscriptionModel rather than b_2, so the caller
     * receives a subscription list back from the call.
     */
    fun useSubscription(useSubscriptionDataModel: UseSubscriptionDataModel): o_2<List<SubscriptionModel>>
    /**
     * The user id is passed explicitly, not taken from the current session, and receipts are given
     * as SubscriptionModel items. An empty list is not rejected by the signature.
     */
    fun verifySubscriptions(userId: Int, receipts: List<SubscriptionModel>): o_2<Boolean>

    /**
     * Like useSubscription, a purchase returns the subscription list instead of a single item or
     * b_2.
     */
    fun buySubscription(subscription: BuySubscriptionDataModel): o_2<List<SubscriptionModel>>
    /**
     * Will dismiss a notification of the current user
     * @param id id of the notification to be dismissed
     * @return nothing
     */
    fun dismissNotification(id: Int): b_2
    /**
     * Takes only an item id with no payload, and returns b_2.
     */
    fun updateItem(itemId: Int): b_2
    /**
     * Will set the birthday of the current user
     */
    fun setBirthday(birthday: Date): b_2
    /**
     * Will check if the user currently has premium
     */
    fun isPremium(): o_2<Boolean>
    /**
     * Will log out the current user
     * @return nothing
     */
    fun logout(): b_2
    /**
     * Will sync the user's data
     * @return nothing
     */
    fun syncData(): b_2
    /**
     * Will clear cached data
     */
    fun clearCache(): b_2
    /********************************************************************************************************
     * Badge
     ********************************************************************************************************/
    /**
     * Will fetch the badges.
     *
     * @return an [o_2] containing a [BadgesModel].
     * @see BadgesModel
     */
    fun getBadges(): o_2<BadgesModel>

    /**
     * Will fetch the body types.
     *
     * @return an [o_2] containing [BodyModel] items.
     * @see BodyModel
     */
    fun getBodies(): o_2<List<BodyModel>>

    /**
     * Store body types
     *
     * @param bodies the body types to be saved
     */
    fun saveBodies(bodies: List<BodyModel>): b_2
    // Server time
    fun getServerTime(): o_2<Date>
    // Device token
    fun saveDeviceToken(deviceToken: String): b_2
    fun saveFileStorageUrl(url: String): b_2
    /**
     * Get the number of new notifications
     *
     * @return the number of new notifications
     */
    fun getNotificationCount(): o_2<Int>
    // Set locale
    fun setLocale(locale: String): b_2
    // Get body types
    fun getBodyTypes(): o_2<List<BodyModel>>
    // Save dashboard
    fun saveDashboard(dashboard: DashboardModel): b_2
    // Get the dashboard
    fun getDashboard(): o_2<DashboardModel>
}
