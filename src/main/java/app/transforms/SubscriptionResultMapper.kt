package app.transforms

import app.reducers.ClearFlagReducer
import io.reactivex.functions.Function

/**
 * Once the subscription was used for the chat partner, the chat's loader is hidden.
 */
class SubscriptionResultMapper : Function<Boolean, ClearFlagReducer> {
    override fun apply(used: Boolean): ClearFlagReducer = ClearFlagReducer()

    companion object {
        @JvmField
        val INSTANCE = SubscriptionResultMapper()
    }
}
