package shadow;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import render.DrawState;

/**
 * Draws a radial-gradient shadow for one arc-shaped corner.
 */
public final class CornerShadowOp extends ShadowOp {

  public final ArcShape corner;

  public CornerShadowOp(ArcShape corner) {
    super();
    this.corner = corner;
  }

  @Override
  public final void draw(Matrix matrix, DrawState state, final int shadowWidth, Canvas canvas) {
    // These hold the arc's start angle and sweep in degrees, as later passed to arcTo and drawArc.
    float startAngle = corner.startAngle;
    float sweepAngle = corner.sweepAngle;
    RectF rectF = new RectF(corner.left, corner.top, corner.right, corner.bottom);

    // A negative sweep draws the shadow inward: colors run in reverse and the arc interior is not
    // cut out.
    boolean drawShadowInsideBounds = sweepAngle < 0;
    Path arcIntersectionPath = state.arcPath;
    // The color and position arrays are static and rewritten on each draw, so draws must not run
    // concurrently.
    final int[] colors = DrawState.cornerColors;
    if (drawShadowInsideBounds) {
      colors[0] = 0;
      colors[1] = state.endColor;
      colors[2] = state.middleColor;
      colors[3] = state.startColor;
    } else {
      // Calculate the path that intersects the arc. This path will later be used to cut off all
      // areas under the arc, so that the shadow shape is not filled under the arc.
      arcIntersectionPath.rewind();
      arcIntersectionPath.moveTo(rectF.centerX(), rectF.centerY());
      arcIntersectionPath.arcTo(rectF, startAngle, sweepAngle);
      arcIntersectionPath.close();

      // Grow the rect outward by the shadow size.
      rectF.inset(-shadowWidth, -shadowWidth);

      colors[0] = 0;
      colors[1] = state.startColor;
      colors[2] = state.middleColor;
      colors[3] = state.endColor;
    }

    float radius = rectF.width() / 2f;
    // RadialGradient rejects a radius of zero or less, so an empty rect draws nothing.
    if (radius <= 0f) {
      return;
    }

    final float[] radii = DrawState.cornerPositions;
    // Here shadowWidth is the width of the ring. With width 8 and radius 40, the stops are 0.8 and
    // 0.9, so the gradient covers only the outer fifth.
    radii[1] = 1f - shadowWidth / radius;
    radii[2] = (1f - radii[1]) / 2f + radii[1];

    RadialGradient radialGradient =
        new RadialGradient(
            rectF.centerX(),
            rectF.centerY(),
            radius,
            colors,
            DrawState.cornerPositions,
            Shader.TileMode.CLAMP);

    Paint paint = state.cornerShadowPaint;
    paint.setShader(radialGradient);

    canvas.save();
    canvas.concat(matrix);
    // Squashes the circle to the rect's proportions; a 40 by 20 rect scales y by 0.5.
    canvas.scale(1f, rectF.height() / rectF.width());
    if (!drawShadowInsideBounds) {
      // Clips out the area under the arc and clears it, so only the shadow outside the shape is
      // painted.
      canvas.clipPath(arcIntersectionPath, Region.Op.DIFFERENCE);
      canvas.drawPath(arcIntersectionPath, state.clearPaint);
    }
    canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
    canvas.restore();
  }
}
