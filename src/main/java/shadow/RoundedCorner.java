/*
 * Builds one corner's outline and shadow by resetting a ShapePath and adding a single quarter arc.
 */
package shadow;

/**
 * A rounded corner. In the corner's local space the corner lies at the origin, the edge before it
 * comes in along the y axis and the edge after it leaves along the x axis, as ShadowRenderer
 * rotates each corner; the shape lies towards positive x and y.
 */
public final class RoundedCorner {

  /** Writes into shapePath a quarter circle of radius size times interpolation, and its shadow. */
  public void getCornerPath(float interpolation, float size, ShapePath shapePath) {
    float radius = size * interpolation;
    // The shadow turns from the incoming edge's outside (180 degrees) to the next edge's (270).
    shapePath.reset(radius, 180f, 90f);
    // The arc starts at (0, radius), where reset left the end point, at angle 180, equal to the
    // reset shadow angle, so no connecting shadow is added; it ends at (radius, 0).
    shapePath.addArc(0f, 0f, 2 * radius, 2 * radius, 180f, 90f);
  }
}
