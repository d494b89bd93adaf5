/*
 * Receives a device Location and either opens the add-mark form (mode 0) or, in any other mode,
 * passes that position to host.map. The form prefills a name numbered after the existing marks and
 * lists every MarkType by name. Saving is left to MarkSaveListener, which turns the spinner
 * position back into a MarkType and stores the captured location. A null location does nothing in
 * either mode, and the second mode also does nothing without a map.
 */
package app.historic;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.lsc.app.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MarkLocationCallback implements Function1 {

    public final MapFragment host;
    public final int mode; // 0 : formulaire d'ajout d'une marque, autre : centrer la carte sur la position

    public MarkLocationCallback(MapFragment host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object result) {
        if (mode == 0) {
            Location lastLocation = (Location) result;
            // With a null location no form opens and nothing is shown to the user.
            if (lastLocation != null) {
                Context ctx = host.requireContext();

                LinearLayout layout = new LinearLayout(ctx);
                layout.setOrientation(LinearLayout.VERTICAL);

                int paddingH = 50;
                int paddingTop = 40;

                layout.setPadding(paddingH, paddingTop, paddingH, 10);

                EditText edtName = new EditText(ctx);
                edtName.setHint(host.getString(R.string.mark_name_hint));

                List marks = host.marksList;
                if (marks == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marksList");
                    throw null;
                }
                // The default name follows the mark count, e.g. four existing marks give mark_5.
                // marksList must already be set, or the call aborts.
                int markIndex = marks.size() + 1;
                edtName.setText("mark_" + markIndex);
                layout.addView(edtName);

                Spinner spinnerType = new Spinner(ctx);
                // Types are listed in declaration order, so the spinner position equals the
                // ordinal that MarkSaveListener reads back through MarkType.values().
                MarkType[] values = MarkType.values();
                List typeNames = new ArrayList(values.length);

                for (MarkType type : values) {
                    typeNames.add(type.name());
                }

                ArrayAdapter adapter = new ArrayAdapter(
                        ctx,
                        android.R.layout.simple_spinner_item,
                        typeNames.toArray(new String[0])
                );
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerType.setAdapter(adapter);
                layout.addView(spinnerType);

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);

                alertDialogBuilder.setTitle(host.getString(R.string.add_mark_title));
                alertDialogBuilder.setView(layout);

                String okLabel = host.getString(R.string.dialog_ok);
                // The Location received here is kept, so the mark is placed where the device was
                // when the form opened, not when OK is pressed.
                DialogInterface.OnClickListener okListener = new MarkSaveListener(
                        edtName,
                        spinnerType,
                        lastLocation,
                        host,
                        ctx
                );

                alertDialogBuilder.setPositiveButton(okLabel, okListener);
                String cancelLabel = host.getString(R.string.dialog_cancel);
                alertDialogBuilder.setNegativeButton(cancelLabel, null);

                alertDialogBuilder.show();
            }
            return Unit.INSTANCE;
        } else {
            // Any nonzero mode takes this branch.
            Location location = (Location) result;
            if (location != null) {
                a3.d_2 curMap = host.map;
                // Without a map nothing happens and no message is shown.
                if (curMap != null) {
                    // Création de l'objet LatLng et centrage sur la position capturée
                    LatLng pos = new LatLng(location.getLatitude(), location.getLongitude());
                    curMap.y(f2.c_2.t(pos, 16f));
                }
            }
            return Unit.INSTANCE;
        }
    }
}
