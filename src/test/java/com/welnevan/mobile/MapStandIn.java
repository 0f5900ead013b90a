package com.welnevan.mobile;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Google Maps renderer, which Play services would load and Robolectric can't
 * (there a map never becomes ready): with {@code @Config(shadows = MapStandIn.class)} a screen's
 * SupportMapFragment hands it a map at once, which keeps its camera, answers with the area the
 * camera shows, records the markers put on it and taken off and tells the screen when its camera
 * comes to rest. The screen's own code does the rest.
 */
@Implements(SupportMapFragment.class)
public class MapStandIn {

    /** The positions of the markers put on the latest map, in order. */
    public static final List<LatLng> markers = new CopyOnWriteArrayList<>();

    /** The positions of the markers taken off the latest map one by one, in order. */
    public static final List<LatLng> removed = new CopyOnWriteArrayList<>();

    /** What the latest map tells its screen when its camera stops moving. */
    private static com.google.android.gms.maps.internal.zzp cameraIdleListener;

    /** The camera of the latest map comes to rest, as after the user pans it. */
    public static void cameraIdle() throws Exception {
        cameraIdleListener.zzb();
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        markers.clear();
        removed.clear();
        Camera camera = new Camera();
        CameraUpdateFactory.zza(proxy(ICameraUpdateFactoryDelegate.class, camera));
        BitmapDescriptorFactory.zza(proxy(com.google.android.gms.internal.maps.zzi.class, camera));
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(new GoogleMap(proxy(IGoogleMapDelegate.class, camera))));
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, InvocationHandler handler) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** Answers every call of the map's delegates: the camera's moves and area, the markers; defaults otherwise. */
    private static final class Camera implements InvocationHandler {
        private LatLng center = new LatLng(0, 0);
        private float zoom = 2;

        @Override
        public Object invoke(Object self, Method method, Object[] args) {
            String name = method.getName();
            Class<?> type = method.getReturnType();
            if (method.getDeclaringClass() == Object.class) {
                return name.equals("equals") ? self == args[0] : name.equals("hashCode") ? System.identityHashCode(self) : "map stand-in";
            }
            if (name.equals("moveCamera") || name.equals("animateCamera")) {
                Object[] update = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                center = update[1] instanceof LatLng ? (LatLng) update[1] : center;
                zoom = update[0].equals("newLatLngZoom") ? (Float) update[2] : zoom;
            } else if (name.equals("addMarker")) {
                LatLng position = ((MarkerOptions) args[0]).getPosition();
                markers.add(position);
                return proxy(type, (marker, call, callArgs) -> { // its remove() (zzo) is recorded
                    if (call.getName().equals("zzo")) {
                        removed.add(position);
                    }
                    return invoke(marker, call, callArgs);
                });
            } else if (name.equals("clear")) {
                markers.clear();
                removed.clear();
            } else if (name.equals("setOnCameraIdleListener")) {
                cameraIdleListener = (com.google.android.gms.maps.internal.zzp) args[0];
            }
            if (type == IObjectWrapper.class) { // a camera update or a picture, kept as its call
                Object[] call = new Object[args == null ? 1 : args.length + 1];
                call[0] = name;
                if (args != null) {
                    System.arraycopy(args, 0, call, 1, args.length);
                }
                return ObjectWrapper.wrap(call);
            }
            if (type == CameraPosition.class) {
                return new CameraPosition(center, zoom, 0, 0);
            }
            if (type == VisibleRegion.class) {
                double half = 360 / Math.pow(2, zoom); // about a phone screen's width of map
                LatLng sw = new LatLng(center.latitude - half, center.longitude - half);
                LatLng ne = new LatLng(center.latitude + half, center.longitude + half);
                return new VisibleRegion(new LatLng(sw.latitude, sw.longitude), new LatLng(sw.latitude, ne.longitude),
                        new LatLng(ne.latitude, sw.longitude), ne, new LatLngBounds(sw, ne));
            }
            if (type.isInterface()) {
                return proxy(type, this);
            }
            if (type == boolean.class) {
                return false;
            }
            if (type == float.class) {
                return name.toLowerCase().contains("zoom") ? zoom : 0f;
            }
            if (type == int.class || type == long.class || type == double.class) {
                return type == int.class ? (Object) 0 : type == long.class ? (Object) 0L : (Object) 0d;
            }
            return type == String.class ? "" : null;
        }
    }
}
