package app.historic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lsc.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * marks and adapter stay null until C runs. The action handlers throw if they are used before
 * then.
 */
public final class MarksFragment extends x0.n_2 {
    public List marks;
    public MeasurementAdapter adapter;

    @Override
    public void C(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerMarks);

        G();
        recyclerView.setLayoutManager(new LinearLayoutManager(G()));


        // The adapter receives this same list object, so in-place edits by the handlers show up on
        // the next redraw.
        List marks = HistoricStorage.loadMarks(G());
        this.marks = marks;

        MarkActionHandler listener = new MarkActionHandler((MarksFragment)this);
        MeasurementAdapter adapter = new MeasurementAdapter(marks, listener);
        this.adapter = adapter;

        recyclerView.setAdapter(adapter);
    }

    @Override
    public View q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_marks, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
        return view;
    }

    @Override
    public void y() {
        C = true;
        List<Mark> marks = HistoricStorage.loadMarks(this.G());
        this.marks = marks;
        MeasurementAdapter adapter = this.adapter;

        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.data = marks;
        adapter.a.b();
    }
}
