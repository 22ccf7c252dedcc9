/*
 * Formats a byte count for the cleaner. unitIndex chooses the unit, number and unit format the two
 * parts from that same index, and the top-level function picks one part by SizeType.
 */
package app.cleaner

import java.util.Locale

/**
 * Size in bytes as the cleaner shows it: the number ("12.34", '.' decimal) and its unit ("MB")
 * apart, in steps of 1024.
 */
object JunkSizeFormat {
    enum class SizeType { FORMATTED, UNIT }

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    /**
     * Divides by 1024 while the value is at least 1024, stopping at TB. For example, 1,572,864
     * bytes becomes 1536 KB and then 1.5 MB, giving index 2. A negative size stays at index 0.
     */
    internal fun unitIndex(size: Long): Int {
        var index = 0
        var value = size.toDouble()
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        return index
    }

    @JvmStatic
    fun number(size: Long): String {
        val index = unitIndex(size)
        val value = size / Math.pow(1024.0, index.toDouble())
        // Bytes print as a plain integer (512 gives "512"), while larger units get two decimals
        // (1,572,864 gives "1.50").
        return if (index == 0) size.toString() else String.format(Locale.US, "%.2f", value)
    }

    @JvmStatic
    fun unit(size: Long): String = units[unitIndex(size)]
}

fun JunkSizeFormat(size: Long, type: JunkSizeFormat.SizeType): String =
    if (type == JunkSizeFormat.SizeType.FORMATTED) JunkSizeFormat.number(size) else JunkSizeFormat.unit(size)
