/*
 * InfoFragment uses this with the theme preferences file, which SettingsFragment also reads, so a
 * code written here decides which theme radio button is pre-checked there. Instead of finishing
 * the activity and starting its intent, as the language change does, it calls recreate to rebuild
 * the activity.
 */
package app.historic;

import android.content.SharedPreferences;
import android.view.View;

/** Saves theme 1 (kind 0) or theme 2 (other) and recreates the activity. */
public final class ThemeClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoFragment owner;
    public final SharedPreferences preferences;

    public ThemeClickListener(InfoFragment fragment, SharedPreferences preferences, int ix) {
        this.kind = ix;
        this.owner = fragment;
        this.preferences = preferences;
    }

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                this.preferences.edit().putInt("themeColor", 1).apply();
                this.owner.requireActivity().recreate();
                return;
            }
            default: {
                this.preferences.edit().putInt("themeColor", 2).apply();
                this.owner.requireActivity().recreate();
                return;
            }
        }
    }
}
