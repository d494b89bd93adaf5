package app.historic;

import android.view.View;

/** Long click on a current measurement row: passes the item to the adapter's listener. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MeasurementAdapter adapter;
    public final CurrentMeasurement item;

    public ItemLongClickListener(MeasurementAdapter adapter, CurrentMeasurement item) {
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * Mode-0 adapters hold the view listener, so a long click opens the item on the map. Returning
     * true consumes the event.
     */
    @Override
    public final boolean onLongClick(View v) {
        // This cast holds because this listener is only set on mode-0 rows.
        MeasurementActionListener listener = (MeasurementActionListener) adapter.listener;
        if(listener != null) listener.invoke(item);
        return true;
    }
}
