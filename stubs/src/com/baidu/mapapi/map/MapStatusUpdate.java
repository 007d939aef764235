// Stand-in for the Baidu map SDK (not served by Maven Central): a change of the map status; parts
// it does not set keep their current value.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    private final MapStatus change;

    MapStatusUpdate(MapStatus change) {
        this.change = change;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(
                change.target != null ? change.target : current.target,
                !Float.isNaN(change.zoom) ? change.zoom : current.zoom,
                !Float.isNaN(change.overlook) ? change.overlook : current.overlook);
    }
}
