// Stand-in for Play services' Preconditions (minified name): the not-null check.
package q1;

public final class q_2 {
    public static <T> T b(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
