package app.mappers

import app.chat.items.BaseMessageItem
import app.events.ItemClickEvent
import io.reactivex.functions.Predicate

/**
 * Lets through only partner messages that carry a file, whose rows open the image viewer.
 */
class ContentItemFilter : Predicate<ItemClickEvent<*, *>> {
    override fun test(event: ItemClickEvent<*, *>): Boolean = (event.item as BaseMessageItem<*>).hasFileUrls()

    companion object {
        @JvmField
        val INSTANCE = ContentItemFilter()
    }
}
