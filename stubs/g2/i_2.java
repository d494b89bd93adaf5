// Stand-in for Google Maps' PatternItem (minified name): type 0 dash, 1 dot, 2 gap, with a length in pixels (null for a dot).
package g2;

public class i_2 {
    public final int a;
    public final Float b;

    public i_2(int type, Float length) {
        this.a = type;
        this.b = length;
    }
}
