package com.lansaria.location.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.sysinfo.CpuInfoFragment;
import app.sysinfo.DeviceInfoFragment;

import com.google.android.material.tabs.TabLayout;
import com.lansaria.location.R;

public class DeviceInformationActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_information);


        // The tab strip is linked only after the adapter is set, so the tabs are built from the
        // adapter's two pages and the labels getPageTitle gives for them.
        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(sectionsPagerAdapter);
        TabLayout tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * There are two pages, 0 and 1. The count in getCount must stay equal to the cases handled in
     * getItem and getPageTitle.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new DeviceInfoFragment();
                case 1:
                    return new CpuInfoFragment();

            }
            // Any position other than 0 or 1 gets null, so getCount must not report more than 2.
            return null;


        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "DEVICE INFO 1";
                case 1:
                    return "DEVICE INFO 2";


            }
            return null;
        }



    }
}
