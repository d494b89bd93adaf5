// Stand-in for Play services' GooglePlayServicesNotAvailableException (minified name).
package n1;

public final class f_2 extends Exception {
    public f_2() {
        super("Google Play services unavailable");
    }
}
