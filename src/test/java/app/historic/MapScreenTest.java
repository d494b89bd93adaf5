/*
 * Robolectric tests that open MainActivity on its default map screen with a fixed GPS position and
 * press the map controls and dialogs. They check the results in storage through HistoricStorage
 * and on the map through the f2.f_2.Map object reached from MapFragment.map. fixAt must run before
 * open so the map finds a last known location. Clicks idle the main looper so posted work finishes
 * before the assertions run.
 */
package app.historic;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.location.LocationManager.GPS_PROVIDER;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.IInterface;
import android.view.*;
import android.widget.*;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.lsc.app.MainActivity;
import com.lsc.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/** The map screen's controls, from MainActivity, read back from the map stand-in's server. */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {
    /**
     * Every map opened here starts at this fix, so camera targets, and positions saved at the
     * camera centre or device position, equal it.
     */
    static final LatLng HERE = new LatLng(43.3, -2.0);
    MainActivity activity;

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static Location fixAt(double lat, double lng) {
        Location location = new Location(GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // Replaces the GPS provider's last known location. Calling it again later moves the
        // device, as the recording test does.
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(GPS_PROVIDER, location);
        return location;
    }

    MapFragment open(boolean permitted) {
        fixAt(HERE.latitude, HERE.longitude);
        // Without the grant the map requests permissions instead of enabling location.
        if (permitted) shadowOf(app()).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return (MapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragmentContainer);
    }

    static f2.f_2.Map server(MapFragment host) {
        return (f2.f_2.Map) ((IInterface) host.map.b).asBinder();
    }

    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static void click(MapFragment host, int id) {
        click(host.requireView().findViewById(id));
    }

    static void ok() {
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static <T extends View> List<T> views(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        // Walks depth-first in child order, so index 0 of the result is the first matching view in
        // the layout. Tests address dialog fields by that index.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    static <T extends View> List<T> inDialog(Class<T> type) {
        return views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, new ArrayList<>());
    }

    static f2.f_2.Marker marker(MapFragment host, String title) {
        // Returns null when no marker has the title, which tests use to assert removal.
        return server(host).markers.stream().filter(m -> title.equals(m.title)).findFirst().orElse(null);
    }

    static List<f2.f_2.Line> lines(MapFragment host, int colour) {
        // Current tracks are cyan, course lines magenta, start lines green and the tap highlight
        // white.
        return server(host).lines.stream().filter(l -> l.colour == colour).collect(Collectors.toList());
    }

    static int icon(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    static CurrentMeasurement savedCurrent() {
        return (CurrentMeasurement) HistoricStorage.loadCurrents(app()).get(0);
    }

    static void saveHistoryAndMarks() {
        // Saves a current from HERE to 0.001° north, at 1.5 kn and 90°, and a wind at 43.31 whose
        // start and end match. The mark names are chosen so that name order differs from id order.
        HistoricStorage.saveCurrents(app(), Arrays.asList(
                new CurrentMeasurement(HERE, new LatLng(43.301, -2.0), 1.5, 90.0, 60.0, 100L, false),
                new CurrentMeasurement(new LatLng(43.31, -2.0), new LatLng(43.31, -2.0), 12.0, 45.0, 0.0, 200L, true)));
        HistoricStorage.saveMarks(app(), Arrays.asList(
                new Mark(1L, "b_boat", MarkType.BOAT, new LatLng(43.0, -2.0), 1L),
                new Mark(2L, "a_pin", MarkType.PIN, new LatLng(43.1, -2.0), 2L),
                new Mark(3L, "c_boat", MarkType.BOAT, new LatLng(43.2, -2.0), 3L)));
    }

    @Test
    public void mapOpensSatelliteAtThePositionWithEverythingSaved() {
        saveHistoryAndMarks();
        // Written straight into the preferences as JSON, with origin mark id 1 (b_boat at 43.0,
        // -2.0), angle 90, distance 1 and a start line length of 200.
        app().getSharedPreferences("historic_data", 0).edit().putString("racecourses", HistoricStorage.gson.toJson(
                Arrays.asList(new Racecourse(9L, "course", 1L, 90.0, 1.0, 200.0, 9L)))).commit();
        MapFragment host = open(true);
        var map = server(host);
        // Type 2 is the Google Maps satellite type.
        assertEquals(2, map.type);
        assertTrue(map.myLocation);
        assertEquals(HERE, map.target);
        assertEquals(16f, map.zoom, 0f);
        // Current, wind, three marks and the course's end mark.
        assertEquals(6, map.markers.size());
        assertEquals(HERE, marker(host, "1.50 kn @ 90°").position);
        assertEquals(45f, marker(host, "Medición de viento: 12.0 kn @ 45°").rotation, 0f);
        // The course end marker is titled with the course name plus _End.
        assertTrue(marker(host, "course_End") != null);
        assertEquals(1, lines(host, Color.CYAN).size());
        // The course line starts at the origin mark, found by id 1.
        assertEquals(new LatLng(43.0, -2.0), lines(host, Color.MAGENTA).get(0).points.get(0));
        assertEquals(1, lines(host, Color.GREEN).size());
    }

    @Test
    public void withoutPermissionTheMapAndTheRecorderAskForIt() {
        MapFragment host = open(false);
        var asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(ACCESS_FINE_LOCATION));
        // The my-location layer stays off without the grant.
        assertFalse(server(host).myLocation);

        click(host, R.id.btnRecordCurrent);
        // Pressing record asks again with a new request and does not start recording, so the icon
        // stays play.
        assertNotSame(asked, shadowOf(activity).getLastRequestedPermission());
        assertEquals(R.drawable.ic_play, icon(host.requireView().findViewById(R.id.btnRecordCurrent)));
    }

    @Test
    @Config(instrumentedPackages = "app.historic") // so the app's System.currentTimeMillis follows the looper clock
    public void recordingACurrentTakesSpeedAndBearingFromTwoFixes() {
        MapFragment host = open(true);
        ImageButton record = host.requireView().findViewById(R.id.btnRecordCurrent);
        click(record);
        assertEquals(R.drawable.ic_stop, icon(record));
        assertEquals("Midiendo corriente...", ShadowToast.getTextOfLatestToast());

        // About 100 m north in 60 s.
        LatLng end = new LatLng(43.3009, -2.0);
        fixAt(end.latitude, end.longitude);
        // Advances the looper clock 60 s. Worked example: 0.0009° of latitude is about 100.1 m;
        // 100.1 m / 60 s ≈ 1.668 m/s; divided by 0.5144 m/s per knot, that is ≈ 3.24 kn.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        click(record);
        assertEquals(R.drawable.ic_play, icon(record));
        // The toast shows two-decimal knots and the whole-degree bearing, which is 0 for due
        // north.
        assertEquals("3.24 kn — 0°", ShadowToast.getTextOfLatestToast());
        assertEquals(HERE, marker(host, "3.24 kn @ 0°").position);
        assertEquals(Arrays.asList(HERE, end), lines(host, Color.CYAN).get(0).points);
        assertEquals(3.24, savedCurrent().speedKnots, 0.005);
        assertEquals(0.0, savedCurrent().bearing, 0.01);
        click(host, R.id.btnToggleLabels);
        // Redrawing for labels must not add a second track.
        assertEquals(1, lines(host, Color.CYAN).size());
    }

    @Test
    public void windIsSavedAtTheCameraCentre() {
        MapFragment host = open(true);
        click(host, R.id.btnWind);
        List<EditText> fields = inDialog(EditText.class);
        fields.get(0).setText("12");
        fields.get(1).setText("45");
        ok();
        assertEquals("Viento guardado", ShadowToast.getTextOfLatestToast());
        assertEquals(HERE, marker(host, "Medición de viento: 12.0 kn @ 45°").position);
        CurrentMeasurement saved = savedCurrent();
        // A wind has equal start and end at the camera centre, zero duration and the wind flag
        // set. The timestamp is read from the saved value because the clock sets it.
        assertEquals(new CurrentMeasurement(HERE, HERE, 12.0, 45.0, 0.0, saved.timestamp, true), saved);

        click(host, R.id.btnWind);
        fields = inDialog(EditText.class);
        fields.get(0).setText("doce");
        fields.get(1).setText("45");
        ok();
        assertEquals(1, HistoricStorage.loadCurrents(app()).size());
    }

    @Test
    public void aMarkIsAddedAtThePosition() {
        MapFragment host = open(true);
        click(host, R.id.btnAddMark);
        // With no marks stored, the suggested name is mark_1.
        assertEquals("mark_1", inDialog(EditText.class).get(0).getText().toString());
        inDialog(Spinner.class).get(0).setSelection(1);
        ok();
        assertEquals("Marca añadida", ShadowToast.getTextOfLatestToast());
        Mark saved = (Mark) HistoricStorage.loadMarks(app()).get(0);
        // Id and timestamp are generated, so the expected mark takes them from the saved one.
        assertEquals(new Mark(saved.id, "mark_1", MarkType.BOAT, HERE, saved.timestamp), saved);
        assertEquals(HERE, marker(host, "mark_1").position);
    }

    @Test
    public void aRacecourseNeedsAMarkAndDrawsItsLines() {
        click(open(true), R.id.btnSetCourse);
        assertEquals("No hay marcas disponibles", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        saveHistoryAndMarks();
        MapFragment host = open(true);
        click(host, R.id.btnSetCourse);
        List<EditText> fields = inDialog(EditText.class);
        assertEquals("racecourse_1", fields.get(0).getText().toString());
        Spinner origin = inDialog(Spinner.class).get(0);
        // Entries are name-sorted with the type in brackets, yet the selection starts on b_boat
        // rather than on the first entry.
        assertEquals("a_pin (PIN)", origin.getAdapter().getItem(0));
        assertEquals("b_boat (BOAT)", origin.getSelectedItem());
        // Fields 1 to 3 are angle, distance and start line length.
        fields.get(1).setText("90");
        fields.get(2).setText("2");
        fields.get(3).setText("200");
        ok();
        assertEquals("Recorrido añadido", ShadowToast.getTextOfLatestToast());

        String json = app().getSharedPreferences("historic_data", 0).getString("racecourses", null);
        // The JSON is the failure message, so a mismatch shows what was stored.
        assertTrue(json, json.contains("\"name\":\"racecourse_1\",\"originMarkId\":1,\"angle\":90.0,\"distance\":2.0,\"startLineLength\":200.0"));
        // The magenta line's second point is the course end, where the end marker sits.
        LatLng end = lines(host, Color.MAGENTA).get(0).points.get(1);
        assertEquals(end, marker(host, "racecourse_1_End").position);
        assertEquals(new LatLng(43.0, -2.0), lines(host, Color.GREEN).get(0).points.get(0));
    }

    @Test
    public void togglingLabelsRedrawsWithoutDoubles() {
        saveHistoryAndMarks();
        MapFragment host = open(true);
        // Two measurements and three marks; no course is stored here.
        assertEquals(5, server(host).markers.size());
        int labelled = marker(host, "a_pin").icon.a.getHeight();
        click(host, R.id.btnToggleLabels);
        assertEquals(5, server(host).markers.size());
        assertEquals(1, lines(host, Color.CYAN).size());
        // With labels off, the height read from the marker icon drops by 40. The marker count
        // stays 5, so the old markers are replaced, not doubled.
        assertEquals(labelled - 40, marker(host, "a_pin").icon.a.getHeight());
        click(host, R.id.btnToggleLabels);
        assertEquals(5, server(host).markers.size());
        assertEquals(labelled, marker(host, "a_pin").icon.a.getHeight());
    }

    static PopupWindow tap(MapFragment host, LatLng position) {
        // Projects the position to screen pixels and sends a down and an up there, which together
        // form a tap on the map view.
        Point point = server(host).toScreen(position);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            server(host).view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, point.x, point.y, 0));
        }
        ShadowLooper.idleMainLooper();
        return shadowOf(app()).getLatestPopupWindow();
    }

    @Test
    public void tappingAMeasurementShowsItAndDeleteHidesIt() {
        saveHistoryAndMarks();
        MapFragment host = open(true);
        PopupWindow popup = tap(host, HERE);
        assertTrue(popup.isShowing());
        View content = popup.getContentView();
        assertEquals("Medición", ((TextView) content.findViewById(R.id.popupTitle)).getText().toString());
        assertEquals("1.50 kn @ 90°", ((TextView) content.findViewById(R.id.popupText)).getText().toString());
        // While the popup is open, a white line starts at the measurement's start; dismissing the
        // popup removes the line.
        assertEquals(HERE, lines(host, Color.WHITE).get(0).points.get(0));
        popup.dismiss();
        assertTrue(lines(host, Color.WHITE).isEmpty());

        popup = tap(host, HERE);
        // Delete closes the popup and removes the marker, but the measurement stays stored with
        // visibleOnMap false.
        click(popup.getContentView().findViewById(R.id.popupDelete));
        assertFalse(popup.isShowing());
        assertNull(marker(host, "1.50 kn @ 90°"));
        assertFalse(savedCurrent().visibleOnMap);
    }

    @Test
    public void theCourseEndIsItsDistanceInNauticalMilesFromTheOriginMark() {
        MapFragment host = open(true);
        // The origin id 7 belongs to the second mark, so the course must find its origin by id
        // rather than by position.
        host.marksList = Arrays.asList(new Mark(6L, "other", MarkType.PIN, new LatLng(5.0, 5.0), 6L),
                new Mark(7L, "origin", MarkType.BOAT, new LatLng(0.0, 10.0), 7L));
        // Heads 180° for 2 nautical miles from (0, 10): 2 × 1852 m is about 2 × 0.016656° of
        // latitude south, with longitude unchanged. A start line length of 0 draws no green line.
        host.drawCourse(new Racecourse(8L, "south", 7L, 180.0, 2.0, 0.0, 8L));
        LatLng end = marker(host, "south_End").position;
        assertEquals(-2 * 0.016656, end.latitude, 1e-5);
        assertEquals(10.0, end.longitude, 1e-9);
        assertTrue(lines(host, Color.GREEN).isEmpty());

        // No mark with the origin id: nothing is drawn.
        host.drawCourse(new Racecourse(9L, "lost", 99L, 0.0, 1.0, 100.0, 9L));
        assertNull(marker(host, "lost_End"));
        assertEquals(1, lines(host, Color.MAGENTA).size());
    }

    @Test
    public void aCurrentMovingNorthWestBearsNear315() {
        MapFragment host = open(true);
        // Sets the recording state directly, as if recording had started at (0, 0) a minute ago.
        host.trackingEnabled = true;
        host.lastPosition = new LatLng(0.0, 0.0);
        host.lastUpdate = System.currentTimeMillis() - 60000;
        // Feeds a fix 0.001° north and 0.001° west. Near the equator both degrees span about the
        // same distance, so the bearing is about 315°.
        new CurrentMeasureCallback(host, host.requireView().findViewById(R.id.btnRecordCurrent), 0).invoke(fixAt(0.001, -0.001));
        assertEquals(315.0, savedCurrent().bearing, 0.1);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("— 315°"));
    }
}
