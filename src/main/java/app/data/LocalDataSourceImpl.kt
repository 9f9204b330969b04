/*
 * Implements LocalDataSource on top of a PreferenceStore, which holds scalar settings under fixed
 * string keys, and a Database whose DAOs hold users, ratings, messages, conversations, bodies,
 * dashboard and tags. Most writes wrap a small task object that is given this instance in
 * Completable.fromCallable/fromAction or Observable.fromCallable, so the work happens only on
 * subscription. Preference reads go through Observable.just, so they read the value when the
 * method is called and not when the stream is subscribed. Several DAOs are cast to concrete
 * classes, and many reads unwrap the first row of a list result.
 */
package app.data

import app.prefs2.PreferenceStore
import app.data.db.BodyDaoImpl
import app.data.db.ConversationDaoImpl
import app.data.db.DashboardDaoImpl
import app.data.db.MessageDao
import app.data.db.TagsAndCategoriesDao
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single as v_2
import de.selreria.app.domain.dataProviders.local.database.Database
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

/**
 * Both dependencies are plain public JVM fields. Every task object below is handed this instance.
 */
class LocalDataSourceImpl(
    @JvmField val preferences: PreferenceStore,
    @JvmField val database: Database
) : LocalDataSource {

    override fun clearSpecialOfferData(): Completable {
        return Completable.fromCallable {
            // Resetting both values to 0 makes getSpecialOfferShowDate emit its error again and
            // makes the counter read 0.
            preferences.putLong("KEY_SPECIAL_OFFER_SHOW_DATE", 0L).apply()
            preferences.putInt("KEY_SPECIAL_OFFER_SHOW_COUNTER", 0).apply()
        }

    }

    override fun hasSpecialOfferShown(): Observable<Boolean> {
        return database.userRatingDao().getUserRatings().map { it.isNotEmpty() }.toObservable()
    }

    override fun saveSubscriptions(
        receivedUserId: Int,
        subscriptions: List<SubscriptionModel>
    ): Observable<Boolean> {
        // The user's subscriptions are replaced as a whole, not merged.
        return Observable.fromCallable(SubscriptionDeleteTask(this, receivedUserId, subscriptions)).map { it as Boolean }
    }

    override fun deleteChatMessage(deleteChatMessageDataModel: DeleteChatMessageDataModel): Observable<Boolean> =
        Observable.fromCallable(RepositoryTask(this, deleteChatMessageDataModel)).map { it as Boolean }

    override fun getTagsAndCategories(): Observable<TagsAndCategoriesModel> {
        // first() throws NoSuchElementException when the DAO returns no rows, which arrives as
        // onError and not as an empty stream.
        return (database.tagsAndCategoriesDao() as TagsAndCategoriesDao).getTagsAndCategories().toObservable()
            .map { it.first() }
    }

    override fun deleteMessagesByConversation(conversationId: Int) =
        Completable.fromCallable(RateValueCallable(this, conversationId, 0))

    override fun saveSpecialOfferShowDate(date: Date) =
        Completable.fromCallable(RepositoryTask(this, date))

    override fun getSpecialOfferShowDate(): Observable<Date> {
        // The read happens when the method is called, so a date saved after the call but before
        // subscription is not seen. A stored 5000 becomes Date(5000).
        val showDate = preferences.getLong("KEY_SPECIAL_OFFER_SHOW_DATE", 0L)
        // 0 means no date has been stored yet
        if (showDate == 0L) {
            return Observable.error(Throwable("No exist date"))
        }
        return Observable.just(Date(showDate))
    }

    override fun setRateTimeValue(value: Int) =
        Completable.fromCallable(RateValueCallable(this, value, 1))

    override fun getRateTimeValue(): Observable<Int> =
        Observable.just(preferences.getInt("KEY_RATE_TIME_VALUE", 60))

    override fun getMessageText(messageUUID: String): Observable<String> =
        Observable.fromCallable { messageDao().getMessageText(messageUUID) }

    override fun getUserRatings(): Observable<List<UserRatingModel>> =
        database.userRatingDao().getUserRatings().toObservable()

    override fun getMessages(conversationId: Int): Observable<List<MessageModel>> =
        messageDao().getMessages(conversationId).toObservable()

    override fun getFirstMessage(conversationId: Int): Observable<MessageModel> =
        messageDao().selectFirstMessageByConversationId(conversationId).toObservable()

    override fun getLastMessage(conversationId: Int): Observable<MessageModel> =
        messageDao().selectLastMessageByConversationId(conversationId).toObservable()

    override fun getFcmToken(): Observable<String> =
        Observable.just(preferences.getString("KEY_FCM_TOKEN", ""))

    override fun deleteMessage(id: Int): Completable =
        Completable.fromCallable { messageDao().deleteMessage(id) }

    override fun saveBodies(bodies: List<BodyModel>) =
        Completable.fromAction(BulkInsertRunnable(this, bodies, 0))

    override fun deleteConversation(conversationId: Int): Observable<Boolean> =
        Completable.fromAction(DeleteByIdRunnable(this, conversationId)).toSingleDefault(true).toObservable()

    override fun saveMessages(messages: List<MessageModel>): Observable<Boolean> {
        return Observable.fromCallable(RepositoryTask(this, messages)).map { it as Boolean }
    }

    override fun saveRefreshToken(refreshToken: String) =
        Completable.fromCallable(TokenSaveCallable(refreshToken, this, 0))

    override fun saveAccessToken(accessToken: String) =
        Completable.fromCallable(TokenSaveCallable(accessToken, this, 1))

    override fun getConversationsFactory() =
        (database.conversationDao() as ConversationDaoImpl).conversationsListFactory()

    override fun saveConversations(conversations: List<ConversationModel>) =
        Completable.fromAction(BulkInsertRunnable(this, conversations, 1))

    override fun getBadges(): Observable<BadgesModel> =
        (database.dashboardDao() as DashboardDaoImpl).getBadges().toObservable().map { it.first() }

    override fun saveDashboard(dashboardModel: DashboardModel) =
        Completable.fromAction(ModelInsertRunnable(this, dashboardModel))

    override fun saveUser(userModel: UserModel) =
        Completable.fromCallable(RepositoryTask(this, userModel))

    override fun saveTagsAndCategories(tagsAndCategoriesModel: TagsAndCategoriesModel) =
        Completable.fromAction(ModelInsertRunnable(this, tagsAndCategoriesModel))

    override fun getSpecialOfferShowCounter(): Observable<Int> {
        // Unlike the other preference getters, which wrap a one-time getInt/getString, this goes
        // through observeInt with a default of 0.
        return preferences.observeInt("KEY_SPECIAL_OFFER_SHOW_COUNTER", 0)
    }

    override fun saveSpecialOfferShowCounter(counter: Int): Completable =
        Completable.fromCallable(RateValueCallable(this, counter, 2))

    override fun getUser(): Observable<UserModel> {
        // The filter drops an empty result before first() runs, so with no stored user the stream
        // emits nothing instead of failing.
        return database.userDao().getUser()
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .toObservable()
    }

    override fun getSubscriptions(): Observable<List<SubscriptionModel>> {
        // Here nothing filters out an empty result, unlike getUser, so an empty user table fails
        // with NoSuchElementException.
        return database.userDao().getUser().toObservable().map { it.first().subscriptions }
    }

    override fun hasActiveSubscription(): Observable<Boolean> =
        database.userDao().getUser()
            .map { users -> users.any { !it.subscriptions.isNullOrEmpty() } }
            .toObservable()

    override fun getMessageCreatedAt(
        messageUUID: String,
        receiverUserId: Int
    ): v_2<GetDateInMessageModel> {
        // The DAO's v_2 is returned unchanged, with no conversion to Observable.
        return messageDao().getMessageCreatedAt(messageUUID, receiverUserId)
    }

    override fun getBodies(): Observable<List<BodyModel>> =
        (database.bodyDao() as BodyDaoImpl).getBodies().toObservable()

    override fun getDashboard(): Observable<DashboardModel> =
        (database.dashboardDao() as DashboardDaoImpl).getDashboard().toObservable().filter { it.isNotEmpty() }.map { it.first() }


    /**
     * Empties user, dashboard, conversations, messages, tags and bodies in one transaction. The
     * queued user ratings and the preferences, tokens included, are left untouched.
     */
    override fun clearDatabase(): Completable = Completable.fromCallable(ClearTask(this))

    override fun saveFcmToken(token: String) =
        Completable.fromCallable(TokenSaveCallable(token, this, 3))

    override fun saveUserRating(userRatingModel: UserRatingModel): Completable {
        return Completable.fromAction(ModelInsertRunnable(this, userRatingModel))
    }

    /**
     * fromAction defers UiActionRunnable until subscription, like the other writes.
     */
    override fun clearUserRatings(): Completable = Completable.fromAction(UiActionRunnable(this))

    override fun saveFileStorageUrl(url: String): Completable =
        Completable.fromCallable(TokenSaveCallable(url, this, 2))

    override fun getRefreshToken(): Observable<String> =
        Observable.just(preferences.getString("KEY_REFRESH_TOKEN", ""))

    /**
     * The cast runs on every call, so a database returning another DAO class fails each message
     * operation with ClassCastException.
     */
    private fun messageDao() = database.messageDao() as MessageDao
}
