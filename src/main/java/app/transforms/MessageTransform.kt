/*
 * One class serves as both an RxJava mapper and predicate, with kind choosing what apply does:
 * fresh message uuids, pass-through, a non-empty-text check, an empty list, or turning a Throwable
 * into an error through ErrorFactory with a per-kind code. The companion holds one shared instance
 * per kind. test only casts the apply result, so only the kind 3 instance works as a predicate;
 * the others throw ClassCastException there.
 */
package app.transforms

import de.selreria.app.domain.models.entities.MessageModel
import io.reactivex.functions.Function as Mapper
import app.mappers.ErrorFactory
import io.reactivex.functions.Predicate as Transform
import java.util.UUID

class MessageTransform(@JvmField val kind: Int) : Transform<Any>, Mapper<Any, Any> {

    override fun apply(input: Any): Any {
        return when (kind) {
            // Each call assigns every message a new random uuid, so repeated calls never produce the
            // same uuids.
            1 -> (input as List<MessageModel>).map { it.copy(uuid = UUID.randomUUID().toString()) }
            2 -> input
            // Example: "" gives false and "hi" gives true; a non-String input throws
            // ClassCastException.
            3 -> (input as String).length > 0
            // The input is ignored.
            4 -> emptyList<Any>()
            5 -> {
                val e = input as Throwable
                ErrorFactory.create(e, "it", e, 7)
            }
            6 -> {
                val e = input as Throwable
                ErrorFactory.create(e, "it", e, 11)
            }
            7 -> {
                val e = input as Throwable
                ErrorFactory.create(e, "it", e, 13)
            }
            8 -> {
                val e = input as Throwable
                ErrorFactory.create(e, "it", e, 15)
            }
            9 -> {
                val e = input as Throwable
                ErrorFactory.create(e, "it", e, 18)
            }
            else -> {
                val e = input as Throwable
                ErrorFactory.create(e, "it", e, 21)
            }
        }
    }

    /** Kind 3 as a filter: a non-empty text passes. */
    override fun test(input: Any): Boolean = apply(input) as Boolean

    companion object {
        @JvmField
        val COPY_MESSAGES = MessageTransform(1)

        @JvmField
        val UNWRAP_RESULT = MessageTransform(2)

        @JvmField
        val IS_NON_EMPTY = MessageTransform(3)

        @JvmField
        val EMIT_EMPTY = MessageTransform(4)

        @JvmField
        val ERROR_STEP_5 = MessageTransform(5)

        @JvmField
        val ERROR_STEP_6 = MessageTransform(6)

        @JvmField
        val ERROR_STEP_7 = MessageTransform(7)

        @JvmField
        val ERROR_STEP_8 = MessageTransform(8)

        @JvmField
        val ERROR_STEP_9 = MessageTransform(9)

        /**
         * Kind 10 has no case of its own and takes the else branch.
         */
        @JvmField
        val ERROR_STEP_10 = MessageTransform(10)
    }
}
