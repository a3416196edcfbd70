package com.obrerix.utils.distanceMaps;

/**
 * Result of a distance lookup: the distance in meters (0 when the answer had none).
 */
public class DeliveryData {
    private double distance;

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
