/*
 * Function1 callback whose behaviour is fixed at construction by `which`, so one class can serve
 * several observers of QuadaVikActivity. Each branch casts the pushed value to the type it
 * expects: a Boolean toggles the loading view, a list or Boolean only triggers a share-visibility
 * refresh, and any other selector takes a map of media type to count and rewrites the tab titles.
 * A value of the wrong type for its selector fails with ClassCastException. The result is always
 * Unit.
 */
package app.quadavik;


import com.ralravio.datarecovery.azt.R;
import com.ralravio.datarecovery.azt.presentation.quadavik.QuadaVikActivity;

import app.scan.model.MediaType;
import com.google.android.material.tabs.TabLayout;
import views.ViewUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuadaVikCallback implements Function1 {
    /**
     * Selector for invoke: 0 is the loading flag, 1 and 2 refresh share visibility, and every
     * other value takes the tab-count map path.
     */
    public final int which;
    public final QuadaVikActivity activity;

    public QuadaVikCallback(QuadaVikActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        String label;
        Unit unit = Unit.INSTANCE;
        // The selector is read on every call, so one instance always handles the same kind of
        // value.
        switch (this.which) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    ViewUtils.show(activity.getBinding().loadingView);
                    break;
                } else {
                    ViewUtils.hide(activity.getBinding().loadingView);
                    break;
                }
            case 1:
                List list = (List) obj;
                activity.updateShareVisibility();
                break;
            case 2:
                Boolean flag = (Boolean) obj;
                activity.updateShareVisibility();
                break;
            default:
                // The default case receives a map of media type to file count and relabels each
                // tab present in it, for example "Photos (3)". Types missing from the map keep
                // their current label.
                Map map = (Map) obj;
                Iterator it = map.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    MediaType mediaType = (MediaType) entry.getKey();
                    // Ordinals 0 to 3 map straight to tabs 0 to 3, and an ordinal above 3 throws
                    // NoWhenBranchMatchedException. A new MediaType therefore needs a branch here
                    // and in the label ladder below.
                    int ordinal = mediaType.ordinal();
                    int tabIndex = 0;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal == 3) {
                                    tabIndex = 3;
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                            } else {
                                tabIndex = 2;
                            }
                        } else {
                            tabIndex = 1;
                        }
                    }
                    // The same ordinal picks the base label: 0 photos, 1 videos, 2 audios, 3
                    // files, so tab order and label order must stay aligned.
                    int ordinal2 = mediaType.ordinal();
                    if (ordinal2 != 0) {
                        if (ordinal2 != 1) {
                            if (ordinal2 != 2) {
                                if (ordinal2 == 3) {
                                    label = activity.getString(R.string.files);
                                } else {
                                    throw new NoWhenBranchMatchedException();
                                }
                            } else {
                                label = activity.getString(R.string.audios);
                            }
                        } else {
                            label = activity.getString(R.string.videos);
                        }
                    } else {
                        label = activity.getString(R.string.photos);
                    }
                    // getTabAt returns null for an index past the last tab, and that entry is then
                    // skipped instead of failing.
                    TabLayout.Tab tab = activity.getBinding().toolbar.tabLayout.getTabAt(tabIndex);
                    if (tab != null) {
                        tab.setText(label + " (" + entry.getValue() + ")");
                    }
                }
                // Runs even for an empty map, so share visibility is recomputed after every count
                // update.
                activity.updateShareVisibility();
                break;
        }
        return unit;
    }
}
