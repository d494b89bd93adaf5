/*
 * Hides one measurement from the map when its popup's remove button is clicked. It reads a value
 * attached to the marker, expecting a Long timestamp, and walks host.currentHistory for the first
 * CurrentMeasurement with exactly that timestamp. The match is flagged not visible rather than
 * deleted. Afterwards the list is saved through HistoricStorage whatever the match result, the
 * marker leaves host.historyOverlays and the popup is dismissed.
 */
package app.historic;

import android.content.Context;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.widget.PopupWindow;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryRemoveListener implements View.OnClickListener {

    public final g2.g marker;
    public final MapFragment host;
    public final PopupWindow popup;

    public HistoryRemoveListener(g2.g marker, MapFragment host, PopupWindow popup) {
        this.marker = marker;
        this.host = host;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        b2.d_2 markerDelegate = marker.a;

        // Récupération de la valeur associée au marqueur (horodatage attendu)
        Object tag;
        // A RemoteException here is rethrown wrapped in an unchecked exception, since onClick
        // cannot declare it.
        try {
            b2.a_2 proxy = (b2.b_2) markerDelegate;
            Parcel parcel = proxy.b(proxy.c(), 30);
            w1.a_2 wrapper = w1.b_2.e(parcel.readStrongBinder());
            parcel.recycle();
            tag = w1.b_2.f(wrapper);
        } catch (RemoteException e) {
            throw new g1.c_2(e);
        }
        Long ts;
        // A tag that is absent or not a Long gives null, which makes the search below match
        // nothing.
        if (tag instanceof Long) {
            ts = (Long) tag;
        } else {
            ts = null;
        }

        List currentHistory = host.currentHistory;
        if (currentHistory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentHistory");
            throw null;
        }

        // On isole uniquement la mesure dont le timestamp correspond exactement
        Iterator iterator = currentHistory.iterator();
        Object found;
        long timestamp;
        // The loop exits only on an exact timestamp match, or at the end of the list with found
        // set to null. When timestamps are duplicated, the first match wins.
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
            timestamp = ((CurrentMeasurement) found).timestamp;
        } while (ts == null || timestamp != ts.longValue());

        // Si on a trouvé la bonne mesure, on la masque
        CurrentMeasurement m = (CurrentMeasurement) found;
        // The entry stays in currentHistory and is still saved; only its visibleOnMap flag
        // changes.
        if (m != null) {
            m.visibleOnMap = false;
        }

        Context ctx = host.requireContext();
        List currentHistoryUpdated = host.currentHistory;
        if (currentHistoryUpdated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentHistory");
            throw null;
        }
        // The list is saved even when nothing matched, which rewrites it unchanged.
        HistoricStorage.saveCurrents(ctx, currentHistoryUpdated);

        try {
            b2.a_2 proxy = (b2.b_2) markerDelegate;
            proxy.d(proxy.c(), 1);
        } catch (RemoteException e) {
            throw new g1.c_2(e);
        }

        // The marker is dropped from historyOverlays whether or not a measurement was found.
        host.historyOverlays.remove(marker);
        this.popup.dismiss();
    }
}
