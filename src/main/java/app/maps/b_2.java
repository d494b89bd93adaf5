package app.maps;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Font callback: y on failure, z with the font. t prepares the maps before a map is created.
 */
public abstract class b_2 {
   public abstract void y(int reason);

   public abstract void z(Typeface font, boolean synchronous);

   /** Throws n1.f_2 when the map services are unavailable. */
   public static void t(Context context) throws n1.f_2 {
      v1.a_2.c0(context);
   }
}
