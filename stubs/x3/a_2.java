// Stand-in for Kotlin's Function marker interface (minified name).
package x3;

public interface a_2 extends kotlin.Function {
}
