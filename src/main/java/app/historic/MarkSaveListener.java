package app.historic;

import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.lsc.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MarkSaveListener implements DialogInterface.OnClickListener {

    public final EditText nameField;
    public final Spinner typeSpinner;
    public final Location location;
    public final MapFragment host;
    public final Context context;

    public MarkSaveListener(EditText nameField, Spinner typeSpinner, Location location,
                            MapFragment host, Context context) {
        this.nameField = nameField;
        this.typeSpinner = typeSpinner;
        this.location = location;
        this.host = host;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 1. Récupérer les valeurs saisies dans la boîte de dialogue
        String markName = nameField.getText().toString();
        // Spinner positions follow MarkType.values() order, as set up in MarkLocationCallback.
        int typeIndex = typeSpinner.getSelectedItemPosition();
        MarkType markType = MarkType.values()[typeIndex];

        // 2. Préparer l'objet Mark avec les coordonnées GPS
        Mark newMark = new Mark(
                System.currentTimeMillis(), // Identifiant
                markName,
                markType,
                new LatLng(location.getLatitude(), location.getLongitude()),
                System.currentTimeMillis()  // Le timestamp de création
                );

        // 3. Ajouter à la liste locale des marques
        List marksList = host.marksList;
        if (marksList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("marksList");
            throw null;
        }
        marksList.add(newMark);

        // 4. Sauvegarder l'intégralité de la liste dans le stockage persistant
        HistoricStorage.saveMarks(host.requireContext(), host.marksList);

        // 5. Dessiner le nouveau point sur la carte immédiatement
        host.drawMark(newMark);

        // 6. Afficher le feedback via la ressource de chaîne
        String successMsg = host.getString(R.string.mark_added);
        Toast.makeText(context, successMsg, Toast.LENGTH_SHORT).show();
    }
}
