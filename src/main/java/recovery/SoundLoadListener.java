/*
 * Receives SoundPool load-complete callbacks and takes no action, whatever the status.
 */
package recovery;

import android.media.SoundPool;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
   @Override
   public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
   }
}
