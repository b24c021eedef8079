/*
 * Hosts every screen in R.id.container_body: HomeFragment at first start, then whatever drawer
 * entry is tapped. FragmentDrawer calls onDrawerItemSelected with the tapped position, which picks
 * a fragment, logs a Screens event with the entry's label, swaps the fragment in with slide
 * animations on the back stack, and closes the drawer. The action bar's home button is the
 * drawer's only opener here.
 */
package com.lanbeza.patientguidance.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;

import com.lanbeza.patientguidance.FragmentDrawer;
import com.lanbeza.patientguidance.HomeFragment;
import com.lanbeza.patientguidance.MyApplication;
import com.lanbeza.patientguidance.R;
import com.lanbeza.patientguidance.ReferenceFragment;
import com.lanbeza.patientguidance.VideoListFragment;
import com.lanbeza.patientguidance.aboutUs.FragmentAboutUsMain;

/**
 * The launcher screen: HomeFragment in R.id.container_body, and a navigation drawer that the action bar's home
 * button opens. A drawer entry opens its screen the way HomeFragment opens a topic.
 */
public class MainActivity extends FragmentActivity implements FragmentDrawer.FragmentDrawerListener {
    public static int lastSelection;
    private DrawerLayout drawerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.drawer_layout);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Only on a fresh start: after re-creation the fragment manager restores the shown
        // fragment itself, and replacing it would discard that screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, new HomeFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            drawerLayout.openDrawer(Gravity.START);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDrawerItemSelected(int position) {
        Fragment fragment;
        // Positions follow nav_drawer_labels: 0 Home, 1 Videos, 2 References; 3 and anything
        // higher open About Us.
        switch (position) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new VideoListFragment();
                break;
            case 2:
                fragment = new ReferenceFragment();
                break;
            default:
                fragment = new FragmentAboutUsMain();
                break;
        }
        // The action comes from the same array the drawer lists, so tapping position 3 logs
        // category Screens, action About Us and an empty label.
        MyApplication.getInstance().trackEvent("Screens", getResources().getStringArray(R.array.nav_drawer_labels)[position], "");
        // The same pair of animations serves entering and popping; addToBackStack lets back return
        // to the previous screen instead of leaving the activity.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up, R.anim.slide_in_up, R.anim.slide_out_up)
                .replace(R.id.container_body, fragment)
                .addToBackStack(null)
                .commit();
        // Closed here because a tap in FragmentDrawer does not close the drawer by itself.
        drawerLayout.closeDrawer(Gravity.START);
    }
}
