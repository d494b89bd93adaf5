/*
 * The four kinds a mark can have, kept in each Mark's type field.
 */
package app.historic;

public enum MarkType {
    PIN,
    BOAT,
    MARK,
    WAYPOINT
}
