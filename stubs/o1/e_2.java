// Stand-in for Play services' GoogleApi.Settings (minified name): the defaults in b.
package o1;

public final class e_2 {
    public static final e_2 b = new e_2();
}
