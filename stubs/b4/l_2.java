// Stand-in for Kotlin's one-argument function type (Function1, minified name).
package b4;

public interface l_2 extends x3.a_2 {
    Object c(Object argument);
}
