/*
 * Row holder that looks up one mark row's icon, name text, coordinates text and three action
 * buttons once, at construction, so they can be reused without repeated findViewById calls.
 */
package app.historic;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lsc.app.R;

public final class MarkViewHolder extends RecyclerView.ViewHolder {
    public final MeasurementAdapter adapter;
    public final ImageView icon;
    public final TextView nameText;
    public final TextView coordsText;
    public final ImageButton viewMapButton;
    public final ImageButton toggleVisibilityButton;
    public final ImageButton deleteButton;

    public MarkViewHolder(MeasurementAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;

        // Each findViewById returns null if the inflated row has no view with that id; the fields
        // are not checked.
        this.icon = view.findViewById(R.id.imgMarkIcon);
        this.nameText = view.findViewById(R.id.txtMarkName);
        this.coordsText = view.findViewById(R.id.txtMarkCoords);
        this.viewMapButton = view.findViewById(R.id.btnViewMap);
        this.toggleVisibilityButton = view.findViewById(R.id.btnToggleVisibility);
        this.deleteButton = view.findViewById(R.id.btnDelete);
    }
}
