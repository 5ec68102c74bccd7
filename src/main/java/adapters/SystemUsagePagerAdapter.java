/*
 * Builds the two pager pages on demand from their position. getCount, getItem and getPageTitle
 * have to agree on the same two positions.
 */
package adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.sysinfo.BatteryFragment;
import app.sysinfo.MemoryStorageFragment;

/**
 * The two tabs of SystemUsgeActivity: battery, then memory and storage.
 */
public class SystemUsagePagerAdapter extends FragmentPagerAdapter {

    public SystemUsagePagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gets the memory and storage page, so position 1 and an
        // out-of-range position behave alike.
        if (position == 0) {
            return new BatteryFragment();
        }
        return new MemoryStorageFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "BATTERY" : "MEMORY & STORAGE";
    }
}
