package com.google.android.material.datepicker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.historic.ClearHistoryListener;
import app.historic.SettingsFragment;

import com.lsc.app.R;

/** Click listener; kind 4 asks to confirm, then clears the history of its SettingsFragment. */
public final class l_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public l_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        SettingsFragment fragment = (SettingsFragment) target;
        new AlertDialog.Builder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.clear_history_confirm))
                .setPositiveButton(fragment.getString(R.string.dialog_ok), new ClearHistoryListener(fragment))
                .setNegativeButton(fragment.getString(R.string.dialog_cancel), null)
                .show();
    }
}
