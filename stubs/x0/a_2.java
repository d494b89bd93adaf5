// Stand-in for AndroidX's BackStackRecord under its minified name: records the ops and commits them through the real FragmentManager.
package x0;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public final class a_2 {
    public final ArrayList<f0_2> a = new ArrayList<>();
    public int f;
    public String i;
    public int s = -1;
    public int j;
    public CharSequence k;
    public int l;
    public CharSequence m;
    public ArrayList<String> n;
    public ArrayList<String> o;
    public boolean p;
    /** Adding to the back stack is allowed. */
    public boolean h = true;
    /** Added to the back stack. */
    public boolean g;
    public final FragmentTransaction transaction;

    public a_2(z_2 manager) {
        transaction = manager.a.beginTransaction();
    }

    /** Command 1 adds the fragment to the container, 2 replaces what it holds. */
    public void e(int containerId, n_2 fragment, String tag, int command) {
        a.add(new f0_2(command, fragment));
        if (command == 1) {
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.replace(containerId, fragment, tag);
        }
    }

    public int d(boolean allowStateLoss) {
        if (g) {
            transaction.addToBackStack(i);
        }
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
