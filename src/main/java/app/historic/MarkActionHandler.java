/*
 * Carries out the row actions for a MarksFragment. VIEW stores the mark's id in shared preferences
 * and switches the bottom navigation to the map tab. TOGGLE flips visibility, saves the whole list
 * and refreshes the adapter. DELETE opens a two-choice dialog whose picks MarkDeleteDialogListener
 * handles.
 */
package app.historic;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import app.listeners.ItemActionListener;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lsc.app.R;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class MarkActionHandler implements ItemActionListener {
    public final MarksFragment fragment;

    public MarkActionHandler(MarksFragment fragment) {
        this.fragment = fragment;
    }

    public final void handleAction(Object item, MarkAction action) {
        Mark mark = (Mark) item;
        int ordinal = action.ordinal();
        MarksFragment fragment = this.fragment;

        // Branches on the enum ordinal: 0 is VIEW, which falls through to the end, 1 is TOGGLE and
        // 2 is DELETE; any other ordinal throws.
        if (ordinal != 0) {
            String[] options;

            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }

                // Option order matters: the dialog listener treats index 0 as hide from map and
                // index 1 as permanent removal.
                options = new String[]{fragment.getString(R.string.delete_from_map), fragment.getString(R.string.delete_permanently)};

                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(fragment.requireContext());

                String cancelText = fragment.getString(R.string.dialog_cancel);

                // A null listener makes the cancel button simply close the dialog.
                dialogBuilder.setNegativeButton(cancelText, null);
                String name = mark.name;
                dialogBuilder.setTitle("Delete " + name);

                MarkDeleteDialogListener listener = new MarkDeleteDialogListener(mark, fragment);

                dialogBuilder.setItems(options, listener);

                dialogBuilder.show();
                return;
            }

            mark.visible ^= true;
            Context context = fragment.requireContext();
            List data = fragment.marks;


            // marks and adapter are set in MarksFragment.onViewCreated. Either one still unset throws
            // an UninitializedPropertyAccessException.
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("marksList");
                throw null;
            }

            // Saves before redrawing so the stored state matches what the list shows.
            HistoricStorage.saveMarks(context, data);

            MeasurementAdapter adapter = fragment.adapter;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            adapter.notifyDataSetChanged();
            return;
        }

        // Stores the id under open_mark_id in the selected_item preferences with apply, which
        // writes in the background; the tab switch below follows at once.
        SharedPreferences prefs = fragment.requireContext().getSharedPreferences("selected_item", 0);
        prefs.edit().putLong("open_mark_id", mark.id).apply();

        BottomNavigationView navView = (BottomNavigationView) fragment.requireActivity().findViewById(R.id.bottomNav);
        navView.setSelectedItemId(R.id.nav_map);
    }
}
