package app.historic;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules in MapFragment's companion that the map jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MapRulesTest {

    @Test
    public void speedToColorBands() {
        // Dark blue to blue below an eighth of the maximum.
        assertEquals(Color.rgb(0, 0, 127), MapFragment.Companion.speedToColor(0.0, 5.0));
        assertEquals(Color.rgb(0, 0, 191), MapFragment.Companion.speedToColor(0.3125, 5.0));
        // Blue to cyan up to a quarter.
        assertEquals(Color.rgb(0, 127, 255), MapFragment.Companion.speedToColor(0.9375, 5.0));
        // Then a quarter of the range per step: green to yellow, then yellow to red.
        assertEquals(Color.rgb(127, 255, 0), MapFragment.Companion.speedToColor(5.0, 8.0));
        assertEquals(Color.rgb(255, 127, 0), MapFragment.Companion.speedToColor(7.0, 8.0));
        // At and above the maximum the colour stays red.
        assertEquals(Color.RED, MapFragment.Companion.speedToColor(45.0, 30.0));
    }

    @Test
    public void offsetLatLngGoesOneNauticalMile() {
        LatLng north = MapFragment.Companion.offsetLatLng(new LatLng(0.0, 0.0), 1852.0, 0.0);
        assertEquals(0.016656, north.latitude, 1e-6);
        assertEquals(0.0, north.longitude, 1e-9);
        LatLng east = MapFragment.Companion.offsetLatLng(new LatLng(0.0, 0.0), 1852.0, 90.0);
        assertEquals(0.0, east.latitude, 1e-9);
        assertEquals(0.016656, east.longitude, 1e-6);
    }
}
