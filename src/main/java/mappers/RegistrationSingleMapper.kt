package mappers

import io.reactivex.functions.BiFunction

object RegistrationSingleMapper {
    /** True only when both inputs are true (user name valid and terms accepted). */
    @JvmField
    val TRUE_MAPPER = BiFunction<Boolean, Boolean, Boolean> { first, second -> first && second }
}
