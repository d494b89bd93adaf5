/*
 * Shows saved measurements in a vertical list. After the layout is inflated, the stored list is
 * loaded, sorted in place with ListComparator and handed to a mode-0 MeasurementAdapter. The
 * adapter and both MeasurementActionListener instances share this same list object; they remove or
 * edit entries, save the list back and refresh the adapter. Replacing the field instead of
 * changing the list would put them out of step.
 */
package app.historic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsc.app.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Lists the saved wind and current measurements. */
public final class HistoricFragment extends x0.n_2 {
    public RecyclerView recycler;

    public MeasurementAdapter adapter;
    /**
     * Starts as an empty list so the action listeners never see null before onViewCreated replaces
     * it with the stored list.
     */
    public List measurements = new ArrayList<>();

    public HistoricFragment() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        recycler = view.findViewById(R.id.historicRecycler);
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));

        measurements = HistoricStorage.loadCurrents(requireContext());

        // Sort measurements
        if(measurements.size() > 1) {
            Comparator comparator = new ListComparator(5);
            if (measurements.size() > 1) {
                Collections.sort(measurements, comparator);
            }
        }

        adapter = new MeasurementAdapter(
                measurements,
                new MeasurementActionListener(this, 0),
                new MeasurementActionListener(this, 1)
        );
        recycler.setAdapter(adapter);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflamos (conviertes XML en vista)
        View view = inflater.inflate(R.layout.fragment_historic, container, false);
        return view;
    }
}
