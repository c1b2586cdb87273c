/*
 * Connects the navigation drawer to MainFragment. When an item is tapped, it closes the drawer
 * inside MainFragment's view and then hands the item to that fragment's onOptionsItemSelected, so
 * drawer items and options-menu items go through one handler.
 */
package com.ralvinex.apps.care;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Hands a drawer item to MainFragment's menu handling and closes the drawer.
 */
public class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    private MainFragment mainFragment;

    public NavigationItemListener(MainFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The drawer is looked up again on each tap. getView() is only non-null while
        // MainFragment's view exists.
        DrawerLayout drawerLayout = mainFragment.getView().findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        // The result tells NavigationView whether to show the item as selected.
        return mainFragment.onOptionsItemSelected(item);
    }
}
