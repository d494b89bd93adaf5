package app.historic;

import java.util.List;

/** JSON type token for a stored list of the given element type. */
public final class ListTypeToken extends u3.a_2 {
    public ListTypeToken(Class elementType) {
        super(com.google.gson.reflect.TypeToken.getParameterized(List.class, elementType).getType());
    }
}
