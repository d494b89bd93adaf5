// Stand-in for Material's R.styleable under its minified name: C the TextAppearance attributes, s MaterialTextAppearance.
package k2;

import com.google.android.material.R;

public abstract class a_2 {
    public static final int[] C = R.styleable.TextAppearance;
    public static final int[] s = R.styleable.MaterialTextAppearance;
}
