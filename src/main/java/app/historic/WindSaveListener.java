/*
 * Records a wind reading from the wind dialog at the map camera's target position. The speed and
 * direction must both parse as numbers, the map must exist, and the camera must report a target.
 * If any check fails, the click does nothing and shows no message. The reading is stored in
 * host.currentHistory as a CurrentMeasurement whose start and end are the same point, with zero
 * duration. The list is then saved and the object from host.createWindMarker joins
 * host.historyOverlays.
 */
package app.historic;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WindSaveListener implements DialogInterface.OnClickListener {

    public final EditText knotsField;
    public final EditText directionField;
    public final MapFragment host;

    public WindSaveListener(EditText knotsField, EditText directionField, MapFragment host) {
        this.knotsField = knotsField;
        this.directionField = directionField;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Text such as "12,5", or an empty field, fails to parse, and the dialog closes without
        // saving.
        Double knots = StringsKt.toDoubleOrNull(knotsField.getText().toString());
        if (knots != null) {
            Double direction = StringsKt.toDoubleOrNull(directionField.getText().toString());
            if (direction != null) {
                a3.d_2 map = host.map;
                if (map != null) {
                    // Lecture de la position actuelle de la caméra
                    CameraPosition camera;
                    // A RemoteException is rethrown wrapped in an unchecked exception, since
                    // onClick cannot declare it.
                    try {
                        b2.a_2 delegate = (f2.e_2) map.b;
                        Parcel parcel = delegate.b(delegate.c(), 1);
                        Parcelable.Creator<CameraPosition> creator = CameraPosition.CREATOR;
                        // A leading 0 in the reply means no CameraPosition; otherwise the position
                        // is read from the rest of the parcel through its CREATOR.
                        camera = (CameraPosition) (parcel.readInt() == 0 ? null
                                : (Parcelable) creator.createFromParcel(parcel));
                        parcel.recycle();
                    } catch (RemoteException e) {
                        throw new g1.c_2(e);
                    }
                    if (camera != null) {
                        LatLng position = camera.target;
                        if (position != null) {
                            long timestamp = System.currentTimeMillis();
                            // The camera target is both start and end, and the duration is 0.0.
                            // The final true, where CurrentMeasureCallback passes false, sets wind
                            // entries apart from current entries in the shared list.
                            CurrentMeasurement windMeasurement = new CurrentMeasurement(
                                    position,
                                    position,
                                    knots,
                                    direction,
                                    0.0,
                                    timestamp,
                                    true
                            );

                            List currentHistory = host.currentHistory;
                            if (currentHistory == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentHistory");
                                throw null;
                            }
                            currentHistory.add(windMeasurement);

                            Context ctx = host.requireContext();
                            List histList = host.currentHistory;
                            if (histList == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("currentHistory");
                                throw null;
                            }
                            // The whole list, currents and wind together, is saved on each new
                            // reading.
                            HistoricStorage.saveCurrents(ctx, histList);

                            // The same timestamp goes to the marker call and the measurement,
                            // since HistoryRemoveListener matches measurements by timestamp
                            // against a value read from the marker.
                            g2.g marker = host.createWindMarker(position, knots, direction, timestamp);
                            host.historyOverlays.add(marker);

                            String confirmMsg = host.isEnglish() ? "Wind saved" : "Viento guardado";
                            Toast.makeText(host.requireContext(), confirmMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }
}
