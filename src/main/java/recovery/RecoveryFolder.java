/*
 * Fixes the folder path for recovered files: an IRecovery folder inside the public Downloads
 * directory, resolved once when the class loads.
 */
package recovery;

import android.os.Environment;

import java.io.File;

public abstract class RecoveryFolder {
   public static final String recoveryPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + "IRecovery";
}
