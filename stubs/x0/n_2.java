// Stand-in for AndroidX's Fragment under its minified name: hands on to androidx.fragment.app.Fragment, adding the internals
// the code reads: s the host, e the key, F() the activity, g()/j() the child and parent managers.
package x0;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.UUID;

public class n_2 extends Fragment {
    /** The host while attached, null when detached. */
    public o_2 s;
    /** This fragment's key. */
    public String e = UUID.randomUUID().toString();

    public n_2() {
    }

    /** Inflates the given layout as its view. */
    public n_2(int contentLayoutId) {
        super(contentLayoutId);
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

    public t_2 F() {
        return (t_2) requireActivity();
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
