package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * TabSelector over a TabLayout: select(i) selects the tab at i, if there is one.
 */
public final class TabSelectorImpl implements TabSelector {
    public final TabLayout tabLayout;

    public TabSelectorImpl(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public final void select(int index) {
        TabLayout.Tab tab = this.tabLayout.getTabAt(index);
        // getTabAt gives null for an index out of range, so such a call does nothing.
        if (tab != null) {
            tab.select();
        }
    }
}
