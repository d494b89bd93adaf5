/*
 * Robolectric tests, run in the Spanish locale, that save measurements and marks through
 * HistoricStorage and open MainActivity on a bottom tab. They check the rendered rows, the dialogs
 * the rows open and the resulting map state. Helpers share the activity controller and idle the
 * main looper so fragment commits land before the shown screen is looked up. row() forces a layout
 * so RecyclerView children exist. Map assertions read target, zoom and markers through the binder
 * reached from the MapFragment's map field.
 */
package app.historic;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lsc.app.MainActivity;
import com.lsc.app.R;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The history and marks lists, and opening their items on the map. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "es")
public class ListsTest {
    /**
     * A has more decimals than a row shows, so it checks rounding to five places: 43.362314 prints
     * as 43,36231 and -8.412345 as -8,41235.
     */
    static final LatLng A = new LatLng(43.362314, -8.412345), B = new LatLng(43.365, -8.41);
    static final long T = 1_700_000_000_000L; // 14/11/2023 22:13 UTC
    /**
     * Captured per test instance so that restore() can reset the default zone that utc()
     * overrides.
     */
    final TimeZone zone = TimeZone.getDefault();
    ActivityController<MainActivity> controller;

    @Before
    public void utc() {
        // The expected row times assume UTC, so the default zone is fixed for every test.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    MainActivity open(int item) {
        // The controller is kept so that a test can drive the activity through stop and restart.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return select(controller.get(), item);
    }

