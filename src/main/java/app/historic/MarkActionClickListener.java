/*
 * Click listener bound to one mark and an int action code. On click it casts the adapter's
 * listener to MarkActionHandler and passes it the mark with the matching MarkAction.
 */
package app.historic;

import android.view.View;

public final class MarkActionClickListener implements View.OnClickListener {
    public final MeasurementAdapter adapter;
    public final Mark mark;

    public MarkActionClickListener(MeasurementAdapter adapter, Mark mark, int action) {
        this.action = action;
        this.adapter = adapter;
        this.mark = mark;
    }

    public final int action;

    public final void onClick(View view) {
        // Code 0 maps to VIEW, 1 to TOGGLE, and any other value, negative ones included, to
        // DELETE.
        switch (action) {
            case 0:
                ((MarkActionHandler) this.adapter.listener).handleAction(this.mark, MarkAction.VIEW);
                return;

            case 1:
                ((MarkActionHandler) this.adapter.listener).handleAction(this.mark, MarkAction.TOGGLE);
                break;

            default:
                ((MarkActionHandler) this.adapter.listener).handleAction(this.mark, MarkAction.DELETE);
                break;
        }
    }
}
