/*
 * Saves a new racecourse when OK is pressed in the racecourse dialog. It takes the origin mark
 * from the spinner position in the same sorted list the dialog displayed. Angle, distance and
 * start line are parsed, with 0.0 for anything unparseable, and the resulting Racecourse refers to
 * its origin only by the mark's id. The course is appended to host.racecourseList, the whole list
 * is written as JSON to shared preferences, and the course is drawn at once.
 */
package app.historic;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lsc.app.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RacecourseSaveListener implements DialogInterface.OnClickListener {

    public final EditText nameField;
    /**
     * Must be the list the spinner labels were built from, in the same order; a different order
     * would attach the wrong origin mark.
     */
    public final List marks;
    public final Spinner marksSpinner;
    public final EditText angleField;
    public final EditText distanceField;
    public final EditText startLineField;
    public final MapFragment host;
    public final Context context;

    public RacecourseSaveListener(EditText nameField, List marks, Spinner marksSpinner,
                                  EditText angleField, EditText distanceField, EditText startLineField,
                                  MapFragment host, Context context) {
        this.nameField = nameField;
        this.marks = marks;
        this.marksSpinner = marksSpinner;
        this.angleField = angleField;
        this.distanceField = distanceField;
        this.startLineField = startLineField;
        this.host = host;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 1. Récupérer les valeurs des champs
        String racecourseName = nameField.getText().toString();

        // 2. Récupérer le marqueur sélectionné dans le Spinner
        int selectedIndex = marksSpinner.getSelectedItemPosition();
        // The spinner position is used directly as an index into marks.
        Mark originMark = (Mark) marks.get(selectedIndex); // Utilisation de .get(i)

        // 3. Parsing des angles et distances (conversion String -> Double)
        double angle = 0.0;
        // Empty or unparseable text falls back to 0.0: "12.5" gives 12.5, but "12,5" or "" gives
        // 0.0. The other two fields follow the same rule.
        Double parsedAngle = StringsKt.toDoubleOrNull(angleField.getText().toString());
        if (parsedAngle != null) angle = parsedAngle;

        double distance = 0.0;
        Double parsedDist = StringsKt.toDoubleOrNull(distanceField.getText().toString());
        if (parsedDist != null) distance = parsedDist;

        double startLine = 0.0;
        Double parsedLine = StringsKt.toDoubleOrNull(startLineField.getText().toString());
        if (parsedLine != null) startLine = parsedLine;

        // 4. Création du nouvel objet Racecourse
        Racecourse newCourse = new Racecourse(
                System.currentTimeMillis(),
                racecourseName,
                originMark.id,
                angle,
                distance,
                startLine,
                System.currentTimeMillis()
        );

        // 5. Sauvegarde dans la liste globale du MapFragment
        List routeLines = host.racecourseList;
        // A null list aborts with an UninitializedPropertyAccessException before anything is
        // saved.
        if (routeLines == null) {
            Intrinsics.throwUninitializedPropertyAccessException("racecourseList");
            throw null;
        }
        routeLines.add(newCourse);

        // 6. Sérialisation et stockage dans les préférences
        String jsonString = HistoricStorage.gson.toJson(host.racecourseList);
        // Mode 0 is private mode. The whole list replaces the stored "racecourses" value each
        // time, and apply() writes it in the background.
        SharedPreferences prefs = context.getSharedPreferences("historic_data", 0);
        prefs.edit().putString("racecourses", jsonString).apply();

        // 7. Rendu visuel immédiat sur la carte
        host.drawCourse(newCourse);

        // 8. Message de confirmation
        Toast.makeText(context, host.getString(R.string.racecourse_added), Toast.LENGTH_SHORT).show();
    }
}
