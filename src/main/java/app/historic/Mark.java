/*
 * Holds one saved map mark: a fixed id, name, type, position and timestamp, plus a visible flag
 * that starts true and can change later. equals, hashCode and toString all cover the same six
 * fields, visible included.
 */
package app.historic;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class Mark {
    public final long id;
    public final String name;
    public final MarkType type;
    public final LatLng position;
    public final long timestamp;
    /**
     * The only field that can change after construction. Because equals and hashCode include it,
     * two marks that differ only here compare unequal, and a hash taken before a flip no longer
     * matches after it.
     */
    public boolean visible;

    public Mark(long id, String name, MarkType type, LatLng position, long timestamp) {
        // Only name and type are checked here; position is stored exactly as given.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type, "type");

        this.id = id;
        this.name = name;
        this.type = type;
        this.position = position;
        this.timestamp = timestamp;
        this.visible = true;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Mark)) return false;
        Mark that = (Mark) other;
        if (this.id != that.id) return false;
        if (!Intrinsics.areEqual(this.name, that.name)) return false;
        if (this.type != that.type) return false;
        if (!Intrinsics.areEqual(this.position, that.position)) return false;
        if (this.timestamp != that.timestamp) return false;
        if (this.visible != that.visible) return false;
        return true;
    }

    public final int hashCode() {
        // Folds the same six fields that equals compares with the usual multiplier of 31, so marks
        // that are equal always hash alike.
        int result = Long.hashCode(id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.type.hashCode();
        result = 31 * result + this.position.hashCode();
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + Boolean.hashCode(visible);
        return result;
    }

    public final String toString() {
        long id = this.id;
        String name = this.name;
        MarkType type = this.type;
        LatLng position = this.position;
        long timestamp = this.timestamp;
        boolean visible = this.visible;

        StringBuilder sb = new StringBuilder("Mark(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", type=");
        sb.append(type);
        sb.append(", position=");
        sb.append(position);
        sb.append(", timestamp=");
        sb.append(timestamp);
        sb.append(", visible=");
        sb.append(visible);
        sb.append(")");
        return sb.toString();
    }
}
