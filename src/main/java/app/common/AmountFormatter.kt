/*
 * Converts an amount in cents, given as text, to yuan text with two decimals.
 */
package app.common

import java.math.BigDecimal
import java.util.regex.Pattern

object AmountFormatter {
    fun centsToYuan(cents: String?): String? {
        // "12345" gives 123.45, and "1.5" gives 0.02 by half-up rounding; null, negative or
        // non-numeric text gives "0.00".
        return if (cents == null || !Pattern.matches("\\d+\\.?\\d*|\\.\\d+", cents)) {
            "0.00"
        } else BigDecimal(cents!!).divide(BigDecimal("100")).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
    }
}
