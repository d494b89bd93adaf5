/*
 * Reads the saved night-mode and language preferences and applies them before the activity builds
 * its views. It then swaps one fragment into the main container for each bottom navigation item,
 * starting on the map.
 */
package com.lsc.app;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;

import app.historic.HistoricFragment;
import app.historic.InfoFragment;
import app.historic.MapFragment;
import app.historic.MarksFragment;
import app.historic.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Locale;

/** Start screen: applies the saved theme and language, then shows one screen per bottom tab. */
public final class MainActivity extends x0.t_2 {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 1 follows the system, 2 dark, 3 light, as the settings screen saves it.
        int theme = getSharedPreferences("theme", MODE_PRIVATE).getInt("themeColor", 1);
        // Any stored value other than 2 or 3 follows the system.
        getDelegate().setLocalNightMode(theme == 2 ? AppCompatDelegate.MODE_NIGHT_YES
                : theme == 3 ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        Configuration config = getResources().getConfiguration();
        // With no saved language, "es" is used.
        config.setLocale(new Locale(getSharedPreferences("lang", MODE_PRIVATE).getString("app_lang", "es")));
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        // Both settings are set before super.onCreate and setContentView, so the first inflation
        // already uses them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BottomNavigationView nav = findViewById(R.id.bottomNav);
        nav.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            // Any other id, the map item included, yields a MapFragment, and each selection
            // creates a fresh one.
            Fragment screen = id == R.id.nav_historic ? new HistoricFragment()
                    : id == R.id.nav_marks ? new MarksFragment()
                    : id == R.id.nav_settings ? new SettingsFragment()
                    : id == R.id.nav_info ? new InfoFragment()
                    : new MapFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.mainFragmentContainer, screen).commit();
            return true;
        });
        // On recreation the fragment manager restores the screen that was shown, so the map is
        // selected only on first creation. Selecting it runs the listener above.
        if (savedInstanceState == null) {
            nav.setSelectedItemId(R.id.nav_map);
        }
    }
}
