/*
 * Converts between latitude/longitude and points on a square world of side worldSize using the
 * spherical Mercator projection, with x growing eastward and y growing southward; the two
 * conversions invert each other.
 */
package app.geo;

import com.google.android.gms.maps.model.LatLng;

import com.google.maps.android.geometry.Point;

public class WorldProjection {

    public final double worldSize;

    /**
     * @param worldSize The full height or width of the square world.
     */
    public WorldProjection(double worldSize) {
        this.worldSize = worldSize;
    }


    public LatLng toLatLng(Point point) {
        // Maps x in [0, worldSize] to longitude in [-180, 180]; x = worldSize/2 gives 0.
        double lng = point.x / worldSize - 0.5;
        lng *= 360.0;
        double latRadians = Math.PI * 2 * (0.5 - point.y / worldSize);
        latRadians = Math.atan(Math.exp(-latRadians)) * 2;
        // Inverse Mercator: y = worldSize/2 gives latRadians 0, atan(1)*2 = pi/2, so latitude 90 -
        // 90 = 0.
        double latDegrees = 90.0 - Math.toDegrees(latRadians);
        return new LatLng(latDegrees, lng);
    }


    public WorldPoint toWorldPoint(LatLng coordinate) {
        double x = coordinate.longitude / 360.0 + 0.5;
        double sinLat = Math.sin(Math.toRadians(coordinate.latitude));
        // At latitude 0 this gives 0.5, and northern latitudes give smaller y; at latitude 90 or
        // -90 the ratio divides by zero and y becomes infinite.
        double y = Math.log((1 + sinLat) / (1 - sinLat)) * 0.5 / -(Math.PI * 2) + 0.5;
        return new WorldPoint(x * worldSize, y * worldSize);
    }
}
