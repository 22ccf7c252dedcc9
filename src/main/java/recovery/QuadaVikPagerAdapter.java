/*
 * Supplies ViewPager2 with one fragment per tab position. Photo and video share one fragment type,
 * parameterised by media type, while audio and other files each have their own fragment.
 */
package recovery;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.media.selection.AudioRecoveryFragment;
import app.media.selection.ImageRecoveryFragment;
import app.media.selection.OtherRecoveryFragment;
import app.scan.model.MediaType;

/**
 * The four tabs of the recovered-files screen, in the order of MediaType: photos, videos, audio,
 * other files.
 */
public final class QuadaVikPagerAdapter extends FragmentStateAdapter {

    public QuadaVikPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public final int getItemCount() {
        // Must match the cases handled in createFragment.
        return 4;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return ImageRecoveryFragment.newInstance(MediaType.PHOTO);
            case 1:
                return ImageRecoveryFragment.newInstance(MediaType.VIDEO);
            case 2:
                return new AudioRecoveryFragment();
            // Position 3, and any position past it, gives the other-files tab.
            default:
                return new OtherRecoveryFragment();
        }
    }
}
