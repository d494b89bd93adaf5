/*
 * When the dialog button is pressed, overwrites the stored current measurements with an empty list
 * and shows a short toast. Marks saved under the other key are left as they are.
 */
package app.historic;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;

/** Dialog confirmation: clears the saved current measurements. */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;

    public ClearHistoryListener(SettingsFragment context) {
        fragment = context;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _id) {
        HistoricStorage.saveCurrents(fragment.requireContext(), new ArrayList<>());
        Toast.makeText(fragment.requireContext(), "Historial borrado", Toast.LENGTH_SHORT).show();
    }
}
