/*
 * Robolectric tests that launch MainActivity and check which fragment fills mainFragmentContainer
 * as bottom-navigation items are selected. They also check how SharedPreferences written before
 * launch change the screens. Preferences are committed before buildActivity so that setup already
 * sees them. shown idles the main looper before the lookup, and select returns the activity so the
 * two nest as shown(select(...)).
 */
package com.lsc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.historic.HistoricFragment;
import app.historic.InfoFragment;
import app.historic.MapFragment;
import app.historic.MarksFragment;
import app.historic.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The start: MainActivity, its screens, and the saved theme and language. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    static Fragment shown(MainActivity activity) {
        // Run posted main-thread work first, so a fragment switch started by a selection has been
        // applied before the lookup.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    static MainActivity select(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(item);
        return activity;
    }

    @Test
    public void startsOnTheMapScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(activity) instanceof MapFragment);
        assertTrue(shown(activity).getView().findViewById(R.id.mapContainer) != null);
    }

    @Test
    public void eachItemShowsItsScreen() {
        Context context = RuntimeEnvironment.getApplication();
        // With themeColor 3 and no lang preference saved, the settings screen is expected to check
        // themeLight and langSpanish, and the info screen to show Spanish text.
        context.getSharedPreferences("theme", 0).edit().putInt("themeColor", 3).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(shown(select(activity, R.id.nav_historic)) instanceof HistoricFragment);
        assertTrue(shown(activity).getView().findViewById(R.id.historicRecycler) instanceof RecyclerView);
        assertTrue(shown(select(activity, R.id.nav_marks)) instanceof MarksFragment);
        assertTrue(shown(activity).getView().findViewById(R.id.recyclerMarks) instanceof RecyclerView);

        Fragment settings = shown(select(activity, R.id.nav_settings));
        assertTrue(settings instanceof SettingsFragment);
        assertTrue(((RadioButton) settings.getView().findViewById(R.id.langSpanish)).isChecked());
        assertTrue(((RadioButton) settings.getView().findViewById(R.id.themeLight)).isChecked());

        Fragment info = shown(select(activity, R.id.nav_info));
        assertTrue(info instanceof InfoFragment);
        assertEquals("Versión: 2.1", ((TextView) info.getView().findViewById(R.id.txtVersion)).getText().toString());

        // Selecting the map item again brings back a MapFragment after the other four screens.
        assertTrue(shown(select(activity, R.id.nav_map)) instanceof MapFragment);
    }

    @Test
    public void savedThemeAndLanguageApplyAfterRestart() {
        Context context = RuntimeEnvironment.getApplication();
        // themeColor 2 is expected to put the activity in night mode, seen both in the delegate's
        // local mode and in the configuration's uiMode.
        context.getSharedPreferences("theme", 0).edit().putInt("themeColor", 2).commit();
        context.getSharedPreferences("lang", 0).edit().putString("app_lang", "en").commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.getDelegate().getLocalNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES,
                activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        Fragment info = shown(select(activity, R.id.nav_info));
        // app_lang en gives the English version text instead of the Spanish one from the previous
        // test.
        assertEquals("Version: 2.1", ((TextView) info.getView().findViewById(R.id.txtVersion)).getText().toString());
    }
}
