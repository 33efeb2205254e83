// Stand-in for DuoNavigationDrawer (not served by any registry): the toolbar's navigation button
// opens and closes the drawer.
package nl.psdcompany.duonavigationdrawer.widgets;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import nl.psdcompany.duonavigationdrawer.views.DuoDrawerLayout;

public class DuoDrawerToggle implements DrawerLayout.DrawerListener {

    public DuoDrawerToggle(Activity activity, DuoDrawerLayout drawerLayout, Toolbar toolbar, int openDescription, int closeDescription) {
        toolbar.setNavigationContentDescription(openDescription);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.isDrawerOpen()) drawerLayout.closeDrawer();
            else drawerLayout.openDrawer();
        });
    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
