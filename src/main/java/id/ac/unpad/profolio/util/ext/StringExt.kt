package id.ac.unpad.profolio.util.ext

import android.util.Patterns
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

fun String.isEmailValid(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** Has an upper-case letter, a lower-case letter, a digit and a symbol. */
fun String.isValidPassword(): Boolean =
    Regex("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[^a-zA-Z0-9]).*$").matches(this)

/**
 * An amount of rupiah with Indonesian grouping, without the "Rp" (the texts around it carry it):
 * 1500000.0 gives "1.500.000". [withoutDecimal] drops the sen, else two are shown after a comma.
 * Null is "0".
 */
fun convertToRupiah(value: Double?, withoutDecimal: Boolean): String {
    val symbols = DecimalFormatSymbols()
    symbols.groupingSeparator = '.'
    symbols.decimalSeparator = ','
    return DecimalFormat(if (withoutDecimal) "#,##0" else "#,##0.00", symbols).format(value ?: 0.0)
}

/** [progress] as a whole percentage of [target]; 0 when there is no target. */
fun calculateProgressInPercent(progress: Double, target: Double): Int =
    if (target <= 0.0) 0 else (progress / target * 100).toInt()
