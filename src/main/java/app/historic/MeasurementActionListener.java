/*
 * Callback for a measurement row, chosen by kind when HistoricFragment builds its adapter. It
 * changes the fragment's shared measurements list or one of its entries and writes the whole list
 * back through HistoricStorage. It then either refreshes the adapter, or stores the chosen entry's
 * timestamp and switches the main container to MapFragment.
 */
package app.historic;

import com.lsc.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Action on a current measurement: 0 deletes it, any other kind opens it on the map. */
public final class MeasurementActionListener implements Function1 {

    public final int kind;
    public final HistoricFragment fragment;

    public MeasurementActionListener(HistoricFragment fragment, int type) {
        this.kind = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CurrentMeasurement currentMeasurement = (CurrentMeasurement) obj;
                // List.remove matches by equals, which compares every field including
                // visibleOnMap, and removes only the first equal entry.
                this.fragment.measurements.remove(currentMeasurement);
                HistoricStorage.saveCurrents(this.fragment.requireContext(), this.fragment.measurements);
                MeasurementAdapter adapter = this.fragment.adapter;
                // notify the adapter that its data changed
                adapter.notifyDataSetChanged();
                break;
            default:
                CurrentMeasurement m = (CurrentMeasurement) obj;
                // The flag is set before saving so the stored list carries it. The entry's
                // timestamp is then saved under open_timestamp in the selected_item preferences;
                // mode 0 is the value of MODE_PRIVATE.
                m.visibleOnMap = true;
                HistoricStorage.saveCurrents(this.fragment.requireContext(), this.fragment.measurements);
                this.fragment.requireContext().getSharedPreferences("selected_item", 0).edit()
                        .putLong("open_timestamp", m.timestamp).apply();
                // replace the main container with the map, add to back stack and commit
                x0.z_2 mgr = this.fragment.F().p.b.n;
                x0.a_2 transaction = new x0.a_2(mgr);
                transaction.e(R.id.mainFragmentContainer, new MapFragment(), null, 2);
                if (!transaction.h) {
                    throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
                }
                transaction.g = true;
                transaction.i = null;
                transaction.d(false);
                break;
        }
        return Unit.INSTANCE;
    }
}
