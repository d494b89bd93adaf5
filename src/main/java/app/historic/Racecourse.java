/*
 * Immutable value holder for a named racecourse, identified by a numeric id and referring to an
 * origin mark by its id; the constructor only copies its seven arguments. Equality compares every
 * field, so two records with the same id but a different name or timestamp are not equal.
 */
package app.historic;

import java.util.Objects;

/** Saved racecourse record. */
public final class Racecourse {

    public final long id;

    public final String name;

    public final long originMarkId;

    public final double angle;

    public final double distance;

    public final double startLineLength;

    public final long timestamp;

    public Racecourse(long id, String name, long originMarkId, double angle, double distance, double startLineLength,
                      long timestamp) {
        this.id = id;
        this.name = name;
        this.originMarkId = originMarkId;
        this.angle = angle;
        this.distance = distance;
        this.startLineLength = startLineLength;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Racecourse)) {
            return false;
        }
        Racecourse other = (Racecourse) o;
        // Doubles go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with the Double.hashCode values below.
        return id == other.id
                && Objects.equals(name, other.name)
                && originMarkId == other.originMarkId
                && Double.compare(angle, other.angle) == 0
                && Double.compare(distance, other.distance) == 0
                && Double.compare(startLineLength, other.startLineLength) == 0
                && timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        // Folds each field with the multiplier 31, in the same order that equals checks them. name
        // is dereferenced here, so it has to be non-null.
        int result = Long.hashCode(id);
        result = result * 31 + name.hashCode();
        result = result * 31 + Long.hashCode(originMarkId);
        result = result * 31 + Double.hashCode(angle);
        result = result * 31 + Double.hashCode(distance);
        result = result * 31 + Double.hashCode(startLineLength);
        result = result * 31 + Long.hashCode(timestamp);
        return result;
    }

    @Override
    public final String toString() {
        return "Racecourse(id=" + id + ", name=" + name + ", originMarkId=" + originMarkId + ", angle=" + angle
                + ", distance=" + distance + ", startLineLength=" + startLineLength + ", timestamp=" + timestamp + ")";
    }
}
