package format

/**
 * Number texts shown to the user.
 */
object NumberFormats {

    /** A price amount with two decimals in the default locale: 1.99f gives "1.99" (or "1,99"). */
    @JvmStatic
    fun formatAmount(amount: Float): String = String.format("%.2f", amount)
}
