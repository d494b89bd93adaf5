/*
 * Reacts to a radio selection in SettingsFragment by writing app_lang or themeColor into the
 * preferences object it was given. It then restarts the hosting activity by finishing it and
 * starting its own intent again.
 */
package app.historic;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.lsc.app.R;

/** Saves the picked language (index 0) or theme (other) and restarts the activity. */
public final class PreferenceChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final int index;
    public final SharedPreferences preferences;
    public final SettingsFragment fragment;

    public PreferenceChangeListener(SharedPreferences prefs, SettingsFragment context, int i) {
        index = i;
        preferences = prefs;
        fragment = context;
    }

    @Override
    public final void onCheckedChanged(RadioGroup _group, int checkedId) {
        switch(index) {
            case 0: {
                // Any checked button other than langEnglish, including an unknown id, stores es.
                String newLang = (checkedId == R.id.langEnglish) ? "en" : "es";
                preferences.edit().putString("app_lang", newLang).apply();
                break;
            }
            default: {
                // themeDark maps to 2, themeLight to 3, and anything else, such as themeSystem, to
                // 1. These are the same codes SettingsFragment uses to pre-check its buttons.
                int newTheme = 1;
                if(checkedId == R.id.themeDark) newTheme = 2;
                else if(checkedId == R.id.themeLight) newTheme = 3;
                preferences.edit().putInt("themeColor", newTheme).apply();
                break;
            }
        }
        Activity parentActivity = fragment.requireActivity();
        parentActivity.finish();
        parentActivity.startActivity(parentActivity.getIntent());
    }
}
