// Stand-in for Google Maps' map-fragment delegate (minified name), with the map it serves: the map, marker, polyline and projection
// binders keep their state here, the projection is Web Mercator (256 * 2^zoom px world) centred on the camera target, and a plain
// View, which draws nothing (the renderer is not rebuilt), sends marker taps to the click listener.
package f2;

import android.content.Context;
import android.graphics.Point;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    public final Context a;
    /** The map binder. */
    public final Map e = new Map();
    /** The map view, null until b() makes it. */
    public View g;
    /** Map-ready callbacks waiting for the view. */
    public final List<IBinder> h = new ArrayList<>();

    public f_2(Context context) {
        this.a = context;
    }

    /** getMapAsync: the callback gets code 1 with the map once the view exists and is attached, on the main thread. */
    public void a(IInterface callback) {
        if (g == null) {
            h.add(callback.asBinder());
        } else {
            post(callback.asBinder());
        }
    }

    /** Makes the map view (onCreateView) and delivers the waiting callbacks once it is attached. */
    public View b(Context context) {
        g = new MapView(context, e);
        e.view = g;
        for (IBinder callback : h) {
            post(callback);
        }
        h.clear();
        return g;
    }

    private void post(IBinder callback) {
        g.post(() -> send(callback, "com.google.android.gms.maps.internal.IOnMapReadyCallback", e));
    }

    /** Code 1 to a listener with one binder; its int answer, 0 when there is none. */
    static int send(IBinder listener, String token, IBinder argument) {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(token);
            data.writeStrongBinder(argument);
            listener.transact(1, data, reply, 0);
            reply.readException();
            return reply.dataAvail() >= 4 ? reply.readInt() : 0;
        } catch (RemoteException ex) {
            throw new g1.c_2(ex);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    /** The map: 1 camera, 16 map type, 22 my-location, 30 marker-click listener. */
    public static final class Map extends b2.h {
        public final List<Marker> markers = new ArrayList<>();
        public final List<Line> lines = new ArrayList<>();
        public final Projection projection = new Projection(this);
        public LatLng target = new LatLng(0, 0);
        public float zoom = 2f;
        public int type = 1;
        public boolean myLocation;
        public IBinder clickListener;
        public View view;

        public Map() {
            super("com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
        }

        @Override
        public boolean d(int code, Parcel data, Parcel reply) {
            if (code == 1) {
                reply.writeNoException();
                b2.i_2.a(reply, new CameraPosition(target, zoom));
                return true;
            } else if (code == 16) {
                type = data.readInt();
            } else if (code == 22) {
                myLocation = data.readInt() != 0;
            } else if (code == 30) {
                clickListener = data.readStrongBinder();
            } else {
                return false;
            }
            reply.writeNoException();
            return true;
        }

        public Marker addMarker(g2.h options) {
            Marker marker = new Marker(this, q1.q_2.b(options.a), options);
            markers.add(marker);
            return marker;
        }

        public Line addPolyline(g2.k_2 options) {
            Line line = new Line(this, options);
            lines.add(line);
            return line;
        }

        public void moveCamera(CameraPosition camera) {
            target = camera.target;
            zoom = Math.max(2f, Math.min(21f, camera.zoom));
        }

        double size() {
            return 256.0 * Math.pow(2.0, zoom);
        }

        static double worldX(double longitude, double size) {
            return (longitude + 180.0) / 360.0 * size;
        }

        static double worldY(double latitude, double size) {
            double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
            return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        }

        public Point toScreen(LatLng position) {
            double size = size();
            double dx = worldX(position.longitude, size) - worldX(target.longitude, size);
            // The shorter way round the world.
            dx = dx > size / 2 ? dx - size : dx < -size / 2 ? dx + size : dx;
            double dy = worldY(position.latitude, size) - worldY(target.latitude, size);
            int width = view == null ? 0 : view.getWidth();
            int height = view == null ? 0 : view.getHeight();
            return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
        }

        public LatLng fromScreen(Point point) {
            double size = size();
            int width = view == null ? 0 : view.getWidth();
            int height = view == null ? 0 : view.getHeight();
            double x = worldX(target.longitude, size) + point.x - width / 2.0;
            double y = worldY(target.latitude, size) + point.y - height / 2.0;
            return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360.0 - 180.0);
        }

        /** A tap at (x, y): the topmost marker within 48 px goes to the click listener. */
        void tap(float x, float y) {
            for (int index = markers.size() - 1; index >= 0; index--) {
                Marker marker = markers.get(index);
                Point point = toScreen(marker.position);
                if (Math.hypot(point.x - x, point.y - y) <= 48) {
                    if (clickListener != null) {
                        send(clickListener, "com.google.android.gms.maps.internal.IOnMarkerClickListener", marker);
                    }
                    return;
                }
            }
        }
    }

    /** A marker: 1 remove, 4 position, 6 title, 23 rotation, 29 set tag, 30 tag. */
    public static final class Marker extends b2.h {
        public final Map map;
        public final LatLng position;
        public final String title;
        public final float rotation;
        /** The icon it was given, kept as a map keeps each marker's. */
        public final e2.a_2 icon;
        public Object tag;

        Marker(Map map, LatLng position, g2.h options) {
            super("com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
            this.map = map;
            this.position = position;
            this.title = options.b;
            this.rotation = options.j;
            this.icon = options.d;
        }

        @Override
        public boolean d(int code, Parcel data, Parcel reply) {
            if (code == 1) {
                map.markers.remove(this);
                reply.writeNoException();
            } else if (code == 4) {
                reply.writeNoException();
                b2.i_2.a(reply, position);
            } else if (code == 6) {
                reply.writeNoException();
                reply.writeString(title);
            } else if (code == 23) {
                reply.writeNoException();
                reply.writeFloat(rotation);
            } else if (code == 29) {
                tag = w1.b_2.f(w1.b_2.e(data.readStrongBinder()));
                reply.writeNoException();
            } else if (code == 30) {
                reply.writeNoException();
                b2.i_2.b(reply, new w1.b_2(tag));
            } else {
                return false;
            }
            return true;
        }
    }

    /** A polyline: 1 remove, 27 set tag. */
    public static final class Line extends b2.h {
        public final Map map;
        public final List<LatLng> points;
        public final int colour;
        public Object tag;

        Line(Map map, g2.k_2 options) {
            super("com.google.android.gms.maps.model.internal.IPolylineDelegate", 0);
            this.map = map;
            this.points = new ArrayList<>(options.a);
            this.colour = options.c;
        }

        @Override
        public boolean d(int code, Parcel data, Parcel reply) {
            if (code == 1) {
                map.lines.remove(this);
            } else if (code == 27) {
                tag = w1.b_2.f(w1.b_2.e(data.readStrongBinder()));
            } else {
                return false;
            }
            reply.writeNoException();
            return true;
        }
    }

    /** The projection: 1 from screen (a wrapped Point to a LatLng), 2 to screen (a LatLng to a wrapped Point). */
    public static final class Projection extends b2.h {
        public final Map map;

        Projection(Map map) {
            super("com.google.android.gms.maps.internal.IProjectionDelegate", 0);
            this.map = map;
        }

        @Override
        public boolean d(int code, Parcel data, Parcel reply) {
            if (code == 1) {
                Point point = (Point) w1.b_2.f(w1.b_2.e(data.readStrongBinder()));
                reply.writeNoException();
                b2.i_2.a(reply, map.fromScreen(point));
            } else if (code == 2) {
                LatLng position = data.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(data);
                reply.writeNoException();
                b2.i_2.b(reply, new w1.b_2(map.toScreen(q1.q_2.b(position))));
            } else {
                return false;
            }
            return true;
        }
    }

    /** The map view: a plain background; a tap selects a marker. */
    static final class MapView extends View {
        final Map map;

        MapView(Context context, Map map) {
            super(context);
            this.map = map;
            setBackgroundColor(0xFFAAD3DF);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                map.tap(event.getX(), event.getY());
                performClick();
            }
            return true;
        }
    }
}
