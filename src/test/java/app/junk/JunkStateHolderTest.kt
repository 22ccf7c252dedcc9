package app.junk

import android.os.Environment
import app.cleaner.ScanPhase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkStateHolderTest {

    @Test
    fun scanFindsJunkByCategoryAndCleanDeletesIt() = runBlocking {
        val root = File(Environment.getExternalStorageDirectory(), "junk-test").apply { mkdirs() }
        val temp = File(root, "a.tmp").apply { writeText("temp") }
        val cache = File(root, "img_cache.dat").apply { writeText("cached") }
        val apk = File(root, "app.apk").apply { writeText("apk!") }
        val residual = File(root, "empty.txt").apply { createNewFile() }
        val emptyDir = File(root, "emptyDir").apply { mkdirs() }
        val kept = File(root, "photo.jpg").apply { writeText("keep me") }

        val holder = JunkStateHolder(Dispatchers.IO) { root }
        holder.loadJunkItems()
        val state = holder.state.value

        assertTrue(state.completed)
        assertEquals(ScanPhase.CleanNow, state.status)
        assertEquals(listOf(temp.path), state.temporaryFilesList.map { it.path })
        assertEquals(listOf(cache.path), state.cacheList.map { it.path })
        assertEquals(listOf(apk.path), state.apkList.map { it.path })
        assertEquals(listOf(residual.path), state.residualList.map { it.path })
        assertEquals(listOf(emptyDir.path), state.emptyFoldersList.map { it.path })
        assertEquals(5, state.allFiles.size)

        val deleted = holder.deleteJunk(state.allFiles)

        assertEquals(4L + 6L + 4L, deleted)
        listOf(temp, cache, apk, residual, emptyDir).forEach { assertFalse(it.path, it.exists()) }
        assertTrue(kept.exists())
    }
}
