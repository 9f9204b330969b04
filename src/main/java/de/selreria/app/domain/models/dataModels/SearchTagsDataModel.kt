/*
 * Holds integer tag ids and parcels them as a count followed by each id, letting the creator read
 * back exactly that many ints.
 */
package de.selreria.app.domain.models.dataModels

import android.os.Parcel
import android.os.Parcelable

data class SearchTagsDataModel(
  val tags: List<Int> = emptyList()
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The size goes first because createFromParcel reads it to know how many ints follow, e.g.
    // tags [4, 9] write 2, 4, 9.
    parcel.writeInt(tags.size)
    tags.forEach {
      parcel.writeInt(it)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<SearchTagsDataModel> {
    override fun createFromParcel(parcel: Parcel): SearchTagsDataModel {
      val size = parcel.readInt()
      val tags = ArrayList<Int>(size)
      for (i in 0 until size)
        tags.add(parcel.readInt())
      return SearchTagsDataModel(tags)
    }

    override fun newArray(size: Int): Array<SearchTagsDataModel?> {
      return arrayOfNulls(size)
    }
  }
}
