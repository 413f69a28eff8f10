/*
 * Bundles shadow ops that share one placement. draw runs them in list order and hands each one the
 * group's stored transform, so the matrix passed to the group itself is not used.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.List;

import render.DrawState;

public final class ShadowGroup extends ShadowOp {

  public final List<ShadowOp> operations;
  public final Matrix transform;

  public ShadowGroup(ArrayList<ShadowOp> operations, Matrix transform) {
    super();
    this.operations = operations;
    this.transform = transform;
  }

  @Override
  public final void draw(Matrix matrix, DrawState state, int shadowWidth, Canvas canvas) {
    for (ShadowOp operation : operations) {
      operation.draw(this.transform, state, shadowWidth, canvas);
    }
  }
}
