// Stand-in for Gson's TypeToken (minified name): holds the type in b.
package u3;

import java.lang.reflect.Type;

public class a_2 {
    public final Type b;

    public a_2(Type type) {
        this.b = type;
    }
}
