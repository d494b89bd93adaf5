/*
 * Dispatches clicks on the map's action buttons, choosing behaviour from the action code fixed at
 * construction. Codes 0 and 2 build a location task and attach CurrentMeasureCallback or
 * MarkLocationCallback to receive the resulting Location; if permission is missing when one is
 * needed, they request it instead. Code 1 opens a wind entry dialog handled by WindSaveListener,
 * and code 3 opens a racecourse dialog handled by RacecourseSaveListener. Any other code toggles
 * labels and redraws. The dialogs only collect input; the save listeners change the host's lists
 * and storage when OK is pressed.
 */
package app.historic;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lsc.app.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Gère les clics sur les boutons d'action de la carte selon l'action associée.
 */
public final class MapActionListener implements View.OnClickListener {

    public final MapFragment host;
    public final int action;

    public MapActionListener(MapFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // These two values are shared by every location task built below.
        o1.a_2 apiOptions = o1.b_2.a;
        a0.j_2 locationApi = a2.c_2.i;
        switch (action) {
            // Action 0 : Démarrer ou arrêter la mesure du courant
            case 0: {
                ImageButton currentButton = host.requireView().findViewById(R.id.btnRecordCurrent);
                // trackingEnabled is set by CurrentMeasureCallback, so this test decides whether
                // the press starts or stops a measurement.
                if (!host.trackingEnabled) {
                    // Without permission only a request is made. The user must press again once
                    // permission is granted.
                    if (!host.hasLocationPermission()) {
                        host.requestLocationPermission();
                    } else {

                        Context ctx = host.requireContext();

                        j2.g locationTask = new a2.c_2(ctx,
                                locationApi,
                                apiOptions,
                                o1.e_2.b
                                ).c();

                        // Mode 1 makes the callback start a measurement from the Location it
                        // receives.
                        callbacks.ListenerAdapter successListener = new callbacks.ListenerAdapter(7, new CurrentMeasureCallback(host, currentButton, 1));
                        locationTask.a(successListener);
                    }
                } else {
                    // Stopping does not check permission again.
                    Context ctx = host.requireContext();

                    j2.g locationTask = new a2.c_2(ctx, locationApi, apiOptions, o1.e_2.b).c();

                    // Mode 0 makes the callback end the measurement against the start position it
                    // stored earlier.
                    callbacks.ListenerAdapter successListener = new callbacks.ListenerAdapter(3, new CurrentMeasureCallback(host, currentButton, 0));
                    locationTask.a(successListener);
                } return;
            }

            // Action 1 : Formulaire modal pour enregistrer une mesure du vent
            case 1: {
                LayoutInflater inflater = LayoutInflater.from(host.requireContext());
                View dialogView = inflater.inflate(R.layout.dialog_wind_input, null);

                EditText edtKnots = dialogView.findViewById(R.id.edtKnots);
                EditText edtDirection = dialogView.findViewById(R.id.edtDirection);

                AlertDialog.Builder builder = new AlertDialog.Builder(host.requireContext());

                builder.setTitle(host.isEnglish() ? "Wind measurement" : "Medición de viento");
                builder.setView(dialogView);

                // Both fields are parsed only when OK is pressed. WindSaveListener drops the entry
                // if either one is not a number.
                DialogInterface.OnClickListener okListener = new WindSaveListener(edtKnots, edtDirection, host);
                builder.setPositiveButton("OK", okListener);
                builder.setNegativeButton(host.isEnglish() ? "Cancel" : "Cancelar", null);
                builder.show();
                return;
            }

            // Action 2 : Récupérer la dernière position et lancer la modale pour enregistrer une marque
            case 2: {
                if (!host.hasLocationPermission()) {
                    host.requestLocationPermission();
                } else {

                    Context ctx = host.requireContext();

                    j2.g locationTask = new a2.c_2(ctx, locationApi, apiOptions, o1.e_2.b).c();

                    // Mode 0 makes the callback open the add-mark form at the received location.
                    callbacks.ListenerAdapter successListener = new callbacks.ListenerAdapter(4, new MarkLocationCallback(host, 0));
                    locationTask.a(successListener);
                } return;
            }

            // Action 3 : Formulaire de création d'un parcours à partir d'une marque d'origine
            case 3: {
                // A null list aborts with an UninitializedPropertyAccessException naming "marksList".
                List markList = host.marksList;
                if (markList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marksList");
                    throw null;
                }
                // An empty list stops here, so the origin spinner below is always built from at
                // least one mark.
                if (markList.isEmpty()) {
                    Toast.makeText(host.requireContext(), host.getString(R.string.no_marks_available), Toast.LENGTH_SHORT).show();
                    return;
                }

                Context ctx = host.requireContext();

                LinearLayout layout = new LinearLayout(ctx);
                layout.setOrientation(LinearLayout.VERTICAL);
                int paddingUnit = 50;


                layout.setPadding(paddingUnit, 40, paddingUnit, 10);


                EditText edtName = new EditText(ctx);
                edtName.setHint(host.getString(R.string.racecourse_name_hint));


                List routeList = host.racecourseList;
                if (routeList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("racecourseList");
                    throw null;
                }
                // The default name counts existing racecourses, e.g. two saved courses give
                // racecourse_3.
                edtName.setText("racecourse_" + (routeList.size() + 1));
                layout.addView(edtName);


                TextView lblStart = new TextView(ctx);
                lblStart.setText(host.getString(R.string.select_origin_mark));
                layout.addView(lblStart);


                Spinner spinnerOrigin = new Spinner(ctx);


                List markList2 = host.marksList;
                if (markList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("marksList");
                    throw null;
                }


                // Tri des marques, puis libellés « nom (type) » pour le sélecteur
                Comparator comparator = new ListComparator(6);
                List sortedMarks;
                // Lists of zero or one mark skip the sort and are wrapped directly.
                if (markList2.size() <= 1) {
                    int markCount = markList2.size();
                    if (markCount == 0) {
                        sortedMarks = CollectionsKt.emptyList();
                    } else if (markCount == 1) {
                        sortedMarks = Collections.singletonList(markList2.get(0));
                    } else {
                        sortedMarks = new ArrayList(markList2);
                    }
                } else {
                    // Copied to an array so that sorting never reorders host.marksList itself.
                    Object[] markArray = markList2.toArray(new Object[0]);
                    if (markArray.length > 1) {
                        Arrays.sort(markArray, comparator);
                    }
                    sortedMarks = Arrays.asList(markArray);
                }
                // Labels are built in sorted order so that a spinner position indexes straight
                // into sortedMarks.
                List markItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedMarks, 10));
                for (Mark mark : (List<Mark>) sortedMarks) {
                    String item = mark.name + " (" + mark.type + ")";
                    markItems.add(item);
                }

                ArrayAdapter adapter = new ArrayAdapter(ctx, android.R.layout.simple_spinner_item, markItems);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerOrigin.setAdapter(adapter);


                // Présélection de la première marque de type BOAT
                int indexOfBoat = 0;
                Iterator markIterator = sortedMarks.iterator();
                // Counts marks until the first BOAT: with a BOAT in third place the index is 2.
                // With no BOAT the index becomes -1, no selection is set, and the spinner keeps
                // its default item.
                while (true) {
                    if (!markIterator.hasNext()) {
                        indexOfBoat = -1;
                        break;
                    }
                    if (((Mark) markIterator.next()).type == MarkType.BOAT) {
                        break;
                    }
                    indexOfBoat++;
                }
                if (indexOfBoat != -1) {
                    spinnerOrigin.setSelection(indexOfBoat);
                }
                layout.addView(spinnerOrigin);


                EditText edtAngle = new EditText(ctx);
                edtAngle.setHint(host.getString(R.string.angle_hint));
                edtAngle.setInputType(8194);
                layout.addView(edtAngle);


                EditText edtDist = new EditText(ctx);
                edtDist.setHint(host.getString(R.string.distance_hint));
                edtDist.setInputType(8194);
                layout.addView(edtDist);


                EditText edtLine = new EditText(ctx);
                edtLine.setHint(host.getString(R.string.start_line_hint));
                edtLine.setInputType(8194);
                // The start line field is prefilled with 0, while angle and distance start empty
                // and fall back to 0.0 when saved.
                edtLine.setText("0");
                layout.addView(edtLine);


                AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
                builder.setTitle(host.getString(R.string.racecourse_title));
                builder.setView(layout);

                String okText = host.getString(R.string.dialog_ok);
                // sortedMarks is passed rather than host.marksList, so the selected spinner
                // position picks the same mark on save.
                DialogInterface.OnClickListener okListener = new RacecourseSaveListener(edtName, sortedMarks, spinnerOrigin, edtAngle, edtDist, edtLine, host, ctx);
                builder.setPositiveButton(okText, okListener);
                builder.setNegativeButton(host.getString(R.string.dialog_cancel), null);
                builder.show();
                return;
            }

            // Autres actions : basculer l'affichage des libellés puis redessiner marques et historique
            default: {
                // Any action code outside 0 to 3 lands here. Both redraws follow so that marks and
                // history reflect the new label setting.
                host.labelsEnabled = !host.labelsEnabled;
                host.redrawMarks();
                host.redrawHistory();
                return;
            }
        }
    }
}
