/*
 * Keeps two independent lists under the keys currents and marks in one private preferences file,
 * writing with apply so the disk write happens asynchronously. The loaders return a new empty list
 * when the key was never written; otherwise they rebuild typed objects from the JSON.
 */
package app.historic;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/** Stores current measurements and marks as JSON in SharedPreferences. */
public abstract class HistoricStorage {
    public static final Gson gson = new Gson();

    public static void saveCurrents(Context context, List currents) {
        String json = gson.toJson(currents);
        context.getSharedPreferences("historic_data", Context.MODE_PRIVATE)
                .edit()
                .putString("currents", json)
                .apply();
    }

    public static void saveMarks(Context context, List marks) {
        String json = gson.toJson(marks);
        context.getSharedPreferences("historic_data", Context.MODE_PRIVATE)
                .edit()
                .putString("marks", json)
                .apply();
    }

    public static List loadMarks(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("historic_data", Context.MODE_PRIVATE);
        String json = prefs.getString("marks", null);
        if (json == null) return new ArrayList<>();

        // The parameterised list type makes Gson build Mark objects. With a raw List it would
        // produce generic maps, and the callers' casts would fail.
        Type type = new ListTypeToken(Mark.class).type;

        Object parsed = gson.fromJson(json, type);
        return (List) parsed;
    }

    public static List loadCurrents(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("historic_data", Context.MODE_PRIVATE);
        String json = prefs.getString("currents", null);
        if(json == null) return new ArrayList<>();

        // As for marks, but producing CurrentMeasurement elements.
        Type type = new ListTypeToken(CurrentMeasurement.class).type;

        Object parsed = gson.fromJson(json, type);
        return (List) parsed;
    }
}
