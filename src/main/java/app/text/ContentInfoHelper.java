/*
 * Static pass-throughs to platform classes: building a ContentInfo from a ClipData and a source,
 * setting its extras, flags and link URI, and reading two rounded corners from WindowInsets.
 */
package app.text;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.WindowInsets;

public abstract class ContentInfoHelper {
   public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
      return new ContentInfo.Builder(clip, source);
   }

   /**
    * The setters change the passed builder in place and return nothing, so the caller keeps the
    * builder to build it.
    */
   public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
      builder.setExtras(extras);
   }

   public static void setFlags(ContentInfo.Builder builder, int flags) {
      builder.setFlags(flags);
   }

   public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
      builder.setLinkUri(uri);
   }

   public static RoundedCorner getTopLeftCorner(WindowInsets insets) {
      // Positions 0 and 1 are RoundedCorner.POSITION_TOP_LEFT and POSITION_TOP_RIGHT; null comes
      // back when the display reports no such corner.
      return insets.getRoundedCorner(0);
   }

   public static RoundedCorner getTopRightCorner(WindowInsets insets) {
      return insets.getRoundedCorner(1);
   }
}
