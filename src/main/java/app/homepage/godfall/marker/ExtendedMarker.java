/*
 * Empty interface extending BaseMarker, so anything that implements it is also a BaseMarker.
 */
package app.homepage.godfall.marker;

public interface ExtendedMarker extends BaseMarker {
}
