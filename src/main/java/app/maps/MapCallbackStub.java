/*
 * Binder stub that serves two Maps callback interfaces, chosen by kind: kind 0, built from a
 * ListenerAdapter, answers marker clicks, and kind 1, built from a MapFragment, runs once the map
 * is ready. In the ready path the fragment receives the map, loads stored measurements, marks and
 * racecourses, and draws them. It then hands the delegate a new kind-0 stub, so later marker
 * clicks come back through d. A selection stored in the "selected_item" preferences becomes a
 * camera move, plus a popup for measurements, and those preferences are then cleared. Both paths
 * accept only transaction code 1.
 */
package app.maps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.historic.CurrentMeasurement;
import app.historic.HistoricStorage;
import app.historic.ListTypeToken;
import app.historic.MapFragment;
import app.historic.Mark;
import app.historic.MarkLocationCallback;
import app.historic.Racecourse;

import b2.h;
import b2.i_2;

import callbacks.ListenerAdapter;

import com.google.android.gms.maps.model.LatLng;

import g2.g;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MapCallbackStub extends h {
   /**
    * 0 for the marker-click stub, 1 for the map-ready stub; d treats every value other than 0 as
    * map-ready.
    */
   public final int kind;
   /**
    * When kind is 0 this is a ListenerAdapter whose own target is the MapFragment; when kind is 1
    * it is the MapFragment itself.
    */
   public final Object target;

   /**
    * Marker-click form; the adapter's target must be a MapFragment, since d casts it on every
    * click.
    */
   public MapCallbackStub(ListenerAdapter listener) {
      super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 0);
      this.kind = 0;
      this.target = listener;
   }

   @Override
   public final boolean d(int code, Parcel data, Parcel reply) {
      int kind = this.kind;
      Object target = this.target;
      boolean handled = true;
      switch (kind) {
         case 0:
            if (code == 1) {
               b2.d_2 markerDelegate = null;
               // A null binder leaves the delegate null, and the marker is still built and looked
               // up.
               IBinder binder = data.readStrongBinder();
               if (binder != null) {
                  IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                  // A same-process implementation is used directly; only a binder without one is
                  // wrapped in a new b2.b_2.
                  if (local instanceof b2.d_2) {
                     markerDelegate = (b2.d_2) local;
                  } else {
                     markerDelegate = new b2.b_2(binder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
                  }
               }

               int unread = data.dataAvail();
               // The call carries exactly one binder, so any bytes left after it abort the
               // transaction instead of being ignored.
               if (unread > 0) {
                  throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
               }

               g marker = new g(markerDelegate);
               MapFragment fragment = (MapFragment) ((ListenerAdapter) target).target;
               int result = 0;
               // Only markers held in historyOverlays count: for them the popup opens and 1 is
               // replied, so the click counts as consumed; any other marker replies 0.
               if (fragment.historyOverlays.contains(marker)) {
                  fragment.showMeasurementPopup(marker);
                  result = 1;
               }

               reply.writeNoException();
               reply.writeInt(result);
            } else {
               handled = false;
            }
            return handled;
         default:
            if (code == 1) {
               IBinder binder = data.readStrongBinder();
               f2.e_2 mapDelegate;
               if (binder == null) {
                  mapDelegate = null;
               } else {
                  IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                  mapDelegate = local instanceof f2.e_2 ? (f2.e_2) local
                        : new f2.e_2(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 0);
               }

               int unread = data.dataAvail();
               if (unread > 0) {
                  throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
               }

               a3.d_2 map = new a3.d_2(mapDelegate);
               MapFragment fragment = (MapFragment) target;
               // Every outgoing call below goes through this delegate; fragment.map is set before
               // them because the later camera moves read it back and skip when it is null.
               b2.a_2 delegate = (f2.e_2) map.b;
               fragment.map = map;

               try {
                  // Each outgoing call takes the parcel from c(), writes its argument and passes
                  // it to d with a code; RemoteException is rethrown as g1.c_2, which must be
                  // unchecked because d declares no checked exceptions.
                  Parcel request = delegate.c();
                  request.writeInt(2);
                  delegate.d(request, 16);
               } catch (RemoteException e) {
                  throw new g1.c_2(e);
               }

               SharedPreferences selection = fragment.requireContext().getSharedPreferences("selected_item", 0);
               // -1 means nothing is stored; both values are read here, before the location
               // request, and the preferences are cleared only at the end.
               long openTimestamp = selection.getLong("open_timestamp", -1L);
               long openMarkId = selection.getLong("open_mark_id", -1L);
               // Permission is requested first, and the location branch runs only when it is
               // already granted at this point.
               fragment.requestLocationPermission();
               if (fragment.hasLocationPermission()) {
                  try {
                     Parcel request = delegate.c();
                     request.writeInt(1);
                     delegate.d(request, 22);
                  } catch (RemoteException e) {
                     throw new g1.c_2(e);
                  }

                  // The position centres the camera only when no stored selection will.
                  if (fragment.hasLocationPermission() && openTimestamp == -1L && openMarkId == -1L) {
                     Context context = fragment.requireContext();
                     o1.a_2 apiOptions = o1.b_2.a;
                     o1.e_2 apiSettings = o1.e_2.b;
                     a0.j_2 api = a2.c_2.i;
                     // The location result reaches a MarkLocationCallback over the fragment
                     // through a ListenerAdapter of kind 6.
                     j2.g task = new a2.c_2(context, api, apiOptions, apiSettings).c();
                     MarkLocationCallback locationCallback = new MarkLocationCallback(fragment, 1);
                     task.a(new ListenerAdapter(6, locationCallback));
                  }
               }

               fragment.currentHistory = HistoricStorage.loadCurrents(fragment.requireContext());
               fragment.marksList = HistoricStorage.loadMarks(fragment.requireContext());
               // Racecourses are kept as one JSON string; a missing key gives an empty list, and
               // the parsed list is used unchecked as a list of Racecourse.
               String json = fragment.requireContext().getSharedPreferences("historic_data", 0).getString("racecourses", null);
               List racecourses;
               if (json == null) {
                  racecourses = new ArrayList<>();
               } else {
                  Type listType = new ListTypeToken(Racecourse.class).type;
                  Object parsed = HistoricStorage.gson.fromJson(json, listType);
                  racecourses = (List) parsed;
               }

               fragment.racecourseList = racecourses;
               fragment.redrawHistory();
               fragment.redrawMarks();
               ArrayList polylines = fragment.polylines;
               int size = polylines.size();
               int position = 0;
               // a() is called on each polyline from an earlier draw before the list is emptied;
               // drawCourse then runs for every loaded course.
               while (position < size) {
                  Object line = polylines.get(position);
                  position++;
                  ((g2.j_2) line).a();
               }

               polylines.clear();
               List courses = fragment.racecourseList;
               for (Racecourse course : (List<Racecourse>) courses) {
                  fragment.drawCourse(course);
               }

               ListenerAdapter markerClickListener = new ListenerAdapter(5, fragment);

               try {
                  // A fresh kind-0 stub is made on each map-ready call and passed with code 30, so
                  // marker clicks reach case 0 with the fragment as the adapter's target.
                  MapCallbackStub stub = new MapCallbackStub(markerClickListener);
                  Parcel request = delegate.c();
                  i_2.b(request, stub);
                  delegate.d(request, 30);
               } catch (RemoteException e) {
                  throw new g1.c_2(e);
               }

               Object found = null;
               // A stored timestamp takes precedence; the mark id is consulted only when no
               // timestamp was stored.
               if (openTimestamp != -1L) {
                  List history = fragment.currentHistory;
                  Iterator iterator = ((Iterable) history).iterator();
                  Object entry;
                  // Finds the first measurement whose timestamp equals the stored one, or null
                  // when none does.
                  do {
                     if (!iterator.hasNext()) {
                        entry = null;
                        break;
                     }
                     entry = iterator.next();
                  } while (((CurrentMeasurement) entry).timestamp != openTimestamp);

                  CurrentMeasurement measurement = (CurrentMeasurement) entry;
                  if (measurement != null) {
                     LatLng start = measurement.start;
                     ArrayList overlays = fragment.historyOverlays;
                     int count = overlays.size();
                     int index = 0;
                     while (index < count) {
                        Object candidate = overlays.get(index);
                        index++;
                        g marker = (g) candidate;
                        // A marker matches on exact equality of latitude, longitude and then
                        // rotation against the stored bearing, compared as the float the marker
                        // keeps.
                        if (marker.a().latitude != start.latitude || marker.a().longitude != start.longitude) {
                           continue;
                        }

                        float rotation;
                        try {
                           b2.a_2 markerProxy = (b2.b_2) marker.a;
                           Parcel response = markerProxy.b(markerProxy.c(), 23);
                           rotation = response.readFloat();
                           response.recycle();
                        } catch (RemoteException e) {
                           throw new g1.c_2(e);
                        }

                        // The double bearing is narrowed to float before the comparison, so a
                        // stored 45.3 matches a marker rotation of 45.3f; the first overlay
                        // passing all checks wins.
                        if (rotation == (float) measurement.bearing) {
                           found = candidate;
                           break;
                        }
                     }

                     g selectedMarker = (g) found;
                     if (selectedMarker != null) {
                        // A measurement zooms to 17 and opens its popup, while a mark below zooms
                        // to 18 with no popup.
                        a3.d_2 currentMap = fragment.map;
                        if (currentMap != null) {
                           currentMap.y(f2.c_2.t(selectedMarker.a(), 17.0F));
                        }

                        fragment.showMeasurementPopup(selectedMarker);
                     }
                  }
               } else if (openMarkId != -1L) {
                  List marks = fragment.marksList;
                  // The first mark with the stored id wins; a missing id leaves the camera where
                  // it is.
                  for (Object item : marks) {
                     if (((Mark) item).id == openMarkId) {
                        found = item;
                        break;
                     }
                  }

                  Mark mark = (Mark) found;
                  if (mark != null) {
                     a3.d_2 currentMap = fragment.map;
                     if (currentMap != null) {
                        currentMap.y(f2.c_2.t(mark.position, 18.0F));
                     }
                  }
               }

               // Cleared even when nothing matched, so a stored selection is applied at most once.
               selection.edit().clear().apply();
               // The ready callback replies with only the no-exception header and no result value.
               reply.writeNoException();
            } else {
               handled = false;
            }
            return handled;
      }
   }

   /**
    * Map-ready form; d reaches its default branch because kind is 1.
    */
   public MapCallbackStub(MapFragment fragment) {
      super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 0);
      this.kind = 1;
      this.target = fragment;
   }
}
