// Stand-in for Play services' OnSuccessListener (minified name).
package j2;

public interface e_2 {
    void b(Object result);
}
