/*
 * Builds, from one shadow colour, the three alpha steps and the paints that the shadow ops draw
 * with, and sets clearPaint to clear pixels. The gradient arrays are static, so every DrawState
 * shares them.
 */
package render;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * What the shadow ops draw with: the start, middle and end colours made from one shadow colour,
 * the paints, and the colour and position arrays that the ops fill on each draw.
 */
public final class DrawState {

  /**
   * Static and shared by all instances, so each draw overwrites what the last one wrote; read them
   * only right after a draw.
   */
  public static final int[] cornerColors = new int[4];
  /** Centre, arc edge and midway are set by each draw; the outer edge is 1. */
  public static final float[] cornerPositions = {0f, 0f, .5f, 1f};
  public static final int[] edgeColors = new int[3];
  public static final float[] edgePositions = {0f, .5f, 1f};

  public final int startColor;
  public final int middleColor;
  public final int endColor;
  public final Path arcPath = new Path();
  public final Paint cornerShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  public final Paint edgeShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  public final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  /** The shadow fades from the colour at about a quarter of its alpha to transparent. */
  public DrawState(int shadowColor) {
    startColor = withAlpha(shadowColor, 0x44);
    middleColor = withAlpha(shadowColor, 0x14);
    endColor = withAlpha(shadowColor, 0);
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
  }

  private static int withAlpha(int color, int alpha) {
    // Keeps the low 24 colour bits and puts alpha in the top byte, e.g. 0xFF123456 with 0x44 gives
    // 0x44123456.
    return (alpha << 24) | (color & 0x00FFFFFF);
  }
}
