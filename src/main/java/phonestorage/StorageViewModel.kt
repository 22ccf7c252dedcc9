package phonestorage

import android.content.Context
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.storage.MediaStorage
import app.storage.StorageInfo

/**
 * The storage overview: the phone's total, used and free bytes, and what photos, videos, audio and
 * other files take of it (from MediaStore).
 */
class StorageViewModel(private val context: Context) : ViewModel() {
    private val mutableStorageInfo = MutableLiveData<StorageInfo>()
    private val mutableLoadingState = MutableLiveData<MediaStorage>()

    @JvmField
    val storageInfo: LiveData<StorageInfo> = mutableStorageInfo

    @JvmField
    val loadingState: LiveData<MediaStorage> = mutableLoadingState

    /** Reads both figures and posts them (callable from a background thread). */
    fun loadStorage() {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.blockCountLong * stat.blockSizeLong
        val free = stat.availableBlocksLong * stat.blockSizeLong
        mutableStorageInfo.postValue(StorageInfo(total, total - free, free))

        val images = sizeAndCount(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null)
        val videos = sizeAndCount(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null)
        val audios = sizeAndCount(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null)
        val files = sizeAndCount(
            MediaStore.Files.getContentUri("external"),
            MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_NONE
        )
        mutableLoadingState.postValue(
            MediaStorage(
                images.first, videos.first, audios.first, files.first,
                images.second, videos.second, audios.second, files.second
            )
        )
    }

    /** Sum of the SIZE column and the row count of a MediaStore table; 0 and 0 if unreadable. */
    private fun sizeAndCount(uri: Uri, selection: String?): Pair<Long, Int> {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.SIZE), selection, null, null)
                ?.use { cursor ->
                    var bytes = 0L
                    while (cursor.moveToNext()) {
                        bytes += cursor.getLong(0)
                    }
                    Pair(bytes, cursor.count)
                } ?: Pair(0L, 0)
        } catch (e: Exception) {
            Pair(0L, 0)
        }
    }
}
