/*
 * Binds either saved measurements or marks into a RecyclerView, with the mode fixed by the
 * constructor used. The mode decides which row layout and holder are created and which casts
 * binding makes, so data must hold CurrentMeasurement objects in mode 0 and Mark objects in mode
 * 1. Each bind attaches new listener objects. Measurement rows pass their item to the stored
 * listener on long click, and mark rows wire three buttons to MarkActionClickListener with action
 * codes 0, 1 and 2.
 */
package app.historic;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.lsc.app.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.Function;
import kotlin.NoWhenBranchMatchedException;

/** RecyclerView adapter for saved current measurements (mode 0) or marks (mode 1). */
public final class MeasurementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** 0: current items; 1: marks */
    public final int mode;

    /**
     * The data to be bound to this list.
     */
    public List data;

    /** Listener for item actions */
    public final Function listener;

    /** Adapter for current measurements; only viewListener is kept, it runs on long click */
    public MeasurementAdapter(List data, MeasurementActionListener deleteListener, MeasurementActionListener viewListener) {
        mode = 0;
        this.data = data;
        listener = viewListener;
    }

    /** Adapter for marks */
    public MeasurementAdapter(List data, MarkActionHandler listener) {
        mode = 1;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 0 inflates the measurement row. Any other mode inflates the mark row and gives its
        // holder this adapter, so its buttons can reach it.
        switch(mode) {
            case 0: {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_historic_measurement, parent, false);
                return new CurrentViewHolder(v);
            }
            default:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mark, parent, false);
                return new MarkViewHolder(this, v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(mode) {
            case 0: {
                CurrentViewHolder vholder = (CurrentViewHolder) holder;
                CurrentMeasurement m = (CurrentMeasurement) data.get(position);
                View holderView = vholder.itemView;
                Context ctx = holderView.getContext();

                boolean isWind = m.isWind;
                LatLng end = m.end;
                LatLng start = m.start;

                // The header is looked up on every bind because CurrentViewHolder does not cache
                // it. Both branches set it visible, since a recycled row keeps whatever state the
                // previous bind left.
                TextView header = holderView.findViewById(R.id.itemHeader);
                if(isWind) {
                    header.setVisibility(View.VISIBLE);
                    // The language is read from the default locale on each bind. Exactly en gives
                    // English text; any other language, such as fr, falls back to Spanish.
                    header.setText(Objects.equals(Locale.getDefault().getLanguage(), "en") ? "Wind measurement" : "Medici\u00f3n de viento");
                    header.setTextColor(Color.LTGRAY);
                }
                else {
                    header.setVisibility(View.VISIBLE);
                    header.setText(Objects.equals(Locale.getDefault().getLanguage(), "en") ? "Current measurement" : "Medici\u00f3n de corriente");
                    header.setTextColor(Color.CYAN);
                }

                // Set texts
                vholder.speedText.setText(ctx.getString(R.string.historic_speed, m.speedKnots));
                vholder.bearingText.setText(ctx.getString(R.string.historic_bearing, m.bearing));
                vholder.deltaText.setText(ctx.getString(R.string.historic_time, m.deltaTimeSec));
                vholder.startEndText.setText(
                        ctx.getString(R.string.historic_start, start.latitude, start.longitude) + "\n" +
                                ctx.getString(R.string.historic_end, end.latitude, end.longitude)
                );

                // The epoch-millisecond timestamp is formatted in the device time zone; for
                // example, 0 in a UTC zone becomes 01/01/1970 00:00. A new formatter is built on
                // every bind.
                Date date = new Date(m.timestamp);
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
                vholder.dateText.setText(sdf.format(date));

                // set listener
                holderView.setOnLongClickListener(new ItemLongClickListener(this, m));
                break;
            }
            default: {
                MarkViewHolder vholder = (MarkViewHolder) holder;
                Mark mark = (Mark) data.get(position);

                View viewMapButton = vholder.viewMapButton;
                View toggleVisibilityButton = vholder.toggleVisibilityButton;
                View deleteButton = vholder.deleteButton;
                MeasurementAdapter adapter = vholder.adapter;

                vholder.nameText.setText(mark.name);
                // Five decimal places round the coordinates, so 36.1234567 becomes 36.12346.
                // String.format uses the default locale, so the decimal separator follows it.
                vholder.coordsText.setText(String.format("%.5f, %.5f", mark.position.latitude, mark.position.longitude));

                int iconRes;
                // Icons are picked by the enum's ordinal, so the mapping depends on the order in
                // which the mark types are declared. An ordinal above 3 throws
                // NoWhenBranchMatchedException.
                switch(mark.type.ordinal()) {
                    case 0:
                        iconRes = R.drawable.ic_mark_pin;
                        break;
                    case 1:
                        iconRes = R.drawable.ic_mark_boat;
                        break;
                    case 2:
                        iconRes = R.drawable.ic_mark_cylinder;
                        break;
                    case 3:
                        iconRes = R.drawable.ic_mark_waypoint;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                vholder.icon.setImageResource(iconRes);
                // Hidden marks dim the toggle button to 30 percent opacity rather than removing
                // it.
                toggleVisibilityButton.setAlpha(mark.visible ? 1f : 0.3f);

                // Listeners
                viewMapButton.setOnClickListener(new MarkActionClickListener(adapter, mark, 0));
                toggleVisibilityButton.setOnClickListener(new MarkActionClickListener(adapter, mark, 1));
                deleteButton.setOnClickListener(new MarkActionClickListener(adapter, mark, 2));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so callers that remove items from it must notify the
        // adapter, as MeasurementActionListener does.
        return data.size();
    }
}
