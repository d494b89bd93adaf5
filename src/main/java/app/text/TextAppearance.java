/*
 * Reads text-appearance attributes from a style resource and applies them to a TextPaint. The
 * typeface and fontLoaded fields are shared by each step that resolves the font. A font resource
 * is loaded now when possible; otherwise a family or name fallback is applied at once while the
 * resource loads asynchronously, and a callback reapplies the result. Once fontLoaded is true, the
 * stored typeface is final and getFont returns it without retrying. updateDrawState adds colours
 * and a shadow on top of updateMeasureState.
 */
package app.text;

import a0.r_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.R;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.TextAppearanceFontCallback;

public final class TextAppearance {
   public final ColorStateList textColor;
   public final String fontFamilyName;
   public float textSize;
   public final ColorStateList shadowColor;
   public final float shadowDx;
   public final float shadowDy;
   public final float shadowRadius;
   public final boolean hasLetterSpacing;
   public final float letterSpacing;
   public final int fontFamily;
   public final int fontResId;
   public Typeface typeface;
   /**
    * True once the typeface is final, whether loading succeeded, failed or no font resource
    * exists.
    */
   public boolean fontLoaded = false;
   public final int textStyle;

   public TextAppearance(Context context, int styleResId) {
      TypedArray attributes = context.obtainStyledAttributes(styleResId, R.styleable.TextAppearance);
      this.textSize = attributes.getDimension(0, 0.0F);
      this.textColor = MaterialResources.getColorStateList(context, attributes, 3);
      MaterialResources.getColorStateList(context, attributes, 4);
      MaterialResources.getColorStateList(context, attributes, 5);
      this.textStyle = attributes.getInt(2, 0);
      // Defaults to 1, which createFallbackFont maps to sans-serif.
      this.fontFamily = attributes.getInt(1, 1);
      // Prefers the attribute at index 12 when present, else index 10, for both the resource id
      // and the name.
      int fontIndex = attributes.hasValue(12) ? 12 : 10;
      this.fontResId = attributes.getResourceId(fontIndex, 0);
      this.fontFamilyName = attributes.getString(fontIndex);
      attributes.getBoolean(14, false);
      this.shadowColor = MaterialResources.getColorStateList(context, attributes, 6);
      this.shadowDx = attributes.getFloat(7, 0.0F);
      this.shadowDy = attributes.getFloat(8, 0.0F);
      this.shadowRadius = attributes.getFloat(9, 0.0F);
      attributes.recycle();
      TypedArray spacingAttributes = context.obtainStyledAttributes(styleResId, R.styleable.MaterialTextAppearance);
      // Letter spacing is applied only when the style sets it; otherwise the paint keeps its own
      // spacing.
      this.hasLetterSpacing = spacingAttributes.hasValue(0);
      this.letterSpacing = spacingAttributes.getFloat(0, 0.0F);
      spacingAttributes.recycle();
   }

   /**
    * Leaves an existing typeface alone; otherwise it tries the family name, then the numeric
    * family (1 sans-serif, 2 serif, 3 monospace, anything else DEFAULT) with textStyle applied, so
    * no name, family 2 and style 1 give Typeface.create(SERIF, 1).
    */
   public final void createFallbackFont() {
      Typeface current = this.typeface;
      int style = this.textStyle;
      if (current == null) {
         String familyName = this.fontFamilyName;
         if (familyName != null) {
            this.typeface = Typeface.create(familyName, style);
         }
      }

      if (this.typeface == null) {
         int family = this.fontFamily;
         if (family != 1) {
            if (family != 2) {
               if (family != 3) {
                  this.typeface = Typeface.DEFAULT;
               } else {
                  this.typeface = Typeface.MONOSPACE;
               }
            } else {
               this.typeface = Typeface.SERIF;
            }
         } else {
            this.typeface = Typeface.SANS_SERIF;
         }

         this.typeface = Typeface.create(this.typeface, style);
      }
   }

