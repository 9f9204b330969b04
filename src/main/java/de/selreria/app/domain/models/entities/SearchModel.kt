/*
 * Holds the filter criteria for a user search and moves them across two boundaries. toMatchingJson
 * turns them into a map keyed by the Gson serialized names. writeToParcel and CREATOR pack and
 * unpack them for Android parcels. The parcel format is purely positional, so the write order in
 * writeToParcel and the read order in createFromParcel must stay identical field by field. Any
 * field added, removed or reordered in one must change in the other.
 */
package de.selreria.app.domain.models.entities

import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import de.selreria.app.domain.models.dataModels.PlaceDataModel

data class SearchModel(
    @SerializedName("search_from_age") val ageFrom: Int? = null,
    @SerializedName("search_to_age") val ageTo: Int? = null,
    @SerializedName("search_gender") val gender: Int? = null,
    @SerializedName("search_radius") val radius: Int? = null,
    @SerializedName("search_place_name") val placeName: String? = null,
    @SerializedName("search_latitude") val latitude: Double? = null,
    @SerializedName("search_longitude") val longitude: Double? = null,
    @SerializedName("use_advanced_search_location_and_radius") val enableLocationAndRadius: Boolean = false,
    @SerializedName("use_advanced_search_tags") val enableTags: Boolean = false,
    @SerializedName("tag_ids") val tagIds: List<Int> = emptyList(),
    val skip: Int? = null,
    val take: Int? = null,
) : Parcelable {

    /**
     * Missing coordinates fall back to 0.0, so a model with no latitude or longitude still returns
     * a Location, placed at 0,0 rather than null.
     */
    fun getLocation(): Location {
        val loc = Location("user search point")
        loc.latitude = latitude ?: 0.0
        loc.longitude = longitude ?: 0.0
        return loc
    }

    /**
     * Yields a place only when the name and both coordinates are present. If any one is null the
     * result is null, and the second constructor argument is always passed as null.
     */
    fun getPlace(): PlaceDataModel? {
        return if (placeName == null || latitude == null || longitude == null) {
            null
        } else {
            PlaceDataModel(placeName, null, latitude, longitude)
        }
    }

    /**
     * Only age bounds and gender count as a set value. Radius, place, location and tag filters
     * alone leave this false.
     */
    fun hasValue() = ageFrom != null || ageTo != null || gender != null

    /**
     * Mixes all twelve constructor properties with the usual 31 multiplier, with each null
     * counting as 0. It therefore agrees with the generated data-class equals, which compares the
     * same properties.
     */
    override fun hashCode(): Int {
        var result = 1
        result = 31 * result + (ageFrom?.hashCode() ?: 0)
        result = 31 * result + (ageTo?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (radius?.hashCode() ?: 0)
        result = 31 * result + (placeName?.hashCode() ?: 0)
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + enableLocationAndRadius.hashCode()
        result = 31 * result + enableTags.hashCode()
        result = 31 * result + tagIds.hashCode()
        result = 31 * result + (skip?.hashCode() ?: 0)
        result = 31 * result + (take?.hashCode() ?: 0)
        return result
    }

    /**
     * Gson leaves out null properties by default, so unset filters are absent from the map instead
     * of mapped to null. Numbers read back into a Map<String, Any> arrive as Double, for example
     * ageFrom 18 becomes 18.0. skip and take have no serialized name, so their keys are the
     * property names themselves.
     */
    fun toMatchingJson(): Map<String, Any> {
        val gson = Gson()
        // Round-trip through JSON to get the serialized field names as map keys
        val json: Map<String, Any> = gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, Any>>() {}.type)
        return json.toMutableMap()
    }

    override fun describeContents(): Int = 0

    /**
     * Each nullable number is written as a presence flag followed by the value only when present.
     * For example, ageFrom 18 writes 1 then 18, while a null ageFrom writes just 0.
     */
    override fun writeToParcel(writeTo: Parcel, flags: Int) {
        if (ageFrom == null) {
            writeTo.writeInt(0)
        } else {
            writeTo.writeInt(1)
            writeTo.writeInt(ageFrom)
        }

        if (ageTo == null) {
            writeTo.writeInt(0)
        } else {
            writeTo.writeInt(1)
            writeTo.writeInt(ageTo)
        }

        if (gender == null) {
            writeTo.writeInt(0)
        } else {
            writeTo.writeInt(1)
            writeTo.writeInt(gender)
        }

        if (radius == null) {
            writeTo.writeInt(0)
        } else {
            writeTo.writeInt(1)
            writeTo.writeInt(radius)
        }

        // No presence flag is needed here, because writeString accepts null and readString returns
        // it.
        writeTo.writeString(placeName)

        if (latitude == null) {
            writeTo.writeInt(0)
        } else {
            writeTo.writeInt(1)
            writeTo.writeDouble(latitude)
        }

        if (longitude == null) {
            writeTo.writeInt(0)
        } else {
            writeTo.writeInt(1)
            writeTo.writeDouble(longitude)
        }

        writeTo.writeInt(if (enableLocationAndRadius) 1 else 0)
        writeTo.writeInt(if (enableTags) 1 else 0)
        // The tag list is written as a count followed by that many ids, for example [4, 9] writes
        // 2, 4, 9.
        writeTo.writeInt(tagIds.size)
        for (tagId in tagIds) {
            writeTo.writeInt(tagId)
        }

        if (skip == null) {
            writeTo.writeInt(0)
        } else {
            writeTo.writeInt(1)
            writeTo.writeInt(skip)
        }

        if (take == null) {
            writeTo.writeInt(0)
        } else {
            writeTo.writeInt(1)
            writeTo.writeInt(take)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchModel> = object : Parcelable.Creator<SearchModel> {
            override fun createFromParcel(source: Parcel): SearchModel {
                // Each read takes the flag first and the value only if the flag is non-zero,
                // mirroring the writes. Reading in any other order misaligns every later field.
                val ageFrom = if (source.readInt() == 0) null else source.readInt()
                val ageTo = if (source.readInt() == 0) null else source.readInt()
                val gender = if (source.readInt() == 0) null else source.readInt()
                val radius = if (source.readInt() == 0) null else source.readInt()

                val placeName = source.readString()
                val latitude = if (source.readInt() == 0) null else source.readDouble()
                val longitude = if (source.readInt() == 0) null else source.readDouble()
                val enableLocationAndRadius = source.readInt() != 0
                val enableTags = source.readInt() != 0

                // The count read here decides how many ints are consumed before skip and take are
                // read.
                val sizeTagIds = source.readInt()
                val tagIds = mutableListOf<Int>()
                repeat(sizeTagIds) {
                    tagIds.add(source.readInt())
                }

                val skip = if (source.readInt() == 0) null else source.readInt()
                val take = if (source.readInt() == 0) null else source.readInt()

                return SearchModel(
                    ageFrom, ageTo, gender, radius, placeName, latitude, longitude,
                    enableLocationAndRadius, enableTags, tagIds, skip, take
                )
            }

            // Required by the Parcelable contract, this creates an array of the given size filled
            // with nulls.
            override fun newArray(size: Int): Array<SearchModel?> = arrayOfNulls(size)
        }
    }
}
