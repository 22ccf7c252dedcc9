/*
 * Walks a file or directory tree depth-first and sorts each entry into one junk category in the
 * shared state held by junkStore. Each regular file is reported through pathCallback, then tested
 * in a fixed order: zero length, temporary extensions, "cache" in the name, then .apk. The first
 * match wins, and a file matching none is left out. A directory that lists no children, including
 * one listFiles cannot read, counts as an empty folder; otherwise each child is reported and
 * cleaned recursively on junkStore's dispatcher.
 */
package app.junk

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import java.io.File

object FileCleanWorker {
    suspend fun clean(
        file: File,
        pathCallback: (String) -> Unit,
        junkStore: JunkStateHolder
    ) {
        if (file.isFile) {
            pathCallback.invoke(file.path)


            //Empty file
            if (file.length() == 0L) {
                junkStore.mutableState.update {
                    it.copy(
                        residualList = it.residualList + junkStore.toJunkEntry(file)
                    )
                }
                return
            }

            // A zero-length file never reaches this check, so an empty "x.tmp" is filed as
            // residual, not temporary.
            if (file.name.endsWith(".tmp") ||
                file.name.endsWith(".hprof") ||
                file.name.endsWith(".log") ||
                file.name.endsWith(".xlog") ||
                file.name.endsWith(".chck") ||
                file.name.endsWith(".nomedia")
            ) {
                junkStore.mutableState.update {
                    it.copy(
                        temporaryFilesList = it.temporaryFilesList + junkStore.toJunkEntry(file)
                    )
                }
                return
            }

            // The match can fall anywhere in the name and is case-sensitive, so "mycache.dat"
            // counts but "Cache.dat" does not.
            if (file.name.contains("cache")) {
                junkStore.mutableState.update {
                    it.copy(
                        cacheList = it.cacheList + junkStore.toJunkEntry(file)
                    )
                }
                return
            }

            if (file.name.endsWith(".apk")) {
                junkStore.mutableState.update {
                    it.copy(
                        apkList = it.apkList + junkStore.toJunkEntry(file)
                    )
                }
            }

        } else {
            val childFiles = file.listFiles()?.toList() ?: emptyList()

            //Folder has no children or can't be listed
            if (childFiles.isEmpty()) {
                junkStore.mutableState.update {
                    it.copy(
                        emptyFoldersList = it.emptyFoldersList + junkStore.toJunkEntry(file)
                    )
                }
                return
            }

            //Folder contains files
            for (childFile in childFiles) {
                pathCallback.invoke(childFile.path)
                // Each child is awaited before the next starts, so the walk stays sequential
                // despite the dispatcher switch.
                withContext(junkStore.dispatcher) {
                    clean(childFile, pathCallback, junkStore)
                }
            }
        }
    }
}
