package app.historic;

import android.widget.PopupWindow;

// À la fermeture du popup, retirer la ligne de mesure affichée
public final class PopupDismissListener implements PopupWindow.OnDismissListener {

    public final MapFragment host;

    public PopupDismissListener(MapFragment host) {
        this.host = host;
    }

    @Override
    public void onDismiss() {
        g2.j_2 line = host.measurementLine;
        if (line != null) {
            line.a();
        }
        host.measurementLine = null;
    }
}
