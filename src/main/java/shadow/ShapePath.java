/*
 * Builds a list of lines and arcs, and alongside it the shadow ops to draw for them, tracking the
 * end point and the direction the shadow faces there. reset must come first. Each lineTo or addArc
 * then adds a connecting corner shadow where the shadow direction turns outward, followed by the
 * piece's own shadow op. applyToPath later replays the recorded pieces into a Path under a matrix.
 */
package shadow;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

/**
 * Records a path of lines and arcs from a start point, with the shadow of each piece. Angles are
 * in degrees as Path.arcTo takes them; a shadow angle is the direction in which the shadow lies.
 */
public final class ShapePath {

  public float startX;
  public float startY;
  public float endX;
  public float endY;
  /**
   * Updated by every piece and read by addConnectingShadow to find the turn to the next one.
   */
  public float currentShadowAngle;
  public float endShadowAngle;
  public final List<ShadowOp> shadowOps = new ArrayList<>();
  /**
   * Holds only LineShape and ArcShape; applyToPath treats anything that is not a line as an arc.
   */
  private final List<Object> operations = new ArrayList<>();

  /**
   * Starts again at (0, startY), with the shadow at shadowStartAngle, turning by shadowSweepAngle
   * over the whole path.
   */
  public void reset(float startY, float shadowStartAngle, float shadowSweepAngle) {
    startX = endX = 0f;
    this.startY = endY = startY;
    currentShadowAngle = shadowStartAngle;
    endShadowAngle = normalize(shadowStartAngle + shadowSweepAngle);
    operations.clear();
    shadowOps.clear();
  }

  /** A line to x, y; its shadow lies on its left as drawn (y down), so an edge along +x casts it to -y. */
  public void lineTo(float x, float y) {
    LineShape line = new LineShape(x, y);
    operations.add(line);
    // atan2 gives the direction of travel and adding 270 turns it to the left; e.g. a line heading
    // down (+y) gives 90 + 270 = 360, normalised to 0, so its shadow falls towards +x. This runs
    // before endX and endY move, so any connecting arc sits at the line's start.
    addConnectingShadow((float) Math.toDegrees(Math.atan2(y - endY, x - endX)) + 270f);
    shadowOps.add(new EdgeShadowOp(line, endX, endY));
    endX = x;
    endY = y;
  }

  /** An arc joined to the path by a line; a positive sweep casts its shadow outside the oval. */
  public void addArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle) {
    ArcShape arc = new ArcShape(left, top, right, bottom, startAngle, sweepAngle);
    operations.add(arc);
    float outside = sweepAngle < 0 ? 180f : 0f;
    addConnectingShadow(startAngle + outside);
    shadowOps.add(new CornerShadowOp(arc));
    currentShadowAngle = normalize(startAngle + sweepAngle + outside);
    double end = Math.toRadians(startAngle + sweepAngle);
    // The end point lies on the oval: the centre plus half the size times cos and sin; e.g. oval
    // (0, 0, 2r, 2r) from 180 over 90 ends at 270, at (r, 0).
    endX = (left + right) / 2f + (right - left) / 2f * (float) Math.cos(end);
    endY = (top + bottom) / 2f + (bottom - top) / 2f * (float) Math.sin(end);
  }

  /** Appends the recorded lines and arcs, placed by transform, to the current contour of path. */
  public void applyToPath(Matrix transform, Path path) {
    float[] values = new float[9];
    transform.getValues(values);
    // Takes the rotation angle from the matrix; mapRect moves the oval but does not turn it, so
    // the rotation is added to the arc's start angle instead.
    float rotation = (float) Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
    for (Object operation : operations) {
      if (operation instanceof LineShape) {
        LineShape line = (LineShape) operation;
        float[] point = {line.x, line.y};
        transform.mapPoints(point);
        path.lineTo(point[0], point[1]);
      } else {
        ArcShape arc = (ArcShape) operation;
        RectF oval = new RectF(arc.left, arc.top, arc.right, arc.bottom);
        transform.mapRect(oval);
        path.arcTo(oval, arc.startAngle + rotation, arc.sweepAngle, false);
      }
    }
  }

  /**
   * Adds the corner shadow at the end point that turns the current shadow angle to angle, unless
   * the two are equal or the turn is over 180 degrees, where the shadow would fall inside.
   */
  public void addConnectingShadow(float angle) {
    angle = normalize(angle);
    // The sweep lies in [0, 360): turning from 350 to 10 gives 20 and adds a corner, while turning
    // from 10 to 350 gives 340 and adds none.
    float sweep = normalize(angle - currentShadowAngle);
    if (sweep > 0f && sweep <= 180f) {
      shadowOps.add(new CornerShadowOp(new ArcShape(endX, endY, endX, endY, currentShadowAngle, sweep)));
    }
    // Taken even when no corner is added, so the next piece turns from here.
    currentShadowAngle = angle;
  }

  private static float normalize(float angle) {
    // Java's % keeps the sign, hence the added 360: -90 gives 270 and 450 gives 90.
    return ((angle % 360f) + 360f) % 360f;
  }
}
