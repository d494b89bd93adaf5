package callbacks;

import kotlin.jvm.functions.Function1;

/**
 * Success listener for a location task: hands the result to the target function. Kind 5 only holds
 * the MapFragment for the marker-click stub and is never called.
 */
public final class ListenerAdapter implements j2.e_2 {
   public final int kind;
   public final Object target;

   public ListenerAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void b(Object result) {
      ((Function1) this.target).invoke(result);
   }
}
