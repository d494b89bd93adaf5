// Stand-in for Google Maps' dash/dot pattern item (minified name): any type with a length.
package g2;

public final class e_2 extends i_2 {
    public e_2(int type, Float length) {
        super(type, length);
    }
}
