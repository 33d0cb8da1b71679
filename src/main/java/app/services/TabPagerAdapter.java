/*
 * Supplies fragments to a view pager by looking them up in the given FragmentManager, using the
 * page position as the fragment id.
 */
package app.services;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public class TabPagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 asks for the fragment registered under id 0; if none is found, the null check
        // throws.
        Fragment fragment = this.fragmentManager.findFragmentById(position);
        Intrinsics.checkNotNull(fragment);
        return fragment;
    }

    public String getPageTitle2(int position) {
        return null;
    }

    @Override
    public int getCount() {
        // Reporting zero pages means the pager requests no items.
        return 0;
    }
}
