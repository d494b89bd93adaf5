/*
 * Delays creating the map delegate for a SupportMapFragment until an activity and a creation
 * callback are both set, then hands queued map-ready fragments to it. onCreate queues an action,
 * merges saved state and tries creation; once mapDelegate is set, createMapIfReady does nothing.
 * Pending actions behave as a stack that removeActionsFrom trims from the end.
 */
package app.maps;

import a0.j_2;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import app.historic.MapFragment;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.SupportMapFragment;

import f2.f_2;

import java.util.ArrayList;
import java.util.LinkedList;

import w1.h;

public final class MapFragmentDelegate {
   /**
    * Created lazily in onCreate; removeActionsFrom assumes it already exists.
    */
   public LinkedList pendingActions;
   public final SupportMapFragment fragment;
   public j_2 mapDelegate;
   public Activity activity;
   /**
    * MapFragment instances waiting for the map; each is passed to mapDelegate.w and the list is
    * emptied after creation succeeds.
    */
   public final ArrayList mapReadyCallbacks = new ArrayList<>();
   public final v0.a_2 creationCallback;
   public Bundle savedState;
   public v0.a_2 activeCallback;

   public MapFragmentDelegate(SupportMapFragment fragment) {
      this.creationCallback = new v0.a_2(3, this);
      this.fragment = fragment;
   }

   public final void createMapIfReady() {
      Activity activity = this.activity;
      // Skips when no activity or callback is set yet, or when mapDelegate already holds a
      // delegate.
      if (activity != null && this.activeCallback != null && this.mapDelegate == null) {
         try {
            synchronized (MapsInitializer.class) {
               MapsInitializer.initialize(activity);
            }

            f2.d_2 creator = v1.a_2.c0(this.activity);
            Activity currentActivity = this.activity;
            f_2 delegate = creator.f(new w1.b_2(currentActivity));
            // A null delegate leaves the queue intact for a later attempt. The loop reads
            // this.mapDelegate, which this method never assigns, so activeCallback.c must have set
            // it.
            if (delegate != null) {
               this.activeCallback.c(new j_2(this.fragment, delegate));
               ArrayList callbacks = this.mapReadyCallbacks;
               int size = callbacks.size();
               int index = 0;
               while (index < size) {
                  Object callback = callbacks.get(index);
                  index++;
                  MapFragment mapFragment = (MapFragment) callback;
                  this.mapDelegate.w(mapFragment);
               }

               this.mapReadyCallbacks.clear();
            }
         } catch (RemoteException e) {
            throw new g1.c_2(e);
         } catch (n1.f_2 e) {
            // Google Play services unavailable: the map is not created.
         }
      }
   }

   public final void onCreate(Bundle state, h action) {
      if (this.mapDelegate != null) {
         // With a delegate already present, the action runs at once and is not queued.
         action.b();
      } else {
         if (this.pendingActions == null) {
            this.pendingActions = new LinkedList();
         }

         this.pendingActions.add(action);
         if (state != null) {
            Bundle saved = this.savedState;
            if (saved == null) {
               // The first saved bundle is cloned; later ones are merged into it, and newer keys
               // overwrite older ones.
               this.savedState = (Bundle) state.clone();
            } else {
               saved.putAll(state);
            }
         }

         this.activeCallback = this.creationCallback;
         this.createMapIfReady();
      }
   }

   public final void removeActionsFrom(int state) {
      while (!this.pendingActions.isEmpty()) {
         // Pops from the end while the last action's a() is at least state; for example, values 1,
         // 2, 5 with state 2 leave only 1.
         int lastState = ((h) this.pendingActions.getLast()).a();
         if (lastState < state) {
            return;
         }

         this.pendingActions.removeLast();
      }
   }
}
