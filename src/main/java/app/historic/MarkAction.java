/*
 * The three actions a row in the marks list can ask its handler for.
 */
package app.historic;

public enum MarkAction {
    VIEW,
    TOGGLE,
    DELETE
}
