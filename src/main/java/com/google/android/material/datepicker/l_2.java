package com.google.android.material.datepicker;

import android.view.View;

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
        f.f_2 builder = new f.f_2(fragment.requireContext());
        f.b_2 params = (f.b_2) builder.b;
        params.d = fragment.getString(R.string.clear_history_confirm);
        params.g = fragment.getString(R.string.dialog_ok);
        params.h = new ClearHistoryListener(fragment);
        params.i = fragment.getString(R.string.dialog_cancel);
        builder.a().show();
    }
}
