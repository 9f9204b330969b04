/*
 * Navigation arguments for the tag editing dialog: one tag-category JSON string, written to and
 * read from a Bundle under the key TagCategoryJson.
 */
package app.tags.edit

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditTagsDialogFragmentArgs constructor(
    val tagCategoryJson: String
) : NavArgs {

    override fun toString(): String =
        "EditTagsDialogFragmentArgs(TagCategoryJson=$tagCategoryJson)"

    fun toBundle(): Bundle = Bundle().apply { putString("TagCategoryJson", tagCategoryJson) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):
                EditTagsDialogFragmentArgs {
            bundle.setClassLoader(EditTagsDialogFragmentArgs::class.java.classLoader)
            // fromBundle throws IllegalArgumentException both when the key is absent and when it
            // maps to null, so a returned instance always holds a non-null string.
            if (bundle.containsKey("TagCategoryJson")) {
                val tagCategoryJson = bundle.getString("TagCategoryJson")
                    ?: throw IllegalArgumentException("Argument \"TagCategoryJson\" is marked as non-null but was passed a null value.")
                return EditTagsDialogFragmentArgs(tagCategoryJson)
            }
            throw IllegalArgumentException("Required argument \"TagCategoryJson\" is missing and does not have an android:defaultValue")
        }
    }
}