   public final Typeface getFont(Context context) {
      if (this.fontLoaded) {
         return this.typeface;
      }

      // A restricted context skips the resource and goes straight to the fallback.
      if (!context.isRestricted()) {
         try {
            Typeface font = ResourcesCompat.getFont(context, this.fontResId);
            this.typeface = font;
            if (font != null) {
               // A resource font gets textStyle applied; a null result leaves typeface null for
               // the fallback to fill.
               this.typeface = Typeface.create(font, this.textStyle);
            }
         } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            // Missing or unsupported font resources fall back to the family font.
         } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
         }
      }

      // Runs on every path, so a failed or skipped load still yields a family typeface; setting
      // fontLoaded afterwards makes later calls reuse it without retrying.
      this.createFallbackFont();
      this.fontLoaded = true;
      return this.typeface;
   }

   /**
    * Either branch leaves a usable typeface before any callback: the synchronous load marks it
    * final, otherwise the fallback stands in.
    */
   public final void getFontAsync(Context context, TextAppearanceFontCallback callback) {
      if (this.canLoadFontSynchronously(context)) {
         this.getFont(context);
      } else {
         this.createFallbackFont();
      }

      int resId = this.fontResId;
      // No font resource means nothing to load, so the current typeface is final and is reported
      // as synchronous.
      if (resId == 0) {
         this.fontLoaded = true;
      }

      if (this.fontLoaded) {
         callback.onFontRetrieved(this.typeface, true);
         return;
      }

      try {
         ResourcesCompat.FontCallback loadCallback = new TypefaceLoadCallback(this, callback);
         // A restricted context reports failure code -4 through callbackFailAsync, and
         // TypefaceLoadCallback then marks the font loaded.
         if (context.isRestricted()) {
            loadCallback.callbackFailAsync(-4, null);
            return;
         }

         r_2.b(context, resId, new TypedValue(), 0, loadCallback, false, false);
      } catch (Resources.NotFoundException e) {
         this.fontLoaded = true;
         callback.onFontRetrievalFailed(1);
      } catch (Exception e) {
         Log.d("TextAppearance", "Error loading font " + this.fontFamilyName, e);
         this.fontLoaded = true;
         callback.onFontRetrievalFailed(-3);
      }
   }

   /**
    * True only for a non-zero resource id in an unrestricted context where r_2.b, called with no
    * callback and its last flag true, returns a typeface.
    */
   public final boolean canLoadFontSynchronously(Context context) {
      Typeface font = null;
      int resId = this.fontResId;
      if (resId != 0) {
         if (!context.isRestricted()) {
            font = r_2.b(context, resId, new TypedValue(), 0, null, false, true);
         }
      }

      return font != null;
   }

   public final void updateDrawState(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      this.updateMeasureState(context, paint, callback);
      ColorStateList color = this.textColor;
      int textColorValue;
      if (color != null) {
         // Colours are resolved against the paint's drawableState, falling back to each list's
         // default colour.
         textColorValue = color.getColorForState(paint.drawableState, color.getDefaultColor());
      } else {
         // No text colour means opaque black (0xFF000000); no shadow colour below means fully
         // transparent.
         textColorValue = -16777216;
      }

      paint.setColor(textColorValue);
      ColorStateList shadow = this.shadowColor;
      int shadowColorValue;
      if (shadow != null) {
         shadowColorValue = shadow.getColorForState(paint.drawableState, shadow.getDefaultColor());
      } else {
         shadowColorValue = 0;
      }

      paint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColorValue);
   }

   public final void updateMeasureState(Context context, TextPaint paint, TextAppearanceFontCallback callback) {
      // Both branches apply a typeface to the paint at once; the second also starts a load whose
      // PaintFontCallback reapplies the loaded font to the same paint before notifying callback.
      if (this.canLoadFontSynchronously(context)) {
         Typeface font = this.getFont(context);
         this.applyTypeface(context, paint, font);
      } else {
         this.createFallbackFont();
         Typeface fallback = this.typeface;
         this.applyTypeface(context, paint, fallback);
         PaintFontCallback paintCallback = new PaintFontCallback(this, context, paint, callback);
         this.getFontAsync(context, paintCallback);
      }
   }

   public final void applyTypeface(Context context, TextPaint paint, Typeface typeface) {
      // f2.c_2.s receives the resource configuration, and a non-null result replaces the given
      // typeface.
      Typeface adjusted = f2.c_2.s(context.getResources().getConfiguration(), typeface);
      if (adjusted != null) {
         typeface = adjusted;
      }

      paint.setTypeface(typeface);
      // Style bits that textStyle asks for but the typeface lacks are emulated: 1 as fake bold, 2
      // as a -0.25 skew; textStyle 3 on a bold-only typeface gives 2, so only the skew is set.
      int missingStyle = ~typeface.getStyle() & this.textStyle;
      paint.setFakeBoldText((missingStyle & 1) != 0);
      paint.setTextSkewX((missingStyle & 2) != 0 ? -0.25F : 0.0F);
      // Text size is set every time, including 0 when the style sets none.
      paint.setTextSize(this.textSize);
      if (this.hasLetterSpacing) {
         paint.setLetterSpacing(this.letterSpacing);
      }
   }
}
