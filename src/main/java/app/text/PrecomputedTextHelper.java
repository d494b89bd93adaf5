/*
 * Static pass-throughs that create a PrecomputedText.Params.Builder from a TextPaint and call
 * build on such a builder.
 */
package app.text;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextHelper {
   public static PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
      return new PrecomputedText.Params.Builder(paint);
   }

   public static void buildParams(PrecomputedText.Params.Builder builder) {
      builder.build();
   }
}
