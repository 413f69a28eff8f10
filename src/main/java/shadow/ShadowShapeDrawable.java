/*
 * Storage only: ShadowRenderer fills the groups and bits, and drawing code reads them back.
 */
package shadow;

import java.util.BitSet;

/**
 * Holds a shape's shadow as ShadowRenderer stores it: one group for each corner and each edge.
 * Bits 0 to 3 of incompatibleShadowOps are the corners and 4 to 7 the edges.
 */
public final class ShadowShapeDrawable {

  public final BitSet incompatibleShadowOps = new BitSet(8);
  /**
   * Slots stay null until filled.
   */
  public final ShadowGroup[] cornerShadowOps = new ShadowGroup[4];
  public final ShadowGroup[] edgeShadowOps = new ShadowGroup[4];
}
