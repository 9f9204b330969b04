package app.data

import app.prefs2.PreferenceStore
import bi.Completable
import bi.Observable
import bi.v_2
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
import l0.ObservableUtils

/**
 * Keeps settings in preferences under fixed string keys and everything else in the database.
 * Reading a key that was never written returns the default given at that call.
 */
class LocalDataSourceImpl(
    val preferences: PreferenceStore,
    val database: Database
) : LocalDataSource {

    override fun clearSpecialOfferData(): Completable {
        return Completable.fromCallable {
            preferences.putLong("KEY_SPECIAL_OFFER_SHOW_DATE", 0L)
            preferences.putInt("KEY_SPECIAL_OFFER_SHOW_COUNTER", 0)
        }

    }

    override fun hasSpecialOfferShown(): Observable<Boolean> {
        return database.settingsDao().getUserRatings().map { it.isNotEmpty() }.toObservable()
    }

    override fun saveSubscriptions(
        receivedUserId: Int,
        subscriptions: List<SubscriptionModel>
    ): Observable<Boolean> {
        return Observable.fromCallable {
            // Must run before the delete below. Checked afterwards, the rows would always be gone
            // and this would always be true.
            val hasNewSubscription =
                database.settingsDao().getUserIdBySubId(receivedUserId).isEmpty()
            // Delete then insert gives a full replace, not a merge, for this user.
            database.settingsDao().deleteSubscriptionById(receivedUserId)
            database.settingsDao().insertSubscriptions(subscriptions)
            return@fromCallable hasNewSubscription
        }
    }

    override fun deleteChatMessage(deleteChatMessageDataModel: DeleteChatMessageDataModel): Observable<Boolean> {
        return Observable.fromCallable {
            // Taken before clearMessages runs, because the matching row may no longer exist
            // afterwards.
            val hasMessageChanged = !database.getMessagesDao().getMessageData(deleteChatMessageDataModel.messageUUID, deleteChatMessageDataModel.conversationId).isNullOrEmpty()
            val message = MessageModel()
            message.uuid = deleteChatMessageDataModel.messageUUID
            // The stored sender becomes the user who removed the message, not the one who wrote
            // it.
            message.senderUserId = deleteChatMessageDataModel.userRemoved
            message.conversationId = deleteChatMessageDataModel.conversationId
            message.id = 2L
            message.count = deleteChatMessageDataModel.count
            message.text = deleteChatMessageDataModel.text
            // Clear before insert, so clearMessages cannot remove the message inserted here.
            database.getMessagesDao().clearMessages(deleteChatMessageDataModel)
            database.getMessagesDao().insertMessage(message)
            return@fromCallable hasMessageChanged
        }
    }

    override fun getTagsAndCategories(): Observable<TagsAndCategoriesModel> {
        return database.tagsAndCategoriesDao().getTagsAndCategories().toObservable()
            .map { it.first() }
    }

    override fun deleteMessagesByConversation(conversationId: Int) =
        Completable.fromCallable { database.getMessagesDao().deleteMessagesByConversation(conversationId) }

    override fun saveSpecialOfferShowDate(date: Date) =
        Completable.fromCallable { preferences.putLong("KEY_SPECIAL_OFFER_SHOW_DATE", date.time) }

    override fun getSpecialOfferShowDate(): Observable<Date> {
        // The preference is read when this method is called, not on subscription. A later save is
        // not seen by an Observable that was already returned.
        val showDate = preferences.getLong("KEY_SPECIAL_OFFER_SHOW_DATE", 0L)
        // 0 means no date has been stored yet
        if (showDate == 0L) {
            return Observable.error(Throwable("No exist date"))
        }
        // The stored value is the epoch milliseconds from date.time, so this rebuilds the same
        // instant that was saved.
        return Observable.just(Date(showDate))
    }

    override fun setRateTimeValue(value: Int) =
        Completable.fromCallable { preferences.putInt("KEY_RATE_TIME_VALUE", value) }

    override fun getRateTimeValue(): Observable<Int> =
        ObservableUtils.toObservable(preferences.getInt("KEY_RATE_TIME_VALUE", 60))

    override fun getMessageText(conversationId: String): Observable<String> =
        Observable.fromCallable { database.getMessagesDao().getMessageText(conversationId) }

    override fun getUserRatings(): Observable<List<UserRatingModel>> =
        database.settingsDao().getUserRatings().toObservable()

    override fun getMessages(conversationId: Int): Observable<List<MessageModel>> =
        database.getMessagesDao().getMessages(conversationId).toObservable()

    override fun getFirstMessage(conversationId: Int): Observable<MessageModel> =
        database.getMessagesDao().selectFirstMessageByConversationId(conversationId).toObservable()

    override fun getLastMessage(conversationId: Int): Observable<MessageModel> =
        database.getMessagesDao().selectLastMessageByConversationId(conversationId).toObservable()

    override fun getFcmToken(): Observable<String> =
        ObservableUtils.toObservable(preferences.getString("KEY_FCM_TOKEN", ""))

    override fun deleteMessage(id: Int): Completable =
        Completable.fromCallable { database.getMessagesDao().deleteMessage(id) }

    override fun saveBodies(bodies: List<BodyModel>) =
        Completable.fromCallable { database.userDao().insert(bodies) }

    override fun deleteConversation(conversationId: Int): Observable<Boolean> =
        Observable.fromCallable { database.conversationDao().deleteConversation(conversationId) }

    override fun saveMessages(messages: List<MessageModel>): Observable<Boolean> {
        return Observable.fromCallable {
            return@fromCallable database.getMessagesDao().insertMessages(messages)
        }
    }

    override fun saveRefreshToken(refreshToken: String) =
        Completable.fromCallable { preferences.putString("KEY_REFRESH_TOKEN", refreshToken) }

    override fun saveAccessToken(accessToken: String) =
        Completable.fromCallable { preferences.putString("KEY_ACCESS_TOKEN", accessToken) }

    override fun getConversationsFactory() =
        database.conversationDao().conversationsListFactory()

    override fun saveConversations(conversations: List<ConversationModel>) =
        Completable.fromCallable { database.conversationDao().insert(conversations) }

    override fun getBadges(): Observable<BadgesModel> =
        database.dashboardDao().getBadges().toObservable().map { it.first() }

    override fun saveDashboard(dashboardModel: DashboardModel) =
        Completable.fromCallable { database.dashboardDao().insert(dashboardModel) }

    override fun saveUser(userModel: UserModel) =
        Completable.fromCallable { database.userRatingDao().insert(userModel) }

    override fun saveTagsAndCategories(tagsAndCategoriesModel: TagsAndCategoriesModel) =
        Completable.fromCallable { database.tagsAndCategoriesDao().insert(tagsAndCategoriesModel) }

    override fun getSpecialOfferShowCounter(): Observable<Int> {
        // Unlike the date getter, this observes the preference, so it emits again after
        // clearSpecialOfferData writes 0.
        return preferences.observeInt("KEY_SPECIAL_OFFER_SHOW_COUNTER", 0)
    }

    override fun getUser(): Observable<UserModel> {
        return database.userRatingDao().getUser()
            .filter { it.isNotEmpty() }
            .map { it.first() }
            .toObservable()
    }

    override fun getSubscriptions(): Observable<List<SubscriptionModel>> {
        // No empty filter here, so an empty user table makes first() error the stream.
        return database.userRatingDao().getUser().toObservable().map { it.first().subscriptions }
    }

    override fun hasActiveSubscription(): Observable<Boolean> =
        database.userRatingDao().getUser()
            .map { users -> users.any { it.subscriptions.isNotEmpty() } }
            .toObservable()

    override fun getMessageCreatedAt(
        messageUUID: String,
        receiverUserId: Int
    ): v_2<GetDateInMessageModel> {
        return database.getMessagesDao().getMessageCreatedAt(messageUUID, receiverUserId)
    }

    override fun getBodies(): Observable<List<BodyModel>> =
        database.userDao().getBodies().toObservable()

    override fun getDashboard(): Observable<DashboardModel> =
        database.dashboardDao().getDashboard().toObservable().map { it.first() }


    /**
     * Clears six DAOs in order. Settings rows and preferences, including tokens, are left
     * untouched. If one clear throws, the later ones do not run and the Completable errors.
     */
    override fun clearDatabase() = Completable.fromCallable {
        database.conversationDao().clear()
        database.dashboardDao().clear()
        database.getMessagesDao().clear()
        database.tagsAndCategoriesDao().clear()
        database.userDao().clear()
        database.userRatingDao().clear()
    }

    override fun saveFcmToken(token: String) =
        Completable.fromCallable { preferences.putString("KEY_FCM_TOKEN", token) }

    override fun saveUserRating(userRatingModel: UserRatingModel): Completable {
        return Completable.fromCallable { database.settingsDao().insert(userRatingModel) }
    }
}
