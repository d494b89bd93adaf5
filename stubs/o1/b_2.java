// Stand-in for Play services' Api.ApiOptions.NoOptions (minified name): the one instance in a.
package o1;

public final class b_2 extends a_2 {
    public static final a_2 a = new b_2();
}
