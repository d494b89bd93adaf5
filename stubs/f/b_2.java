// Stand-in for AppCompat's AlertController.AlertParams under its minified name.
package f;

import android.content.DialogInterface;
import android.view.View;

public final class b_2 {
    /** Title. */
    public CharSequence d;
    /** Positive button text and listener. */
    public CharSequence g;
    public DialogInterface.OnClickListener h;
    /** Negative button text: it only closes the dialog. */
    public CharSequence i;
    /** List items and their listener. */
    public CharSequence[] k;
    public DialogInterface.OnClickListener m;
    /** Custom view. */
    public View n;
}
