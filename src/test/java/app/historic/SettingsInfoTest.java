/*
 * Robolectric tests for the settings and info screens. Each test opens MainActivity, selects a
 * bottom tab and presses buttons. It then checks stored preferences, stored history and the text
 * or night mode of the activity that follows. Language and theme choices on the settings screen
 * finish the activity and start a new one, which clickAndRestart builds from the started intent.
 * The info screen's theme buttons instead replace the instance held by the same controller.
 */
package app.historic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lsc.app.MainActivity;
import com.lsc.app.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Settings and info screens: clear history, language, theme, links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsInfoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static MainActivity open(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(item);
        // Lets the tab's fragment transaction commit before views are looked up.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** Clicks the view; the activity finishes and starts the one returned. */
    private static MainActivity clickAndRestart(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The new activity runs onCreate again, so it applies whatever language and theme were
        // just saved.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void clearHistoryAsksFirstAndKeepsMarks() {
        // The raw lists are compared with equals against what storage loads back, so the
        // measurement and the mark must round-trip unchanged.
        List currents = new ArrayList();
        currents.add(new CurrentMeasurement(new LatLng(1, 2), new LatLng(1.1, 2), 1.5, 0, 60, 10L, false));
        HistoricStorage.saveCurrents(context, currents);
        List marks = new ArrayList();
        marks.add(new Mark(1L, "Boya", MarkType.MARK, new LatLng(1, 2), 5L));
        HistoricStorage.saveMarks(context, marks);
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_settings);

        activity.findViewById(R.id.btnClearHistory).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Cancel leaves the history as saved.
        assertEquals(currents, HistoricStorage.loadCurrents(context));

        activity.findViewById(R.id.btnClearHistory).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(new ArrayList(), HistoricStorage.loadCurrents(context));
        // Clearing empties only the measurements; the marks survive.
        assertEquals(marks, HistoricStorage.loadMarks(context));
        assertEquals("Historial borrado", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void languagePickerSavesAndRestartsInThatLanguage() {
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_settings);
        MainActivity english = open(clickAndRestart(activity, R.id.langEnglish), R.id.nav_settings);
        // The choice is stored under app_lang in the lang preferences, the key MainActivity reads
        // at start.
        assertEquals("en", context.getSharedPreferences("lang", 0).getString("app_lang", null));
        assertEquals("Clear history", text(english, R.id.btnClearHistory));

        MainActivity spanish = open(clickAndRestart(english, R.id.langSpanish), R.id.nav_settings);
        assertEquals("es", context.getSharedPreferences("lang", 0).getString("app_lang", null));
        assertEquals("Borrar historial", text(spanish, R.id.btnClearHistory));
    }

    @Test
    public void themePickerSavesAndRestartsInThatNightMode() {
        // Each row holds the button id, the stored themeColor and the night mode MainActivity
        // should derive. The system choice comes last and restores the default 1.
        int[][] choices = {
            {R.id.themeDark, 2, AppCompatDelegate.MODE_NIGHT_YES},
            {R.id.themeLight, 3, AppCompatDelegate.MODE_NIGHT_NO},
            {R.id.themeSystem, 1, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM},
        };
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int[] choice : choices) {
            activity = clickAndRestart(open(activity, R.id.nav_settings), choice[0]);
            // The default is 0 so that a missing key cannot pass as 1.
            assertEquals(choice[1], context.getSharedPreferences("theme", 0).getInt("themeColor", 0));
            // The activity returned by clickAndRestart carries the mode set in its own onCreate.
            assertEquals(choice[2], activity.getDelegate().getLocalNightMode());
        }
    }

    @Test
    public void infoShowsVersionAndOpensItsPages() {
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_info);
        assertEquals("Versión: 2.1", text(activity, R.id.txtVersion));
        int[] links = {R.id.txtWeb, R.id.txtAbout};
        String[] urls = {"https://app-docs.example/", "https://app-docs.example/about.html"};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            // Links start ACTION_VIEW intents, read from the application's started-activity queue.
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(urls[i], view.getDataString());
        }
    }

    @Test
    public void infoButtonsSetLanguageAndTheme() {
        MainActivity activity = open(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.nav_info);
        MainActivity english = open(clickAndRestart(activity, R.id.btnLangEnglish), R.id.nav_info);
        // The info screen's language buttons restart the activity the same way the settings ones
        // do.
        assertEquals("Version: 2.1", text(english, R.id.txtVersion));
        MainActivity spanish = open(clickAndRestart(english, R.id.btnLangSpanish), R.id.nav_info);
        assertEquals("es", context.getSharedPreferences("lang", 0).getString("app_lang", null));
        assertEquals("Versión: 2.1", text(spanish, R.id.txtVersion));

        // Uses a fresh controller, so controller.get() can be compared before and after each
        // press.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The blue button stores 1, the same value as following the system.
        int[][] choices = {
            {R.id.themeDark, 2, AppCompatDelegate.MODE_NIGHT_YES},
            {R.id.themeBlue, 1, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM},
        };
        for (int[] choice : choices) {
            MainActivity before = open(controller.get(), R.id.nav_info);
            before.findViewById(choice[0]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(choice[1], context.getSharedPreferences("theme", 0).getInt("themeColor", 0));
            // The controller now holds a new instance, so these buttons apply the theme by
            // recreating the activity rather than through clickAndRestart.
            assertNotSame(before, controller.get());
            assertEquals(choice[2], controller.get().getDelegate().getLocalNightMode());
        }
    }
}
