/*
 * Callback that forwards each received position to the fragment's updateCounter method.
 */
package app.tags.edit

import de.selreria.app.presentation.home.tags.editTags.EditTagsDialogFragment

class EditTagsIndexHandler(
    val fragment: EditTagsDialogFragment
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        fragment.updateCounter(position)
    }

}
