/*
 * Declares the Room database over seven entity tables and registers the type converters that store
 * their non-primitive fields. It exposes one abstract accessor per DAO, which Room implements in
 * generated code.
 */
package de.selreria.app.domain.dataProviders.local.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import converters.BooleanConverter
import converters.ColorConverter
import converters.ConversationListConverter
import converters.DateConverter
import converters.DateConverter2
import converters.EnumConverter
import converters.LongConverter
import converters.MapConverter
import converters.StringListConverter
import app.data.db.BodyDao
import app.data.db.EmptyDaoD as ConversationDao
import app.data.db.DashboardDao
import app.data.db.EmptyDaoL as MessageDao
import app.data.db.TableCleaner
import app.data.db.UserSubscriptionDao
import app.data.db.TagCategoryDao as TagsDao
import app.data.db.UserDao
import app.data.db.UserRatingDao
import de.selreria.app.domain.models.entities.BodyModel
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.DashboardModel
import de.selreria.app.domain.models.entities.MessageModel
import de.selreria.app.domain.models.entities.TagsAndCategoriesModel
import de.selreria.app.domain.models.entities.UserModel
import de.selreria.app.domain.models.entities.UserRatingModel

/**
 * Room checks the stored schema against these entities, so any column change needs a higher
 * version. With exportSchema off, no schema file is written.
 */
@androidx.room.Database(
	entities = [
		UserModel::class,
		DashboardModel::class,
		ConversationModel::class,
		MessageModel::class,
		TagsAndCategoriesModel::class,
		BodyModel::class,
		UserRatingModel::class
	], version = 17, exportSchema = false
)
@TypeConverters(
	DateConverter2::class,
	StringListConverter::class,
	LongConverter::class,
	ColorConverter::class,
	EnumConverter::class,
	BooleanConverter::class,
	ConversationListConverter::class,
	MapConverter::class,
	DateConverter::class
)
abstract class Database : RoomDatabase() {
	abstract fun userDao(): UserDao
	abstract fun dashboardDao(): DashboardDao
	/**
	 * ConversationDao, MessageDao and TagsDao are import aliases for EmptyDaoD, EmptyDaoL and
	 * TagCategoryDao, so these names exist only in this file.
	 */
	abstract fun conversationDao(): ConversationDao
	abstract fun messageDao(): MessageDao
	abstract fun tagsAndCategoriesDao(): TagsDao
	abstract fun bodyDao(): BodyDao
	abstract fun userRatingDao(): UserRatingDao
	/**
	 * tableCleaner and subscriptionDao sit next to the entity DAOs, but neither has a matching
	 * entity in the list above.
	 */
	abstract fun tableCleaner(): TableCleaner
	abstract fun subscriptionDao(): UserSubscriptionDao
}
