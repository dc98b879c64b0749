package com.didi.sdk.business.api;

/**
 * The map service's side of an order: its points.
 */
public interface MapServiceProvider {
    interface Poi {
    }

    /** A place to navigate to. */
    class Destination {
        public final double lat;
        public final double lng;
        public final String name;

        public Destination(double lat, double lng, String name) {
            this.lat = lat;
            this.lng = lng;
            this.name = name;
        }
    }

    /** What a navigation is asked for: its destination. */
    class NavInfo {
        public final Destination destination;

        public NavInfo(Destination destination) {
            this.destination = destination;
        }
    }
}
