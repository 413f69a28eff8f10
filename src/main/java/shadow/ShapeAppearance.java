/*
 * Plain mutable holder of per-corner sizes and shapes; the constructor fills all four corners
 * alike.
 */
package shadow;

/** The four corner sizes and the four corner shapes of a shape. */
public final class ShapeAppearance {

  public CornerTreatment topLeftCorner;
  public CornerTreatment topRightCorner;
  public CornerTreatment bottomRightCorner;
  public CornerTreatment bottomLeftCorner;
  public RoundedCorner topLeftCornerShape;
  public RoundedCorner topRightCornerShape;
  public RoundedCorner bottomRightCornerShape;
  public RoundedCorner bottomLeftCornerShape;

  /** All four corners of one size and one shape. */
  public ShapeAppearance(CornerTreatment cornerSize, RoundedCorner cornerShape) {
    // The fields share one instance; assigning a new CornerTreatment to one field, as the tests
    // do, changes only that corner.
    topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner = cornerSize;
    topLeftCornerShape = topRightCornerShape = bottomRightCornerShape = bottomLeftCornerShape = cornerShape;
  }
}
