/*
 * Declares one callback, b, that takes no arguments and returns nothing.
 */
package x0;

public interface c0_2 {
    void b();
}
