/*
 * Holds the text views of one measurement row, looked up once in the constructor so that
 * MeasurementAdapter can fill them on each bind without searching the layout again. The header
 * view is not cached here and is found again on every bind.
 */
package app.historic;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsc.app.R;

/** Row views of a saved current measurement. */
public final class CurrentViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateText;
    public final TextView speedText;
    public final TextView bearingText;
    public final TextView deltaText;
    public final TextView startEndText;

    public CurrentViewHolder(View view) {
        super(view);

        dateText = view.findViewById(R.id.itemDate);
        speedText = view.findViewById(R.id.itemSpeed);
        bearingText = view.findViewById(R.id.itemBearing);
        deltaText = view.findViewById(R.id.itemDelta);
        startEndText = view.findViewById(R.id.itemStartEnd);
    }
}
