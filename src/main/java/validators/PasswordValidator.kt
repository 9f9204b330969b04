package validators

import io.reactivex.functions.BiFunction

object PasswordValidator {
    /** The password pair is valid when the password is valid and the confirmation matches it. */
    @JvmField
    val MATCH = BiFunction<Boolean, Boolean, Boolean> { password, confirmation -> password && confirmation }
}
