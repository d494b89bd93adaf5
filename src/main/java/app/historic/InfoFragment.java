/*
 * Builds the info screen after inflation: shows a version label and wires the links, language
 * buttons and theme buttons to small listener objects that call back into this fragment. Language
 * choices are saved to the lang preferences under app_lang, the same file and key SettingsFragment
 * reads. Theme choices go to the shared theme file under themeColor.
 */
package app.historic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.lsc.app.R;

/** Info screen: version, links, language and theme buttons. */
public final class InfoFragment extends x0.n_2 {
    public InfoFragment() {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Mostrar versión
        TextView version = view.findViewById(R.id.txtVersion);
        version.setText(getString(R.string.version) + ": 2.1");

        // Abrir web
        TextView web = view.findViewById(R.id.txtWeb);
        web.setOnClickListener(new InfoClickListener(this, 0));

        // About
        TextView about = view.findViewById(R.id.txtAbout);
        about.setOnClickListener(new InfoClickListener(this, 1));

        // Inglés
        Button btnEN = view.findViewById(R.id.btnLangEnglish);
        btnEN.setOnClickListener(new InfoClickListener(this, 2));

        // Español
        Button btnES = view.findViewById(R.id.btnLangSpanish);
        btnES.setOnClickListener(new InfoClickListener(this, 3));

        // Theme
        SharedPreferences themePreferences = requireContext().getSharedPreferences("theme", Context.MODE_PRIVATE);

        // Both theme listeners share one preferences handle for the theme file. ThemeClickListener
        // writes 1 for the blue view and 2 for the dark one.
        view.findViewById(R.id.themeBlue).setOnClickListener(new ThemeClickListener(this, themePreferences, 0));
        view.findViewById(R.id.themeDark).setOnClickListener(new ThemeClickListener(this, themePreferences, 1));
    }

    /**
     * Método reutilizable para abrir enlaces
     */
    public final void openUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Throws IllegalStateException instead of starting the view intent when the host reference
        // is null.
        x0.o_2 host = this.s;
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to Activity");
        }
        host.l.startActivity(i, null);
    }

    public final void setLanguage(String langKode) {
        requireContext().getSharedPreferences("lang", Context.MODE_PRIVATE)
                .edit()
                .putString("app_lang", langKode)
                .apply();

        // Reiniciar activity para aplicar el cambio
        Activity activity = requireActivity();
        // Finishing the activity and then starting its own intent creates a new instance after the
        // language has been saved. The write uses apply, so it is already queued before the
        // restart.
        activity.finish();
        activity.startActivity(activity.getIntent());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflamos (conviertes XML en vista)
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        return view;
    }
}
