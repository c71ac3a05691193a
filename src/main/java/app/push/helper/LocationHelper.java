package app.push.helper;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The device's last known position for the pages that ask for it ("getLBS"): errcode 0 and the
 * latitude and longitude under "data", or null while no position is known.
 */
public final class LocationHelper {

    private static LocationHelper instance;

    private final LocationManager locationManager;

    private LocationHelper(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    public Map<String, Object> getResult() {
        Location best = null;
        try {
            List<String> providers = locationManager.getProviders(true);
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        if (best == null) {
            return null;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("latitude", best.getLatitude());
        data.put("longitude", best.getLongitude());
        Map<String, Object> result = new HashMap<>();
        result.put("errcode", 0);
        result.put("errmsg", "");
        result.put("data", data);
        return result;
    }

    /** Nothing is requested beyond the last known position, so there is nothing to stop. */
    public void stopLocation() {
    }
}
