/*
 * Holds a requested corner size and clamps it to the bounds on each read.
 */
package shadow;

import android.graphics.RectF;

/** A corner's size, at most half the shorter side of the bounds. */
public final class CornerTreatment {

  public final float size;

  public CornerTreatment(float size) {
    this.size = size;
  }

  public float getSize(RectF bounds) {
    // E.g. size 30 on 200 by 100 bounds stays 30, while size 80 becomes 50.
    return Math.min(size, Math.min(bounds.width(), bounds.height()) / 2f);
  }
}
