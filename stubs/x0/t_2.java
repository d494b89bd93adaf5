// Stand-in for AndroidX's FragmentActivity under its minified name: an AppCompatActivity whose p holds the fragment host.
package x0;

import androidx.appcompat.app.AppCompatActivity;

public class t_2 extends AppCompatActivity {
    public final q_2 p = new q_2(this);
}
