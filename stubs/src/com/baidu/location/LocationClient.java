// Stand-in for the Baidu location SDK (not served by Maven Central): reports the device's last
// known position from android.location.LocationManager (and, when the option asks for the address,
// the city and address from android.location.Geocoder) to the registered listeners after start(),
// once or every scan span while started. With no known position (or no location permission) the
// report has no fix.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option != null ? option : new LocationClientOption();
    }

    /** The first report follows on the main thread right after this call returns. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    private BDLocation locate() {
        Location best = null;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager != null) {
            for (String provider : manager.getAllProviders()) {
                if (!option.openGps && LocationManager.GPS_PROVIDER.equals(provider)) {
                    continue;
                }
                Location last;
                try {
                    last = manager.getLastKnownLocation(provider);
                } catch (SecurityException | IllegalArgumentException e) {
                    last = null;
                }
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        }
        if (best == null) {
            return new BDLocation();
        }
        String city = null;
        String address = null;
        if (option.isNeedAddress) {
            try {
                List<Address> found = new Geocoder(context, Locale.getDefault())
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    Address a = found.get(0);
                    city = a.getLocality() != null ? a.getLocality() : a.getAdminArea();
                    address = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null;
                }
            } catch (IOException | IllegalArgumentException e) {
                // No geocoder answer: the report keeps its position without city and address.
            }
        }
        return new BDLocation(best.getLatitude(), best.getLongitude(), best.getAccuracy(), city, address);
    }
}
