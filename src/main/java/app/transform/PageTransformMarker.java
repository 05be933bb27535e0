/*
 * Empty interface with no members; implementing it adds no behaviour.
 */
package app.transform;

public interface PageTransformMarker {

}
