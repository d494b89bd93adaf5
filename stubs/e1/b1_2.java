// Stand-in for RecyclerView.ViewHolder under its minified name: a is the item view.
package e1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class b1_2 extends RecyclerView.ViewHolder {
    public final View a;

    public b1_2(View view) {
        super(view);
        this.a = view;
    }
}
