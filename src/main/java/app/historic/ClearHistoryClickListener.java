/*
 * Shows a confirmation dialog on click whose OK button hands the same SettingsFragment to a
 * ClearHistoryListener, so nothing is cleared until OK is pressed.
 */
package app.historic;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lsc.app.R;

/** Clear-history button: asks to confirm, then clears the history of its SettingsFragment. */
public final class ClearHistoryClickListener implements View.OnClickListener {
    public final SettingsFragment fragment;

    public ClearHistoryClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.clear_history_confirm))
                .setPositiveButton(fragment.getString(R.string.dialog_ok), new ClearHistoryListener(fragment))
                .setNegativeButton(fragment.getString(R.string.dialog_cancel), null)
                .show();
    }
}
