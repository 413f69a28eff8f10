/*
 * Asks ShadowRenderer.getShadowPath for a rounded rectangle's outline, passing a PathListener that
 * wraps a ShadowShapeDrawable, then reads that drawable's cornerShadowOps and edgeShadowOps arrays
 * once the call returns. Each of the four corner and edge groups is drawn onto one bitmap with the
 * same DrawState and shadow width. The pixels whose alpha is not zero are then counted as the
 * shadows' footprint.
 */
package start;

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
import shadow.CornerTreatment;
import shadow.RoundedCorner;
import shadow.ShadowGroup;
import shadow.ShadowRenderer;
import shadow.ShadowShapeDrawable;
import shadow.ShapeAppearance;

/**
 * The shadow package's start: builds a rounded rectangle's outline with ShadowRenderer, draws the
 * stored corner and edge shadows on a bitmap and prints what came out. Not run by the README's
 * test command; run it with -Dtest=ShadowExample.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShadowExample {

  @Test
  public void run() {
    int shadowWidth = 8;
    // The bounds span 200 by 100 px, leaving a 20 px margin on every side inside the 240 by 140
    // bitmap below.
    RectF bounds = new RectF(20, 20, 220, 120);
    ShapeAppearance shape = new ShapeAppearance(new CornerTreatment(16), new RoundedCorner());
    ShadowShapeDrawable drawable = new ShadowShapeDrawable();
    Path outline = new Path();
    new ShadowRenderer().getShadowPath(shape, 1f, bounds, new PathListener(drawable), outline);

    RectF outlineBounds = new RectF();
    outline.computeBounds(outlineBounds, true);
    System.out.println("outline bounds: " + outlineBounds.toShortString());

    Bitmap bitmap = Bitmap.createBitmap(240, 140, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    DrawState state = new DrawState(Color.BLACK);
    // Four passes, one per corner and its edge, so both arrays need at least four groups or the
    // index throws.
    for (int i = 0; i < 4; i++) {
      ShadowGroup corner = drawable.cornerShadowOps[i];
      ShadowGroup edge = drawable.edgeShadowOps[i];
      System.out.println("corner " + i + ": " + corner.operations.size() + " op(s), edge " + i + ": "
          + edge.operations.size() + " op(s)");
      // A fresh identity Matrix for each draw means no group inherits a transform that an earlier
      // draw left in it.
      corner.draw(new Matrix(), state, shadowWidth, canvas);
      edge.draw(new Matrix(), state, shadowWidth, canvas);
    }

    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    int touched = 0;
    for (int pixel : pixels) {
      // A newly created ARGB_8888 bitmap starts fully transparent, so any alpha above zero was
      // painted by a group; 240 by 140 gives 33600 pixels to scan.
      if (Color.alpha(pixel) != 0) {
        touched++;
      }
    }
    System.out.println("pixels touched: " + touched + " of " + pixels.length);
  }
}
