/*
 * Wraps one owner object, kept in a public final field that is never changed.
 */
package listener;

/** Hears of the paths that ShadowRenderer builds for its owner, a ShadowShapeDrawable. */
public final class PathListener {

  public final Object owner;

  public PathListener(Object owner) {
    this.owner = owner;
  }
}
