package shadow;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

import listener.PathListener;

/**
 * Builds a shape outline from four corner paths and four edges. When a listener is given, it also
 * stores per-corner and per-edge shadow groups in the listener's owner drawable. The scratch
 * fields are reused on every call, so two calls must not run on one instance at the same time.
 */
public final class ShadowRenderer {

  public final ShapePath[] cornerPaths = new ShapePath[4];
  public final Matrix[] cornerMatrices = new Matrix[4];
  public final Matrix[] edgeMatrices = new Matrix[4];
  public final PointF tempPoint = new PointF();
  public final Path overlappedEdgePath = new Path();
  public final Path boundsPath = new Path();
  public final ShapePath edgeShapePath = new ShapePath();
  public final float[] cornerPoints = new float[2];
  public final float[] edgePoints = new float[2];
  public final Path edgePath = new Path();
  public final Path intersectPath = new Path();

  public final boolean intersectionEnabled = true;

  public ShadowRenderer() {
    for (int i = 0; i < 4; i++) {
      cornerPaths[i] = new ShapePath();
      cornerMatrices[i] = new Matrix();
      edgeMatrices[i] = new Matrix();
    }
  }

  /**
   * Writes the outline into path, which is cleared first. Corners go clockwise from index 0:
   * top-right, bottom-right, bottom-left, top-left.
   */
  public final void getShadowPath(
      ShapeAppearance shapeAppearance,
      float interpolation,
      RectF bounds,
      PathListener pathListener,
      Path path) {
    path.rewind();
    overlappedEdgePath.rewind();
    boundsPath.rewind();

    // The bounds rectangle is subtracted from edge shadows that reach into the shape.
    boundsPath.addRect(bounds, Path.Direction.CW);

    // All four corner matrices must exist before the second loop, because each edge reads the
    // start point of the next corner.
    for (int index = 0; index < 4; index++) {
      CornerTreatment cornerTreatment = getCornerTreatment(shapeAppearance, index);
      RoundedCorner roundedCorner = getCornerShape(shapeAppearance, index);
      ShapePath cornerPath = cornerPaths[index];
      roundedCorner.getCornerPath(
          interpolation, cornerTreatment.getSize(bounds), cornerPath);

      // Rotation grows by 90 per corner: 90, 180, 270 and 360 for indexes 0 to 3.
      int edgeAngle = 90 * (index + 1);
      cornerMatrices[index].reset();
      getCoordinatesOfCorner(index, bounds, tempPoint);
      cornerMatrices[index].setTranslate(tempPoint.x, tempPoint.y);
      cornerMatrices[index].preRotate(edgeAngle);

      // calculate the end of the corner path in global space
      float[] point = cornerPoints;
      point[0] = cornerPaths[index].endX;
      point[1] = cornerPaths[index].endY;
      cornerMatrices[index].mapPoints(point);

      // The edge starts at the end of the corner, rotated like the corner
      edgeMatrices[index].reset();
      edgeMatrices[index].setTranslate(point[0], point[1]);
      edgeMatrices[index].preRotate(edgeAngle);
    }

    for (int index = 0; index < 4; index++) {
      // calculate the start of the corner path in global space
      float[] point = cornerPoints;
      point[0] = cornerPaths[index].startX;
      point[1] = cornerPaths[index].startY;
      cornerMatrices[index].mapPoints(point);
      // Only the first corner starts the subpath; later corners join it with a straight line.
      if (index == 0) {
        path.moveTo(point[0], point[1]);
      } else {
        path.lineTo(point[0], point[1]);
      }
      cornerPaths[index].applyToPath(cornerMatrices[index], path);

      if (pathListener != null) {
        ShapePath cornerShape = cornerPaths[index];
        ShadowShapeDrawable drawable = (ShadowShapeDrawable) pathListener.owner;
        // Slots 0 to 3 are corners; edges use slots 4 to 7.
        drawable.incompatibleShadowOps.set(index, false);
        cornerShape.addConnectingShadow(cornerShape.endShadowAngle);
        // The op list and matrix are copied because cornerPaths and cornerMatrices are rewritten
        // on the next call.
        drawable.cornerShadowOps[index] =
            new ShadowGroup(new ArrayList<>(cornerShape.shadowOps), new Matrix(cornerMatrices[index]));
      }

      // Wraps 3 back to 0 so the last edge runs to the first corner.
      int nextIndex = (index + 1) % 4;

      // calculate the end of the corner path in global space
      point[0] = cornerPaths[index].endX;
      point[1] = cornerPaths[index].endY;
      cornerMatrices[index].mapPoints(point);

      // calculate the next Corner Path Start Points
      float[] nextPoint = edgePoints;
      nextPoint[0] = cornerPaths[nextIndex].startX;
      nextPoint[1] = cornerPaths[nextIndex].startY;
      cornerMatrices[nextIndex].mapPoints(nextPoint);

      // The edge length is shortened slightly and never negative.
      float edgeLength =
          Math.max(
              ((float) Math.hypot(point[0] - nextPoint[0], point[1] - nextPoint[1])) - 0.001f,
              0f);

      // Offset between the center of the bounds and the end of the corner; the value is not used.
      point[0] = cornerPaths[index].endX;
      point[1] = cornerPaths[index].endY;
      cornerMatrices[index].mapPoints(point);
      float dotDistance =
          Math.abs(
              ((index == 1) || (index == 3))
                  ? bounds.centerX() - point[0]
                  : bounds.centerY() - point[1]);

      // The edge is built in local space along the x axis from the origin, and edgeMatrices places
      // it. edgeShapePath is shared scratch and is reset for each edge.
      ShapePath edgeShape = edgeShapePath;
      edgeShape.reset(0f, 270f, 0f);
      // edgeLength is the corner-to-corner distance minus 0.001. Corners 10 apart give 9.999;
      // anything under 0.001 apart gives 0.
      edgeShape.lineTo(edgeLength, 0f);

      edgePath.reset();
      edgeShape.applyToPath(edgeMatrices[index], edgePath);
      // An edge that overlaps either adjacent corner goes into overlappedEdgePath instead of path.
      if (intersectionEnabled
          && (edgeIntersects(edgePath, index)
              || edgeIntersects(edgePath, nextIndex))) {
        edgePath.op(edgePath, boundsPath, Path.Op.DIFFERENCE);

        point[0] = edgeShape.startX;
        point[1] = edgeShape.startY;
        edgeMatrices[index].mapPoints(point);

        // Edges that overlap a corner are collected separately and merged into the path at the end.
        overlappedEdgePath.moveTo(point[0], point[1]);
        edgeShape.applyToPath(edgeMatrices[index], overlappedEdgePath);
      } else {
        // Edges that overlap no corner continue the main outline directly.
        edgeShape.applyToPath(edgeMatrices[index], path);
      }

      if (pathListener != null) {
        ShadowShapeDrawable drawable = (ShadowShapeDrawable) pathListener.owner;
        drawable.incompatibleShadowOps.set(index + 4, false);
        edgeShape.addConnectingShadow(edgeShape.endShadowAngle);
        drawable.edgeShadowOps[index] =
            new ShadowGroup(new ArrayList<>(edgeShape.shadowOps), new Matrix(edgeMatrices[index]));
      }
    }

    // Collected overlapping edges are merged with a union, which is skipped when there are none.
    path.close();
    overlappedEdgePath.close();
    if (!overlappedEdgePath.isEmpty()) {
      path.op(overlappedEdgePath, Path.Op.UNION);
    }
  }

