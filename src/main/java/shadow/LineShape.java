/*
 * Immutable end point of one straight piece of a ShapePath.
 */
package shadow;

/** A straight line to x, y. */
public final class LineShape {

  public final float x;
  public final float y;

  public LineShape(float x, float y) {
    this.x = x;
    this.y = y;
  }
}
