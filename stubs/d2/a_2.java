// Stand-in for Play services' LocationServices (minified name): a is read only to load the class.
package d2;

public final class a_2 {
    public static int a = 0;
}
