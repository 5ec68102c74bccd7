/*
 * Shows system usage as tabbed pages: a pager adapter built with this activity's fragment manager
 * feeds a ViewPager, and the TabLayout takes its tabs from that pager.
 */
package com.lansaria.location.activities;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lansaria.location.R;

import adapters.SystemUsagePagerAdapter;

import androidx.appcompat.app.AppCompatActivity;

public class SystemUsgeActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_usge);

        SystemUsagePagerAdapter adapter = new SystemUsagePagerAdapter(this,getSupportFragmentManager());
        ViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps the selected
        // tab and the shown page in step.
        tabLayout.setupWithViewPager(viewPager);

    }
}
