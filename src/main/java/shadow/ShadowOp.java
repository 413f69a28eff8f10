package shadow;

import android.graphics.Canvas;
import android.graphics.Matrix;

import render.DrawState;

/**
 * One piece of a shape's shadow; shadowWidth is the width of its band.
 */
public abstract class ShadowOp {

  /**
   * Shared by all users, so it must not be modified.
   */
  public static final Matrix IDENTITY_MATRIX = new Matrix();

  public abstract void draw(Matrix matrix, DrawState state, int shadowWidth, Canvas canvas);
}
