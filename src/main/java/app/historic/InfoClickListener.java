/*
 * Sends a click on the info screen to InfoFragment according to its kind code. The fragment either
 * opens a documentation page in a browser, or saves a language and restarts the activity.
 */
package app.historic;

import android.view.View;

/** Info screen clicks: web (0), about (1), English (2), Spanish (other). */
public final class InfoClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoFragment owner;

    public InfoClickListener(InfoFragment owner, int ix) {
        this.kind = ix;
        this.owner = owner;
    }

    @Override
    public final void onClick(View record) {
        switch (this.kind) {
            case 0:
                owner.openUrl("https://app-docs.example/");
                return;
            case 1:
                owner.openUrl("https://app-docs.example/about.html");
                return;
            case 2:
                owner.setLanguage("en");
                return;
            // Any code other than 0 to 2, including the 3 that InfoFragment passes, selects
            // Spanish.
            default:
                owner.setLanguage("es");
                return;
        }
    }
}