  /**
   * True when corner i, placed by its matrix, overlaps path with a nonempty bounding box. As a
   * side effect, path is replaced by that intersection.
   */
  public final boolean edgeIntersects(Path path, int i) {
    intersectPath.reset();
    cornerPaths[i].applyToPath(cornerMatrices[i], intersectPath);
    RectF bounds = new RectF();
    path.computeBounds(bounds, true);
    intersectPath.computeBounds(bounds, true);
    path.op(intersectPath, Path.Op.INTERSECT);
    path.computeBounds(bounds, true);
    return !bounds.isEmpty() || (bounds.width() > 1 && bounds.height() > 1);
  }

  /**
   * Index 1 is bottom-right, 2 bottom-left and 3 top-left; 0 and any other value give top-right.
   */
  private void getCoordinatesOfCorner(int index, RectF bounds, PointF pointFOut) {
    float x;
    float y;
    if (index != 1) {
      if (index != 2) {
        x = index != 3 ? bounds.right : bounds.left;
        y = bounds.top;
      } else {
        x = bounds.left;
        y = bounds.bottom;
      }
    } else {
      x = bounds.right;
      y = bounds.bottom;
    }
    pointFOut.set(x, y);
  }

  /**
   * Same corner order as getCoordinatesOfCorner; any index other than 1 to 3 gives the top-right
   * corner.
   */
  private CornerTreatment getCornerTreatment(ShapeAppearance shapeAppearance, int index) {
    return index != 1 ? index != 2 ? index != 3 ? shapeAppearance.topRightCorner : shapeAppearance.topLeftCorner : shapeAppearance.bottomLeftCorner : shapeAppearance.bottomRightCorner;
  }

  /**
   * Same order for the corner shapes.
   */
  private RoundedCorner getCornerShape(ShapeAppearance shapeAppearance, int index) {
    return index != 1 ? (index != 2 ? (index != 3 ? shapeAppearance.topRightCornerShape : shapeAppearance.topLeftCornerShape) : shapeAppearance.bottomLeftCornerShape) : shapeAppearance.bottomRightCornerShape;
  }
}
