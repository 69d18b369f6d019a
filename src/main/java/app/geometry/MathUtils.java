/*
 * Small float geometry helpers: distance between two points, the farthest-corner distance from a
 * point to a rectangle, and linear interpolation.
 */
package app.geometry;

public final class MathUtils {
  /**
   * Example: distance(0, 0, 3, 4) gives 5.
   */
  public static float distance(float x1, float y1, float x2, float y2) {
    float dx = x2 - x1;
    float dy = y2 - y1;
    return (float) Math.hypot(dx, dy);
  }

  // Largest distance from the point (x, y) to any corner of the given rectangle.
  public static float bilinearInterpolate(float x, float y, float left, float top, float right, float bottom) {
    return maxOfFour(distance(x, y, left, top), distance(x, y, right, top), distance(x, y, right, bottom), distance(x, y, left, bottom));
  }

  /**
   * Gives start at amount 0 and stop at amount 1; amounts outside 0 to 1 extrapolate. Example:
   * lerp(10, 20, 0.25) = 12.5.
   */
  public static float lerp(float start, float stop, float amount) {
    return (start * (1.0f - amount)) + (stop * amount);
  }

  /**
   * On ties the check falls through to later arguments, which still yields the largest value.
   */
  private static float maxOfFour(float first, float second, float third, float fourth) {
    return (first > second && first > third && first > fourth) ? first : ((second > third && second > fourth) ? second : (third > fourth ? third : fourth));
  }
}
