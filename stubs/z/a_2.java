// Stand-in for AppCompat's AppCompatResources under its minified name.
package z;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

public abstract class a_2 {
    public static Drawable b(Context context, int id) {
        return AppCompatResources.getDrawable(context, id);
    }
}
