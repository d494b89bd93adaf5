// Stand-in for AndroidX's Fragment under its minified name: hands on to androidx.fragment.app.Fragment.
package x0;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.UUID;

public class n_2 extends Fragment {
    /** Layout that q inflates, 0 for none. */
    public int P;
    /** Set once y() has run, as onResume does. */
    public boolean C;
    /** The host while attached, null when detached. */
    public o_2 s;
    /** This fragment's key. */
    public String e = UUID.randomUUID().toString();

    /** The view is created. */
    public void C(View view) {
    }

    /** Creates the view: inflates P by default. */
    public View q(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return P != 0 ? inflater.inflate(P, container, false) : null;
    }

    /** The fragment is resumed. */
    public void y() {
        C = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        s = F().p.b;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        s = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return q(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        C(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        y();
    }

    public t_2 F() {
        return (t_2) requireActivity();
    }

    public Context G() {
        return requireContext();
    }

    public View H() {
        return requireView();
    }

    public String k(int id) {
        return getString(id);
    }

    /** The manager of this fragment's children. */
    public z_2 g() {
        return new z_2(getChildFragmentManager(), s);
    }

    /** The manager that holds this fragment. */
    public z_2 j() {
        return getParentFragment() == null ? s.n : ((n_2) getParentFragment()).g();
    }
}
