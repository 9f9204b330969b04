/*
 * Declares the local storage operations the data layer relies on, covering both small settings
 * values (special offer date and counter, tokens, rate time, file storage URL) and stored entities
 * such as users, ratings, conversations, messages, bodies, dashboard, tags and subscriptions.
 * Writes mostly return Completable, and reads mostly return Observable. The exceptions are a
 * paging DataSource.Factory for conversations and v_2 for a message's creation date. Each returned
 * stream stands for one operation, so the caller decides when it runs by subscribing.
 */
package app.data

import androidx.paging.DataSource
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single as v_2
import de.selreria.app.domain.models.dataModels.DeleteChatMessageDataModel
import de.selreria.app.domain.models.dataModels.GetDateInMessageModel
import de.selreria.app.domain.models.entities.BadgesModel
import de.selreria.app.domain.models.entities.BodyModel
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.entities.UserRatingModel
import java.util.Date

interface LocalDataSource {

    /************************/
    /** Settings **/
    /************************/

    /** SpecialOffer **/
    fun clearSpecialOfferData(): Completable
    fun hasSpecialOfferShown(): Observable<Boolean>
    /**
     * The shown implementation emits an error instead of a value when the stored date is still 0,
     * so callers must handle onError for the never-shown case.
     */
    fun getSpecialOfferShowDate(): Observable<Date>
    fun saveSpecialOfferShowDate(date: Date): Completable
    fun getSpecialOfferShowCounter(): Observable<Int>
    fun saveSpecialOfferShowCounter(counter: Int): Completable

    /**
     * Clears entity tables; see the implementation for which stores survive.
     */
    fun clearDatabase(): Completable

    /** Token **/
    fun saveRefreshToken(token: String): Completable

    fun getRefreshToken(): Observable<String>

    fun getMessages(conversationId: Int): Observable<List<MessageModel>>

    fun saveUserRating(userRatingModel: UserRatingModel): Completable

    fun clearUserRatings(): Completable

    fun saveFileStorageUrl(url: String): Completable

    /** Conversations **/
    fun getConversationsFactory(): DataSource.Factory<Int, ConversationModel>

    fun saveConversations(conversations: List<ConversationModel>): Completable

    /**
     * Reports the outcome as a Boolean value instead of completing silently, so callers read
     * success from onNext.
     */
    fun saveMessages(messages: List<MessageModel>): Observable<Boolean>

    fun getLastMessage(conversationId: Int): Observable<MessageModel>

    fun getFirstMessage(conversationId: Int): Observable<MessageModel>

    fun deleteMessage(id: Int): Completable

    fun deleteMessagesByConversation(conversationId: Int): Completable

    fun saveBodies(bodies: List<BodyModel>): Completable

    fun getBodies(): Observable<List<BodyModel>>

    fun hasActiveSubscription(): Observable<Boolean>

    fun getUser(): Observable<UserModel>

    /**
     * Looks a message up by its UUID together with the receiving user's id and yields a single
     * result as v_2 instead of an Observable.
     */
    fun getMessageCreatedAt(messageUUID: String, receiverUserId: Int): v_2<GetDateInMessageModel>

    fun getMessageText(messageUUID: String): Observable<String>

    /**
     * The shown implementation emits true once the deletion finishes. A failure arrives as
     * onError, never as false.
     */
    fun deleteConversation(conversationId: Int): Observable<Boolean>

    fun getBadges(): Observable<BadgesModel>

    fun getUserRatings(): Observable<List<UserRatingModel>>

    fun saveAccessToken(accessToken: String): Completable

    fun getFcmToken(): Observable<String>

    fun setRateTimeValue(value: Int): Completable
    /**
     * The shown implementation falls back to 60 when no value was ever set.
     */
    fun getRateTimeValue(): Observable<Int>

    fun saveDashboard(dashboardModel: DashboardModel): Completable

    fun saveUser(userModel: UserModel): Completable

    fun saveTagsAndCategories(tagsAndCategoriesModel: TagsAndCategoriesModel): Completable

    fun getTagsAndCategories(): Observable<TagsAndCategoriesModel>

    fun saveFcmToken(token: String): Completable

    fun deleteChatMessage(deleteChatMessageDataModel: DeleteChatMessageDataModel): Observable<Boolean>

    fun getDashboard(): Observable<DashboardModel>

    fun getSubscriptions(): Observable<List<SubscriptionModel>>

    /**
     * receivedUserId names whose subscriptions are written, and the Boolean reports the outcome as
     * with saveMessages.
     */
    fun saveSubscriptions(receivedUserId: Int, subscriptions: List<SubscriptionModel>): Observable<Boolean>
}
