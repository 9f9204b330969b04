package combiners

import io.reactivex.functions.Function4

object SortOrders {
    /** The e-mail registration form is valid when user name, e-mail, passwords and terms all are. */
    @JvmField
    val FORM_VALID = Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { userName, email, passwords, terms ->
        userName && email && passwords && terms
    }
}
