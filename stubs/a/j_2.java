// Stand-in for AndroidX's ActivityResultRegistry under its minified name: b key -> request code, d launched keys; b(...) requests the permissions.
package a;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.HashSet;

public final class j_2 {
    public final Activity activity;
    public final HashMap<String, Integer> b = new HashMap<>();
    public final HashSet<String> d = new HashSet<>();

    public j_2(Activity activity) {
        this.activity = activity;
    }

    public void b(int requestCode, v1.a_2 contract, Object input) {
        ActivityCompat.requestPermissions(activity, (String[]) input, requestCode);
    }
}
