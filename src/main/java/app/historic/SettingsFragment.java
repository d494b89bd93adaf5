/*
 * Sets up the settings screen after inflation: a clear-history button, plus language and theme
 * radio groups whose current choice is read from the lang and theme preference files. Each group
 * is pre-checked from the stored value before its PreferenceChangeListener is attached, so the
 * initial check does not trigger a save and restart. Later user choices go through that listener,
 * which stores the value and restarts the activity.
 */
package app.historic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.lsc.app.R;

import java.util.Objects;

/** Settings screen: clear history, language and theme. */
public final class SettingsFragment extends Fragment {
    /**
     * Preference file names shared with InfoFragment, which writes app_lang and themeColor to
     * files with these same names.
     */
    public final String langPrefName = "lang";
    public final String themePrefName = "theme";

    public SettingsFragment() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Button clearHistory = view.findViewById(R.id.btnClearHistory);

        clearHistory.setOnClickListener(
                new ClearHistoryClickListener(this)
        );

        /*
            Language preferences
         */

        SharedPreferences langPreferences = requireContext().getSharedPreferences(langPrefName, Context.MODE_PRIVATE);
        // A missing app_lang counts as es, the same value the language listener writes for
        // anything that is not English.
        String currentLang = langPreferences.getString("app_lang", "es");
        RadioButton langEs = view.findViewById(R.id.langSpanish);
        RadioButton langEn = view.findViewById(R.id.langEnglish);
        RadioGroup languagePicker = view.findViewById(R.id.langGroup);

        if (Objects.equals(currentLang, "es")) {
            // Each view is null-checked, so a layout without one of these buttons or groups simply
            // skips that step.
            if(langEs != null) langEs.setChecked(true);
        }
        else {
            if(langEn != null) langEn.setChecked(true);
        }
        if(languagePicker != null) {
            languagePicker.setOnCheckedChangeListener(new PreferenceChangeListener(langPreferences, this, 0));
        }

        /*
            Theme preferences
         */

        SharedPreferences themePreferences = requireContext().getSharedPreferences(themePrefName, Context.MODE_PRIVATE);
        // themeColor defaults to 1, which pre-checks themeSystem. A stored value outside 1 to 3
        // leaves every theme button unchecked.
        int color = themePreferences.getInt("themeColor", 1);
        RadioButton syscolor = view.findViewById(R.id.themeSystem);
        RadioButton darkcolor = view.findViewById(R.id.themeDark);
        RadioButton lightcolor = view.findViewById(R.id.themeLight);
        RadioGroup themePicker = view.findViewById(R.id.themeGroup);

        switch(color) {
            case 1: {
                if (syscolor != null) syscolor.setChecked(true);
                break;
            }
            case 2: {
                if (darkcolor != null) darkcolor.setChecked(true);
                break;
            }
            case 3: {
                if (lightcolor != null) lightcolor.setChecked(true);
                break;
            }
        }

        if(themePicker != null) {
            themePicker.setOnCheckedChangeListener(new PreferenceChangeListener(themePreferences, this, 1));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflamos (conviertes XML en vista)
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        return view;
    }
}
