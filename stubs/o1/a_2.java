// Stand-in for Play services' Api.ApiOptions (minified name).
package o1;

public class a_2 {
}
