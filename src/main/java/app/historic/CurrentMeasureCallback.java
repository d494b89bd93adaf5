/*
 * Handles a location result for a current measurement in two phases chosen by mode. A nonzero mode
 * starts: it stores the position and time on the host and switches the button to the stop icon.
 * Mode 0 stops: it derives drift speed in knots and an initial bearing from the stored start,
 * appends a CurrentMeasurement to host.currentHistory, saves the whole list through
 * HistoricStorage and adds map objects. Both phases share host.lastPosition, host.lastUpdate and
 * host.trackingEnabled, so a stop depends on a start having set them first.
 */
package app.historic;

import android.content.Context;
import android.location.Location;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.lsc.app.R;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// CALLBACK : MesureCourant
public final class CurrentMeasureCallback implements Function1 {

    public final MapFragment host;
    public final ImageButton button;
    public final int mode; // 0 : arrêt et calcul de la mesure, autre : démarrage

    public CurrentMeasureCallback(MapFragment host, ImageButton button, int mode) {
        this.host = host;
        this.button = button;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object result) {
        // Any nonzero mode starts a measurement. A null location leaves tracking off and the
        // button unchanged, so the user can simply press again.
        if (mode != 0) {
            Location location = (Location) result;
            if (location != null) {
                host.trackingEnabled = true;

                // Start point and start time are stored together on the host because the stop
                // phase reads both of them back.
                host.lastPosition = new LatLng(location.getLatitude(), location.getLongitude());
                host.lastUpdate = System.currentTimeMillis();
                button.setImageResource(R.drawable.ic_stop);

                String msg = host.isEnglish() ? "Measuring current..." : "Midiendo corriente...";
                Toast.makeText(host.requireContext(), msg, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        } else {
            Location location = (Location) result;
            LatLng startPos = host.lastPosition;
            // Without a stored start or a fresh location the stop is ignored entirely. In that
            // case trackingEnabled stays true and the stop icon stays shown.
            if (startPos != null && location != null) {
                host.trackingEnabled = false;
                button.setImageResource(R.drawable.ic_play);

                LatLng endPos = new LatLng(location.getLatitude(), location.getLongitude());
                long lastTime = host.lastUpdate;
                // Elapsed time runs from the start phase's lastUpdate and keeps fractions of a
                // second, e.g. 50 000 ms gives 50.0 s.
                double timeSeconds = (System.currentTimeMillis() - lastTime) / 1000.0;

                float[] results = new float[1];
                Location.distanceBetween(startPos.latitude, startPos.longitude, endPos.latitude, endPos.longitude, results);
                double distanceMeters = results[0];
                // Metres per second multiplied by 1.94384 gives knots. For example, drifting 100 m
                // in 50 s is 2 m/s, which is about 3.89 kn.
                double knots = (distanceMeters / timeSeconds) * 1.94384;


                // Computes the initial great-circle bearing from start to end using the atan2 form
                // on angles in radians.
                double lat1 = Math.toRadians(startPos.latitude);
                double lat2 = Math.toRadians(endPos.latitude);
                double lngDiffRad = Math.toRadians(endPos.longitude - startPos.longitude);
                double y = Math.sin(lngDiffRad) * Math.cos(lat2);

                double cosLat1 = Math.cos(lat1);
                double sinLat2 = Math.sin(lat2);
                double sinLat1 = Math.sin(lat1);
                double cosLat2 = Math.cos(lat2);

                double x = (cosLat1 * sinLat2) - (sinLat1 * cosLat2 * Math.cos(lngDiffRad));
                // atan2 gives -180 to 180 degrees. Adding 360 and taking the remainder maps this
                // onto 0 to 360, so -90 (due west) becomes 270.
                double bearingDegrees = (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;

                // The same timestamp goes to both the marker call and the stored measurement.
                // HistoryRemoveListener later looks up measurements by comparing their timestamp
                // with a value read from the marker.
                long endTimeMillis = System.currentTimeMillis();

                g2.g marker = host.createCurrentMarker(startPos, knots, bearingDegrees, endTimeMillis);
                host.historyOverlays.add(marker);

                CurrentMeasurement measurement = new CurrentMeasurement(
                        startPos,
                        endPos,
                        knots,
                        bearingDegrees,
                        timeSeconds,
                        endTimeMillis,
                        false
                );

                // currentHistory must be set on the host before a measurement ends. A null list
                // aborts with an UninitializedPropertyAccessException naming it.
                List currentHistory = host.currentHistory;
                if (currentHistory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentHistory");
                    throw null;
                } else {
                    currentHistory.add(measurement);
                    Context ctx2 = host.requireContext();
                    List hist = host.currentHistory;

                    // Gérer le cas où hist est null avant de l'appeler
                    if (hist == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentHistory");
                        throw null;
                    }

                    // The whole list is rewritten on every new measurement, not only the new
                    // entry.
                    HistoricStorage.saveCurrents(ctx2, hist);

                    a3.d_2 googleMap = host.map;
                    // With no map, the measurement is still stored and reported; only the drawing
                    // step built from the two points is skipped.
                    if (googleMap != null) {
                        g2.k_2 rect = new g2.k_2();
                        rect.a(startPos, endPos);

                        rect.c = -16711681; // Couleur Cyan
                        rect.b = 4f;

                        host.historyLines.add(googleMap.t(rect));
                    }

                    // Formatting follows the default locale, e.g. 3.88768 and 270.0 show as "3.89
                    // kn — 270°".
                    String message = String.format(
                            "%.2f kn — %.0f°",
                            Arrays.copyOf(new Object[]{knots, bearingDegrees}, 2)
                    );
                    Toast.makeText(host.requireContext(), message, Toast.LENGTH_SHORT).show();
                }
            }
            return Unit.INSTANCE;
        }
    }
}
