/*
 * Draws the shadow for one straight edge as a gradient-filled band. The edge runs from (startX,
 * startY) to the point held in edge. draw builds a transform that moves the origin to that start
 * and turns the x axis onto the edge, then paints the band in that local frame as a rectangle as
 * long as the edge.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import render.DrawState;

public final class EdgeShadowOp extends ShadowOp {

  public final LineShape edge;
  public final float startX;
  public final float startY;

  public EdgeShadowOp(LineShape edge, float startX, float startY) {
    super();
    this.edge = edge;
    this.startX = startX;
    this.startY = startY;
  }

  @Override
  public final void draw(Matrix matrix, DrawState state, final int shadowWidth, Canvas canvas) {
    // In the local frame the edge lies on the x axis from 0 to its length; a start of (0,0) and an
    // end of (3,4) give a length of 5.
    float edgeLength = (float) Math.hypot(edge.y - startY, edge.x - startX);
    RectF filledBounds = new RectF(0, 0, edgeLength, 0);

    // The caller's matrix is copied so the translate and rotate leave it unchanged. Because both
    // are pre-concatenated, a point is rotated first, then moved to the start, then mapped by the
    // caller's matrix.
    Matrix shadowTransform = new Matrix(matrix);
    shadowTransform.preTranslate(startX, startY);
    shadowTransform.preRotate(getAngle());

    // Extend the rect upward by the shadow size.
    filledBounds.bottom += shadowWidth;
    // At shadowWidth 8, the rect goes from y 0..0 to y -8..0, a band on the negative-y side of the
    // edge line.
    filledBounds.offset(0, -shadowWidth);

    // The shared static color array and the state's paint are overwritten on every draw and are
    // not owned by this op.
    final int[] colors = DrawState.edgeColors;
    colors[0] = state.endColor;
    colors[1] = state.middleColor;
    colors[2] = state.startColor;

    Paint paint = state.edgeShadowPaint;
    paint.setShader(
        new LinearGradient(
            filledBounds.left,
            filledBounds.top,
            filledBounds.left,
            filledBounds.bottom,
            colors,
            DrawState.edgePositions,
            Shader.TileMode.CLAMP));

    canvas.save();
    canvas.concat(shadowTransform);
    canvas.drawRect(filledBounds, paint);
    canvas.restore();
  }

  /**
   * Takes the atan of the slope, so the result lies between -90 and 90 degrees. An edge from (0,0)
   * to (10,10) gives 45, and a vertical edge gives 90 or -90 because the division yields an
   * infinity.
   */
  public final float getAngle() {
    return (float) Math.toDegrees(Math.atan((edge.y - startY) / (edge.x - startX)));
  }
}
