/*
 * Checks how sizes are split into a number and a unit in steps of 1024.
 */
package app.cleaner

import app.format.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class JunkSizeFormatTest {

    @Test
    fun sizeIsSplitIntoNumberAndUnitAtEach1024() {
        // 1023 stays in bytes; 1536 is 1.5 times 1024, so it reads 1.50 KB.
        assertEquals("1023", JunkSizeFormat(1023, JunkSizeFormat.SizeType.FORMATTED))
        assertEquals("B", JunkSizeFormat(1023, JunkSizeFormat.SizeType.UNIT))
        assertEquals("1.50", JunkSizeFormat(1536, JunkSizeFormat.SizeType.FORMATTED))
        assertEquals("KB", JunkSizeFormat(1536, JunkSizeFormat.SizeType.UNIT))
        assertEquals("5.00 MB", FormatUtils.formatSize(5L * 1024 * 1024))
    }

    @Test
    fun sizesPastTheLargestUnitStayInTerabytes() {
        // 2048 shifted left by 40 is 2048 terabytes; with no larger unit, the number grows
        // instead.
        assertEquals("2048.00 TB", FormatUtils.formatSize(2048L shl 40))
    }
}
