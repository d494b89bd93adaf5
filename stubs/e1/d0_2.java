// Stand-in for RecyclerView.Adapter under its minified name: d creates, c binds, a() counts; a.b() notifies a data change.
package e1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class d0_2 extends RecyclerView.Adapter<b1_2> {
    public final x0.c0_2 a = this::notifyDataSetChanged;

    public abstract b1_2 d(ViewGroup parent);

    public abstract void c(b1_2 holder, int position);

    public abstract int a();

    @Override
    public b1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return d(parent);
    }

    @Override
    public void onBindViewHolder(b1_2 holder, int position) {
        c(holder, position);
    }

    @Override
    public int getItemCount() {
        return a();
    }
}
