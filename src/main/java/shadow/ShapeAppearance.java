package shadow;

/** The four corner sizes and the four corner shapes of a shape. */
public final class ShapeAppearance {

  public CornerTreatment topLeftCorner;
  public CornerTreatment topRightCorner;
  public CornerTreatment bottomRightCorner;
  public CornerTreatment bottomLeftCorner;
  public RoundedCorner topLeftShape;
  public RoundedCorner topRightShape;
  public RoundedCorner bottomRightShape;
  public RoundedCorner bottomLeftShape;

  /** All four corners of one size and one shape. */
  public ShapeAppearance(CornerTreatment corner, RoundedCorner shape) {
    topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner = corner;
    topLeftShape = topRightShape = bottomRightShape = bottomLeftShape = shape;
  }
}
