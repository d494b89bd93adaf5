// Stand-in for Google Maps' Gap pattern item (minified name): a gap of 20 px.
package g2;

public final class f_2 extends i_2 {
    public f_2() {
        super(2, 20f);
    }
}
