/*
 * Shows saved marks in a vertical RecyclerView. onCreateView inflates the layout, and
 * onViewCreated loads marks from HistoricStorage and wires a MeasurementAdapter to a
 * MarkActionHandler. onResume reloads from storage and swaps the new list into the existing
 * adapter. It depends on onViewCreated running first and throws if the adapter is still unset.
 */
package app.historic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lsc.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * marks and adapter stay null until onViewCreated runs. The action handlers throw if they are used
 * before then.
 */
public final class MarksFragment extends Fragment {
    /**
     * Shared with the action handlers, which change and save this same list.
     */
    public List marks;
    public MeasurementAdapter adapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerMarks);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        List marks = HistoricStorage.loadMarks(requireContext());
        this.marks = marks;

        MarkActionHandler listener = new MarkActionHandler((MarksFragment)this);
        MeasurementAdapter adapter = new MeasurementAdapter(marks, listener);
        this.adapter = adapter;

        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_marks, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading creates a new list object, so adapter.data must be pointed at it; a notify
        // call alone would redraw the old list.
        List<Mark> marks = HistoricStorage.loadMarks(this.requireContext());
        this.marks = marks;
        MeasurementAdapter adapter = this.adapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.data = marks;
        adapter.notifyDataSetChanged();
    }
}
