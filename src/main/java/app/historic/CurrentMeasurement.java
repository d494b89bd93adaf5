/*
 * Value record for a measured drift between two positions, saved as JSON by HistoricStorage and
 * shown by MeasurementAdapter. Equality covers every field, including the mutable visibleOnMap
 * flag. This matters because deleting an entry depends on List.remove finding an equal object.
 */
package app.historic;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

/** Saved wind or current measurement. */
public final class CurrentMeasurement {

    /**
     * Beginning point of measurement
     */
    public final LatLng start;

    /**
     * End point of measurement
     */
    public final LatLng end;

    /**
     * Speed in knots
     */
    public final double speedKnots;

    public final double bearing;

    /**
     * Delta of time in seconds
     */
    public final double deltaTimeSec;

    /**
     * Time of measurement in milliseconds
     */
    public final long timestamp;

    /**
     * Wind measurement if true, current measurement otherwise
     */
    public final boolean isWind;

    /**
     * The only mutable field. The constructor sets it true, and opening the entry on the map sets
     * it true again. Because equals and hashCode read it, changing it while the object sits in a
     * hash-based collection would make that object unfindable.
     */
    public boolean visibleOnMap;

    public CurrentMeasurement
            (LatLng start, LatLng end, double speedKnots, double bearing,
             double deltaTimeSec, long ts, boolean isWind) {
        this.start = start;
        this.end = end;
        this.speedKnots = speedKnots;
        this.bearing = bearing;
        this.deltaTimeSec = deltaTimeSec;
        this.timestamp = ts;
        this.isWind = isWind;
        this.visibleOnMap = true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrentMeasurement)) {
            return false;
        }
        CurrentMeasurement other = (CurrentMeasurement) o;
        // Doubles are compared with Double.compare, so two NaN speeds count as equal while 0.0 and
        // -0.0 do not. This matches the bit-based Double.hashCode below.
        return Objects.equals(start, other.start)
                && Objects.equals(end, other.end)
                && Double.compare(speedKnots, other.speedKnots) == 0
                && Double.compare(bearing, other.bearing) == 0
                && Double.compare(deltaTimeSec, other.deltaTimeSec) == 0
                && timestamp == other.timestamp
                && isWind == other.isWind
                && visibleOnMap == other.visibleOnMap;
    }

    @Override
    public final int hashCode() {
        // Folds the fields that equals uses, each step multiplying by 31, so equal objects hash
        // alike. start and end are dereferenced here, so they have to be non-null.
        int result = start.hashCode();
        result = result * 31 + end.hashCode();
        result = result * 31 + Double.hashCode(speedKnots);
        result = result * 31 + Double.hashCode(bearing);
        result = result * 31 + Double.hashCode(deltaTimeSec);
        result = result * 31 + Long.hashCode(timestamp);
        result = result * 31 + Boolean.hashCode(isWind);
        result = result * 31 + Boolean.hashCode(visibleOnMap);
        return result;
    }

    @Override
    public final String toString() {
        return "CurrentMeasurement(start=" + start + ", end=" + end + ", speedKnots=" + speedKnots + ", bearing="
                + bearing + ", deltaTimeSec=" + deltaTimeSec + ", timestamp=" + timestamp + ", isWind=" + isWind
                + ", visibleOnMap=" + visibleOnMap + ")";
    }
}
