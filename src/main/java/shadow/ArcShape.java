/*
 * Immutable value holding an arc's oval bounds and angles; ShapePath stores these, and a zero-size
 * oval at one point marks a connecting shadow corner.
 */
package shadow;

/** An arc of the oval in left, top, right, bottom, from startAngle over sweepAngle degrees. */
public final class ArcShape {

  public final float left;
  public final float top;
  public final float right;
  public final float bottom;
  public final float startAngle;
  public final float sweepAngle;

  public ArcShape(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.startAngle = startAngle;
    this.sweepAngle = sweepAngle;
  }
}
