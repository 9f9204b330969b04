package converters

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.selreria.app.domain.models.entities.ConversationModel
import de.selreria.app.domain.models.entities.FileModel
import de.selreria.app.domain.models.entities.MatchModel
import de.selreria.app.domain.models.entities.RatingModel
import de.selreria.app.domain.models.entities.SubscriptionModel
import de.selreria.app.domain.models.entities.TagCategoryModel
import de.selreria.app.domain.models.entities.TagModel
import java.util.Date

/**
 * Room type converters of the database: lists and objects are stored as JSON, an empty or null
 * list as "", dates as epoch milliseconds. The DAOs read and write through them.
 */
open class GsonConverter {
    @JvmField
    val gson = Gson()
}

/** JSON of one object; the kind tells which column it serves (0 badges, 1 message, 2 search, 3 user). */
class DateConverter(val kind: Int = 0) : GsonConverter()

class DateConverter2 {
    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    fun fromTimestamp(value: Long?): Date? = toDate(value)

    fun toTimestamp(date: Date?): Long? = date?.time
}

/** Profile files. */
class StringListConverter : GsonConverter()

/** Subscriptions of a user. */
class LongConverter : GsonConverter() {
    fun toDbString(list: List<SubscriptionModel>?): String = if (list.isNullOrEmpty()) "" else gson.toJson(list)

    fun fromList(list: List<SubscriptionModel>?): String = toDbString(list)
}

/** Tags. */
class ColorConverter : GsonConverter() {
    fun toDbString(tags: List<TagModel>?): String = if (tags.isNullOrEmpty()) "" else gson.toJson(tags)

    fun fromDbString(value: String?): List<TagModel> =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, object : TypeToken<List<TagModel>>() {}.type)

    fun fromTags(tags: List<TagModel>?): String = toDbString(tags)

    fun toTags(value: String?): List<TagModel> = fromDbString(value)
}

/** Tag categories. */
class EnumConverter : GsonConverter()

/** Likes and gifts of the dashboard. */
class BooleanConverter : GsonConverter() {
    fun listToString(list: List<RatingModel>?): String = if (list.isNullOrEmpty()) "" else gson.toJson(list)

    fun stringToList(value: String?): List<RatingModel> =
        if (value.isNullOrEmpty()) emptyList() else gson.fromJson(value, object : TypeToken<List<RatingModel>>() {}.type)
}

class ConversationListConverter : GsonConverter()

/** Matches of the dashboard. */
class MapConverter : GsonConverter()

class ProfileFilesTypeToken : TypeToken<List<FileModel>>()

class SubscriptionsTypeToken : TypeToken<List<SubscriptionModel>>()

class TagCategoryListType : TypeToken<List<TagCategoryModel>>()

class ConversationListTypeToken : TypeToken<List<ConversationModel>>()

class MatchListTypeToken : TypeToken<List<MatchModel>>()
