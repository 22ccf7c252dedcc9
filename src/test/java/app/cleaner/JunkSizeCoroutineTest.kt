package app.cleaner

import app.format.FormatUtils
import org.junit.Assert.assertEquals
import org.junit.Test

class JunkSizeCoroutineTest {

    @Test
    fun sizeIsSplitIntoNumberAndUnitAtEach1024() {
        assertEquals("1023", JunkSizeCoroutine(1023, JunkSizeCoroutine.SizeType.FORMATTED))
        assertEquals("B", JunkSizeCoroutine(1023, JunkSizeCoroutine.SizeType.UNIT))
        assertEquals("1.50", JunkSizeCoroutine(1536, JunkSizeCoroutine.SizeType.FORMATTED))
        assertEquals("KB", JunkSizeCoroutine(1536, JunkSizeCoroutine.SizeType.UNIT))
        assertEquals("5.00 MB", FormatUtils.formatSize(5L * 1024 * 1024))
    }

    @Test
    fun sizesPastTheLargestUnitStayInTerabytes() {
        assertEquals("2048.00 TB", FormatUtils.formatSize(2048L shl 40))
    }
}
