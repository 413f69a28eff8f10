package shadow;

import com.google.android.gms.internal.measurement.h4_2;

/** The four corner sizes and the four corner shapes of a shape. */
public final class ShapeAppearance {

  public CornerTreatment topLeftCorner;
  public CornerTreatment topRightCorner;
  public CornerTreatment bottomRightCorner;
  public CornerTreatment bottomLeftCorner;
  public h4_2 topLeftShape;
  public h4_2 topRightShape;
  public h4_2 bottomRightShape;
  public h4_2 bottomLeftShape;

  /** All four corners of one size and one shape. */
  public ShapeAppearance(CornerTreatment corner, h4_2 shape) {
    topLeftCorner = topRightCorner = bottomRightCorner = bottomLeftCorner = corner;
    topLeftShape = topRightShape = bottomRightShape = bottomLeftShape = shape;
  }
}
