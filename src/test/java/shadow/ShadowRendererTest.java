/*
 * Builds shadow paths with ShadowRenderer for rounded rectangles and checks what it stores in a
 * ShadowShapeDrawable: the outline, the corner and edge groups with their placement and lengths,
 * and the pixels the groups paint. Native graphics mode makes Bitmap and Canvas draw real pixels,
 * so shadows can be checked by their alpha.
 */
package shadow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import listener.PathListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import render.DrawState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowRendererTest {

  /**
   * 200 by 100 inside the 240 by 140 bitmap, leaving a 20 px margin for the shadow.
   */
  private static final RectF BOUNDS = new RectF(20, 20, 220, 120);

  private final ShadowShapeDrawable drawable = new ShadowShapeDrawable();
  private final Path path = new Path();

  private static ShapeAppearance rounded(float size) {
    return new ShapeAppearance(new CornerTreatment(size), new RoundedCorner());
  }

  private void build(ShapeAppearance shape, RectF bounds) {
    // PathListener carries the drawable, so the renderer fills its groups, while path receives the
    // outline.
    new ShadowRenderer().getShadowPath(shape, 1f, bounds, new PathListener(drawable), path);
  }

  private static RectF bounds(Path p) {
    RectF r = new RectF();
    p.computeBounds(r, true);
    return r;
  }

  private static Bitmap bitmap() {
    return Bitmap.createBitmap(240, 140, Bitmap.Config.ARGB_8888);
  }

  @Test
  public void storesEveryGroupAndPaintsShadowOutsideTheShape() {
    build(rounded(16), BOUNDS);
    assertFalse(path.isEmpty());
    Bitmap bitmap = bitmap();
    Canvas canvas = new Canvas(bitmap);
    DrawState state = new DrawState(Color.BLACK);
    for (int i = 0; i < 4; i++) {
      assertNotNull("corner " + i, drawable.cornerShadowOps[i]);
      assertNotNull("edge " + i, drawable.edgeShadowOps[i]);
      // Each group is drawn untransformed with a shadow size of 8.
      drawable.cornerShadowOps[i].draw(new Matrix(), state, 8, canvas);
      drawable.edgeShadowOps[i].draw(new Matrix(), state, 8, canvas);
    }
    // Both outside points lie within 8 px of the shape: 3 px above y = 20 and 2 px right of x =
    // 220.
    assertNotEquals(0, Color.alpha(bitmap.getPixel(120, 17))); // just above the top edge
    assertNotEquals(0, Color.alpha(bitmap.getPixel(222, 70))); // just right of the right edge
    assertEquals(0, Color.alpha(bitmap.getPixel(120, 70))); // inside the shape
  }

  @Test
  public void outlineBoundsAreTheGivenBounds() {
    build(rounded(16), BOUNDS);
    // Exact equality: the outline touches all four sides of the bounds.
    assertEquals(BOUNDS, bounds(path));
  }

  @Test
  public void cornersGoTopRightBottomRightBottomLeftTopLeft() {
    float[][] points = {{220, 20}, {220, 120}, {20, 120}, {20, 20}};
    for (int i = 0; i < 4; i++) {
      ShapeAppearance shape = rounded(10);
      // 30 is under the clamp of 50 for these bounds, so this corner's arc oval is 60 wide, which
      // tells it apart from the others of size 10.
      CornerTreatment big = new CornerTreatment(30);
      switch (i) {
        case 0: shape.topRightCorner = big; break;
        case 1: shape.bottomRightCorner = big; break;
        case 2: shape.bottomLeftCorner = big; break;
        default: shape.topLeftCorner = big;
      }
      build(shape, BOUNDS);
      ShadowGroup group = drawable.cornerShadowOps[i];
      float[] origin = {0, 0};
      // The group's transform maps the corner's local origin onto the bounds corner, in the order
      // top right, bottom right, bottom left, top left.
      group.transform.mapPoints(origin);
      assertArrayEquals("corner " + i, points[i], origin, 1e-3f);
      ArcShape arc = ((CornerShadowOp) group.operations.get(0)).corner;
      assertEquals("corner " + i + " size", 60f, arc.right - arc.left, 1e-3f);
    }
  }

  @Test
  public void edgeLengthIsShortenedAndNeverNegative() {
    RectF bounds = new RectF(0, 0, 200, 100);
    build(rounded(16), bounds);
    // Index 3 is the top edge and index 0 the right; each loses its two corners of 16 and a
    // further 0.001.
    assertEquals(200 - 32 - 0.001f, edgeLength(3), 1e-4f); // top
    assertEquals(100 - 32 - 0.001f, edgeLength(0), 1e-4f); // right

    build(rounded(50), bounds); // the corners meet on the short sides
    // Corners of 50 on the 100-high sides would leave 100 - 100 - 0.001, which is held at 0.
    assertEquals(0f, edgeLength(0), 0f);
    assertEquals(0f, edgeLength(2), 0f);
    assertEquals(100 - 0.001f, edgeLength(1), 1e-4f);
  }

  private float edgeLength(int index) {
    for (ShadowOp op : drawable.edgeShadowOps[index].operations) {
      if (op instanceof EdgeShadowOp) {
        // Edges run along local x from the origin, so the end x is the edge's length.
        return ((EdgeShadowOp) op).edge.x;
      }
    }
    throw new AssertionError("no edge op at " + index);
  }

  @Test
  public void withoutListenerOnlyThePathIsBuilt() {
    build(rounded(16), BOUNDS);
    Path withoutListener = new Path();
    new ShadowRenderer().getShadowPath(rounded(16), 1f, BOUNDS, null, withoutListener);
    // The outline is the same with or without a listener, compared point by point within 0.5.
    assertArrayEquals(path.approximate(0.5f), withoutListener.approximate(0.5f), 1e-4f);
  }

  @Test
  public void negativeSweepDrawsInwardAndEmptyRectDrawsNothing() {
    DrawState state = new DrawState(Color.BLACK);
    Bitmap bitmap = bitmap();
    Canvas canvas = new Canvas(bitmap);
    // Oval centred on (50, 50), radius 30; the wedge runs from 0 up to -90 degrees.
    new CornerShadowOp(new ArcShape(20, 20, 80, 80, 0, -90)).draw(new Matrix(), state, 10, canvas);
    // For an inward sweep the colour reaches startColor at the last position, the outer edge.
    assertArrayEquals(
        new int[] {0, state.endColor, state.middleColor, state.startColor}, DrawState.cornerColors);
    // (69, 30) is about 27.6 from the centre, inside radius 30 and within the wedge, while (75,
    // 25) is about 35.4 away, outside the oval.
    assertNotEquals(0, Color.alpha(bitmap.getPixel(69, 30))); // inside the oval, near the arc
    assertEquals(0, Color.alpha(bitmap.getPixel(75, 25))); // outside the oval

    Bitmap empty = bitmap();
    // A zero-size oval paints no pixel.
    new CornerShadowOp(new ArcShape(50, 50, 50, 50, 0, -90))
        .draw(new Matrix(), state, 10, new Canvas(empty));
    assertEquals(0, countPainted(empty));
  }

  private static int countPainted(Bitmap bitmap) {
    int count = 0;
    for (int x = 0; x < bitmap.getWidth(); x++) {
      for (int y = 0; y < bitmap.getHeight(); y++) {
        count += Color.alpha(bitmap.getPixel(x, y)) != 0 ? 1 : 0;
      }
    }
    return count;
  }

  @Test
  public void edgeAngleFollowsTheEdge() {
    // The edge from (0, 0) to (3, 3) runs at 45 degrees.
    assertEquals(45f, new EdgeShadowOp(new LineShape(3, 3), 0, 0).getAngle(), 1e-4f);
  }
}
