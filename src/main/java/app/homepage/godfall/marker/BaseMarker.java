/*
 * Empty interface with no members, so implementing it adds no methods and works only as a type
 * tag.
 */
package app.homepage.godfall.marker;

public interface BaseMarker {
}
