/*
 * Font callback that, unless cancelled is set, passes the retrieved typeface to j of the a3.e_2
 * held in holder.b, or on failure passes the typeface given at construction, and calls h(false)
 * when j returns true.
 */
package app.text;

import android.graphics.Typeface;

import com.google.android.material.resources.TextAppearanceFontCallback;

public final class AppearanceFontCallback extends TextAppearanceFontCallback {
   public final Typeface typeface;
   public final a3.d_2 holder;
   /**
    * Once set, both callbacks do nothing.
    */
   public boolean cancelled;

   public AppearanceFontCallback(a3.d_2 holder, Typeface typeface) {
      this.typeface = typeface;
      this.holder = holder;
   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
      if (!this.cancelled) {
         a3.e_2 helper = (a3.e_2) this.holder.b;
         if (helper.j(this.typeface)) {
            helper.h(false);
         }
      }
   }

   @Override
   public final void onFontRetrieved(Typeface font, boolean synchronous) {
      if (!this.cancelled) {
         a3.e_2 helper = (a3.e_2) this.holder.b;
         if (helper.j(font)) {
            helper.h(false);
         }
      }
   }
}
