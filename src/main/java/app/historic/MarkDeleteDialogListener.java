/*
 * Handles a pick in the delete dialog for one mark. Choice 0 hides the mark by clearing visible,
 * and choice 1 removes it from the fragment's list. Both then save the list and refresh the
 * adapter, and any other index does nothing.
 */
package app.historic;

import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MarkDeleteDialogListener implements DialogInterface.OnClickListener {
    public final Mark mark;
    public final MarksFragment fragment;

    public MarkDeleteDialogListener(Mark mark, MarksFragment fragment) {
        this.mark = mark;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Mark mark = this.mark;
        MarksFragment fragment = this.fragment;

        // which is the index of the tapped item in the options array that MarkActionHandler
        // builds.
        if (which != 0) {
            if (which != 1) {
                return;
            }

            List marks = fragment.marks;
            if (marks == null) {
                Intrinsics.throwUninitializedPropertyAccessException("marksList");
                throw null;
            }

            // List.remove(Object) matches by Mark.equals, which compares every field including
            // visible, and removes only the first match; if no element matches, the list is left
            // unchanged.
            marks.remove(mark);
            Context context = fragment.requireContext();
            List data = fragment.marks;

            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("marksList");
                throw null;
            }

            HistoricStorage.saveMarks(context, data);
            MeasurementAdapter adapter = fragment.adapter;

            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }

            List marks2 = fragment.marks;

            if (marks2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("marksList");
                throw null;
            }

            // Points the adapter's data at the fragment's current list after the removal, then
            // redraws.
            adapter.data = marks2;

            adapter.notifyDataSetChanged();
            return;
        }
        // Hiding keeps the mark in storage and changes only its flag, so a toggle can show it
        // again.
        mark.visible = false;
        Context context = fragment.requireContext();
        List data = fragment.marks;

        if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("marksList");
            throw null;
        }

        HistoricStorage.saveMarks(context, data);

        MeasurementAdapter adapter = fragment.adapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }

        adapter.notifyDataSetChanged();
    }
}
