package app.mappers

import app.reducers2.SetErrorReducer
import io.reactivex.functions.Function

/**
 * Maps a screen stream's items: [kind] -1 passes the emitted state change on unchanged; any other
 * kind turns an error into SetErrorReducer(error, kind), the error of that screen's state.
 */
class ResultMapper private constructor(private val kind: Int) : Function<Any, Any> {
    override fun apply(input: Any): Any =
        if (kind < 0) input else SetErrorReducer(input as Throwable, kind)

    companion object {
        @JvmField
        val PASS = ResultMapper(-1)

        @JvmField
        val PROFILE_DIALOG = ResultMapper(10)

        @JvmField
        val USER_PROFILE = ResultMapper(11)

        @JvmField
        val RADAR_USERS = ResultMapper(12)

        @JvmField
        val SETTINGS = ResultMapper(13)

        @JvmField
        val MY_ACCOUNT = ResultMapper(15)

        @JvmField
        val EDIT_TAGS = ResultMapper(18)
    }
}