    static MainActivity select(MainActivity activity, int item) {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNav)).setSelectedItemId(item);
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        // Runs the pending fragment transaction, since commit() applies it asynchronously.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    /** A row after a layout pass, null past the end. */
    static View row(MainActivity activity, int index) {
        RecyclerView list = (RecyclerView) shown(activity).getView();
        // Without a measure and layout pass the RecyclerView has no children. The 1080 px square
        // decides how many rows exist, and getChildAt returns null beyond them.
        int size = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 1080, 1080);
        return list.getChildAt(index);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The map server of the map screen shown. */
    static f2.f_2.Map map(MainActivity activity) {
        return (f2.f_2.Map) ((f2.e_2) ((MapFragment) shown(activity)).map.b).asBinder();
    }

    static void saveMarks(Mark... marks) {
        HistoricStorage.saveMarks(app(), Arrays.asList(marks));
    }

    static void saveTwoMarks() {
        saveMarks(new Mark(1, "Salida", MarkType.PIN, A, T), new Mark(2, "Boya", MarkType.MARK, B, T));
    }

    static void saveCurrents(CurrentMeasurement... measurements) {
        HistoricStorage.saveCurrents(app(), Arrays.asList(measurements));
    }

    static String popupText() {
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        // A dismissed popup fails here instead of yielding stale text.
        assertTrue(popup.isShowing());
        return text(popup.getContentView(), R.id.popupText);
    }

    /** The location permission held and the device away from every item. */
    static void permittedAway() {
        // The device fix is set far from A and B, so a camera target equal to an item's position
        // can only come from opening that item.
        MapScreenTest.fixAt(36.5, -6.3);
        shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
    }

    @Test
    public void historyListsNewestFirst() {
        // The wind measurement (last flag true) is at T and the current ten minutes later.
        // Newest-first order therefore puts the current in row 0, with a time ten minutes after
        // the wind's.
        saveCurrents(new CurrentMeasurement(A, A, 12.0, 45.0, 0.0, T, true),
                new CurrentMeasurement(A, B, 1.5, 123.456789, 60.0, T + 600_000, false));
        MainActivity activity = open(R.id.nav_historic);

        View current = row(activity, 0);
        assertEquals("Medición de corriente", text(current, R.id.itemHeader));
        // Speed prints with two decimals, the bearing 123.456789 rounds to 123 and the time span
        // shows in whole seconds. The Spanish locale gives decimal commas.
        assertEquals("Velocidad: 1,50 kn", text(current, R.id.itemSpeed));
        assertEquals("Rumbo: 123°", text(current, R.id.itemBearing));
        assertEquals("Tiempo: 60 s", text(current, R.id.itemDelta));
        assertEquals("Inicio: 43,36231, -8,41235\nFin: 43,36500, -8,41000", text(current, R.id.itemStartEnd));
        assertEquals("14/11/2023 22:23", text(current, R.id.itemDate));
        View wind = row(activity, 1);
        assertEquals("Medición de viento", text(wind, R.id.itemHeader));
        assertEquals("14/11/2023 22:13", text(wind, R.id.itemDate));
    }

    @Test
    public void longPressOpensTheMeasurementOnTheMap() {
        permittedAway();
        saveCurrents(new CurrentMeasurement(A, A, 12.0, 45.0, 0.0, T, true),
                new CurrentMeasurement(B, A, 0.8, 123.456789, 60.0, T + 600_000, false));
        MainActivity activity = open(R.id.nav_historic);
        // Row 0 is the newer current and opens at its start B. Row 1 is the wind and opens at A,
        // with its popup prefixed by the wind label and its speed shown to one decimal.
        String[] popups = {"0,80 kn @ 123°", "Medición de viento: 12,0 kn @ 45°"};
        LatLng[] targets = {B, A};
        for (int index = 0; index < 2; index++) {
            assertTrue(row(activity, index).performLongClick());
            f2.f_2.Map map = map(activity);
            assertEquals(targets[index], map.target);
            assertEquals(17f, map.zoom, 0f);
            assertEquals(popups[index], popupText());
            // Back must restore the history list, because the next row() call casts the shown
            // fragment to a RecyclerView.
            activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Test
    public void marksListShowsTheSavedMarksAndReloads() {
        // One mark of each type, saved out of name order. The rows keep the saved order, so this
        // list is not sorted by name.
        saveMarks(new Mark(1, "Salida", MarkType.PIN, A, T), new Mark(2, "Barco", MarkType.BOAT, B, T),
                new Mark(3, "Boya", MarkType.MARK, A, T), new Mark(4, "Paso", MarkType.WAYPOINT, B, T));
        MainActivity activity = open(R.id.nav_marks);

        // MarkType.MARK is drawn with the cylinder icon.
        int[] icons = {R.drawable.ic_mark_pin, R.drawable.ic_mark_boat, R.drawable.ic_mark_cylinder, R.drawable.ic_mark_waypoint};
        String[] names = {"Salida", "Barco", "Boya", "Paso"};
        for (int index = 0; index < 4; index++) {
            View row = row(activity, index);
            assertEquals(names[index], text(row, R.id.txtMarkName));
            assertEquals(icons[index], shadowOf(((ImageView) row.findViewById(R.id.imgMarkIcon)).getDrawable()).getCreatedFromResId());
        }
        assertEquals("43,36231, -8,41235", text(row(activity, 0), R.id.txtMarkCoords));

        // The new list is saved while the activity is stopped, so the rows can only change if the
        // screen reloads when it comes back.
        controller.pause().stop();
        saveMarks(new Mark(5, "Nueva", MarkType.PIN, B, T));
        controller.restart().start().resume();
        assertEquals("Nueva", text(row(activity, 0), R.id.txtMarkName));
        // Saving one mark replaced the stored list, leaving a single row.
        assertEquals(null, row(activity, 1));
    }

    @Test
    public void viewButtonOpensTheMapOnTheMark() {
        permittedAway();
        saveTwoMarks();
        MainActivity activity = open(R.id.nav_marks);
        // Row 1 is Barco at B.
        row(activity, 1).findViewById(R.id.btnViewMap).performClick();

        BottomNavigationView nav = activity.findViewById(R.id.bottomNav);
        assertEquals(R.id.nav_map, nav.getSelectedItemId());
        f2.f_2.Map map = map(activity);
        assertEquals(B, map.target);
        // Marks open at zoom 18, one step closer than measurements.
        assertEquals(18f, map.zoom, 0f);
    }

    @Test
    public void visibilityButtonHidesTheMarkFromTheMap() {
        saveTwoMarks();
        MainActivity activity = open(R.id.nav_marks);
        row(activity, 0).findViewById(R.id.btnToggleVisibility).performClick();

        assertFalse(((Mark) HistoricStorage.loadMarks(app()).get(0)).visible);
        // Only the toggled row dims its button, to 0.3 alpha.
        assertEquals(0.3f, row(activity, 0).findViewById(R.id.btnToggleVisibility).getAlpha(), 0f);
        assertEquals(1f, row(activity, 1).findViewById(R.id.btnToggleVisibility).getAlpha(), 0f);

        // Back on the map, the hidden Salida gets no marker.
        List<f2.f_2.Marker> markers = map(select(activity, R.id.nav_map)).markers;
        assertEquals(1, markers.size());
        assertEquals("Boya", markers.get(0).title);
    }

    @Test
    public void deleteButtonHidesOrDeletes() {
        saveTwoMarks();
        MainActivity activity = open(R.id.nav_marks);

        row(activity, 0).findViewById(R.id.btnDelete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Quitar del mapa", dialog.getListView().getAdapter().getItem(0).toString());
        assertEquals("Borrar definitivamente", dialog.getListView().getAdapter().getItem(1).toString());
        // Choosing the first option only hides the mark: it stays stored with visible false, and
        // the other mark is untouched.
        dialog.getListView().performItemClick(null, 0, 0);
        List<Mark> saved = HistoricStorage.loadMarks(app());
        assertFalse(saved.get(0).visible);
        assertTrue(saved.get(1).visible);

        // The second option removes Boya from storage, and the list refreshes in place to one row.
        row(activity, 1).findViewById(R.id.btnDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        saved = HistoricStorage.loadMarks(app());
        assertEquals(1, saved.size());
        assertEquals("Salida", saved.get(0).name);
        assertEquals(null, row(activity, 1));
    }

    @Test
    public void openingPicksTheMeasurementByBearingAndShowsItAgain() {
        // Same start: only the bearing tells their markers apart. The older one was hidden.
        CurrentMeasurement hidden = new CurrentMeasurement(A, B, 0.5, 200.0, 60.0, T, false);
        hidden.visibleOnMap = false;
        saveCurrents(hidden, new CurrentMeasurement(A, B, 0.8, 10.0, 60.0, T + 1, false));
        MainActivity activity = open(R.id.nav_historic);
        // Rows are newest first, so row 1 is the older, hidden measurement.
        row(activity, 1).performLongClick();

        // Two markers show that opening the hidden measurement drew it again.
        assertEquals(2, map(activity).markers.size());
        // The 200° text shows the older measurement was picked, not the 10° one that shares start
        // A.
        assertEquals("0,50 kn @ 200°", popupText());
        assertTrue(((CurrentMeasurement) HistoricStorage.loadCurrents(app()).get(1)).visibleOnMap);
    }
}
