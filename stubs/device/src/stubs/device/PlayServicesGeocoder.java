/*
 * Device stand-in: the phone's geocoder (android.location.Geocoder, which a phone answers through
 * Play services' location provider), as a Robolectric shadow registered in robolectric.properties
 * in place of Robolectric's own (that one hands back a sub-list of one canned list; a phone hands
 * back an ArrayList). It holds the addresses of places; a reverse lookup answers, as an ArrayList of
 * at most maxResults, the addresses held for the place nearest the position within 200 metres
 * (none: an empty list). Tests and the start run hold places with hold(...).
 */
package stubs.device;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(Geocoder.class)
public class PlayServicesGeocoder {
    private static final float NEAR_METRES = 200;
    private static final Map<double[], List<Address>> places = new LinkedHashMap<>();

    /** The addresses found at this position. */
    public static void hold(double latitude, double longitude, List<Address> addresses) {
        places.put(new double[] {latitude, longitude}, new ArrayList<>(addresses));
    }

    @Resetter
    public static void reset() {
        places.clear();
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> nearest = new ArrayList<>();
        float best = NEAR_METRES;
        float[] distance = new float[1];
        for (Map.Entry<double[], List<Address>> place : places.entrySet()) {
            Location.distanceBetween(latitude, longitude, place.getKey()[0], place.getKey()[1], distance);
            if (distance[0] <= best) {
                best = distance[0];
                nearest = place.getValue();
            }
        }
        return new ArrayList<>(nearest.subList(0, Math.min(maxResults, nearest.size())));
    }
}
