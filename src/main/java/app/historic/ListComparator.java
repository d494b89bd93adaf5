/*
 * Orders list items for sorting: kind 5 compares measurements by timestamp, newest first, and any
 * other kind compares marks by name.
 */
package app.historic;

import java.util.Comparator;

/** The app's list orders: 5 measurements newest first, 6 marks by name. */
public final class ListComparator implements Comparator {
   public final int kind;

   public ListComparator(int kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object first, Object second) {
      if (kind == 5) {
         // The arguments are swapped so that later timestamps sort first.
         return Long.compare(((CurrentMeasurement) second).timestamp, ((CurrentMeasurement) first).timestamp);
      }
      return ((Mark) first).name.compareTo(((Mark) second).name);
   }
}
