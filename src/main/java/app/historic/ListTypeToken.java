package app.historic;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/** JSON type token for a stored list of the given element type. */
public final class ListTypeToken {
    public final Type type;

    public ListTypeToken(Class elementType) {
        type = TypeToken.getParameterized(List.class, elementType).getType();
    }
}
