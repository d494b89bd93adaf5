// Stand-in for Google Maps' SupportMapFragment: its lifecycle drives the delegate S, which creates the map and adds the map view.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.maps.MapFragmentDelegate;

public class SupportMapFragment extends Fragment {
    public final MapFragmentDelegate S = new MapFragmentDelegate(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        S.activity = requireActivity();
        S.createMapIfReady();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state-1 action is empty in this stub; Google Maps' fragment instead hands the saved
        // state on to the map's own onCreate.
        S.onCreate(savedInstanceState, new w1.h(1, () -> { }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(inflater.getContext());
        S.onCreate(savedInstanceState, new w1.h(2, () -> frame.addView(S.mapDelegate.b.b(frame.getContext()),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)));
        return frame;
    }

    @Override
    public void onDestroyView() {
        if (S.pendingActions != null) {
            S.removeActionsFrom(2);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (S.pendingActions != null) {
            S.removeActionsFrom(1);
        }
        super.onDestroy();
    }
}
