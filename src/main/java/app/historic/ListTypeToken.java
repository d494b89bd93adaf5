package app.historic;

/** JSON type token for the stored lists. */
public final class ListTypeToken extends u3.a_2 {
}
