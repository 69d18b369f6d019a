/*
 * A bottom navigation bar that paints its own filled background with a curved notch cut into the
 * top edge at the centre. When the view gets its size, it works out eight points from the width
 * and a fixed radius of 85 pixels. Each draw then turns those points into one path: a straight top
 * edge to the notch, two cubic curves down and back up, then the rest of the rectangle. The
 * getters and setters expose the live Point objects and the stored size, so outside code can
 * reshape the notch between size changes.
 */
package com.dorvito.apollo.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class FabBottomNavigationView extends BottomNavigationView {
   private int navigationBarHeight;
   private int navigationBarWidth;

   /**
    * Filled and stroked, so the outline pixels are covered too.
    */
   private final Paint paint;
   private final Path path;
   private Point secondCurveEndPoint;
   private Point secondCurveStartPoint;
   private Point secondCurveControlPoint1;
   private Point secondCurveControlPoint2;
   private Point firstCurveEndPoint;
   private Point firstCurveStartPoint;
   private Point firstCurveControlPoint1;
   private Point firstCurveControlPoint2;
   /**
    * Drives every notch measurement. It uses integer division, so thirds and quarters are
    * truncated, for example 85/3 = 28.
    */
   private final int curveCircleRadius = 85;

   public FabBottomNavigationView(Context context) {
      this(context, null, 0);
   }

   public FabBottomNavigationView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public FabBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.firstCurveStartPoint = new Point();
      this.firstCurveEndPoint = new Point();
      this.firstCurveControlPoint2 = new Point();
      this.firstCurveControlPoint1 = new Point();
      this.secondCurveStartPoint = new Point();
      this.secondCurveEndPoint = new Point();
      this.secondCurveControlPoint1 = new Point();
      this.secondCurveControlPoint2 = new Point();
      this.path = new Path();
      this.paint = new Paint();
      this.paint.setStyle(Paint.Style.FILL_AND_STROKE);

      // -1 is the colour int for opaque white, the fill of the bar shape. Transparent (0) is set
      // as the view background so only the drawn path shows.
      this.paint.setColor(-1);
      this.setBackgroundColor(0);
   }

   public final int getCURVE_CIRCLE_RADIUS() {
      return this.curveCircleRadius;
   }

   /**
    * Returns the live Point, not a copy. Changing it moves the curve on the next draw.
    */
   public final Point getMFirstCurveControlPoint1() {
      return this.firstCurveControlPoint1;
   }

   public final Point getMFirstCurveControlPoint2() {
      return this.firstCurveControlPoint2;
   }

   public final Point getMFirstCurveEndPoint() {
      return this.firstCurveEndPoint;
   }

   public final Point getMFirstCurveStartPoint() {
      return this.firstCurveStartPoint;
   }

   public final int getMNavigationBarHeight() {
      return this.navigationBarHeight;
   }

   public final int getMNavigationBarWidth() {
      return this.navigationBarWidth;
   }

   public final Point getMSecondCurveControlPoint1() {
      return this.secondCurveControlPoint1;
   }

   public final Point getMSecondCurveControlPoint2() {
      return this.secondCurveControlPoint2;
   }

   public final Point getMSecondCurveEndPoint() {
      return this.secondCurveEndPoint;
   }

   public final Point getMSecondCurveStartPoint() {
      return this.secondCurveStartPoint;
   }

   @Override
   protected void onDraw(Canvas canvas) {
      // The superclass draws first, so this shape is painted over whatever it drew.
      super.onDraw(canvas);

      // The path is reused on every draw, so it must be reset or old segments would pile up.
      this.path.reset();

      // Before the first size change, all points and the size are zero, so the path shrinks to
      // nothing.
      this.path.moveTo(0.0F, 0.0F);

      Path linePath = this.path;
      Point startPoint = this.firstCurveStartPoint;
      // Runs along the top edge (y = 0) from the left corner to where the notch begins.
      linePath.lineTo((float)startPoint.x, (float)startPoint.y);

      // Notch around the centre button: one curve down, one curve back up
      Path curvePath = this.path;
      Point point = this.firstCurveControlPoint1;
      float x1 = (float)point.x;
      float y1 = (float)point.y;
      point = this.firstCurveControlPoint2;
      float x2 = (float)point.x;
      float y2 = (float)point.y;
      point = this.firstCurveEndPoint;
      float x3 = (float)point.x;
      float y3 = (float)point.y;
      curvePath.cubicTo(x1, y1, x2, y2, x3, y3);

      // The second curve has no explicit start. It continues from the current path position, the
      // first curve's end, so secondCurveStartPoint is never read here.
      curvePath = this.path;
      point = this.secondCurveControlPoint1;
      x1 = (float)point.x;
      y1 = (float)point.y;
      point = this.secondCurveControlPoint2;
      x2 = (float)point.x;
      y2 = (float)point.y;
      point = this.secondCurveEndPoint;
      x3 = (float)point.x;
      y3 = (float)point.y;
      curvePath.cubicTo(x1, y1, x2, y2, x3, y3);

      // After the notch, finishes the top edge and then traces the right side, the bottom and the
      // left side back to the origin.
      this.path.lineTo((float)this.navigationBarWidth, 0.0F);

      this.path.lineTo((float)this.navigationBarWidth, (float)this.navigationBarHeight);

      this.path.lineTo(0.0F, (float)this.navigationBarHeight);

      this.path.close();

      canvas.drawPath(this.path, this.paint);
   }

   @Override
   protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
      super.onLayout(changed, left, top, right, bottom);
   }

   @Override
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      // Recomputes all points only here, so a bar that never changes size keeps its first
      // geometry.
      this.navigationBarWidth = this.getWidth();
      this.navigationBarHeight = this.getHeight();
      // The second curve starts where the first one ends, at the bottom of the notch
      this.firstCurveStartPoint.set(this.navigationBarWidth / 2 - this.curveCircleRadius * 2 - this.curveCircleRadius / 3, 0);
      this.firstCurveEndPoint.set(this.navigationBarWidth / 2, this.curveCircleRadius + this.curveCircleRadius / 4);
      // This assigns the same Point object, not a copy. While both fields hold it, moving the
      // first curve's end also moves the second curve's start.
      this.secondCurveStartPoint = this.firstCurveEndPoint;
      // This mirrors the start about the centre. With width 1080, 540 + 170 + 28 = 738 on the top
      // edge.
      this.secondCurveEndPoint.set(this.navigationBarWidth / 2 + this.curveCircleRadius * 2 + this.curveCircleRadius / 3, 0);
      // With width 1080 this gives the control points (455, 0) and (455, 106) for the first curve,
      // and (625, 106) and (625, 0) for the second. This makes the notch symmetric about x = 540.
      this.firstCurveControlPoint1.set(this.firstCurveStartPoint.x + this.curveCircleRadius + this.curveCircleRadius / 3, this.firstCurveStartPoint.y);
      this.firstCurveControlPoint2.set(this.firstCurveEndPoint.x - this.curveCircleRadius * 2 + this.curveCircleRadius, this.firstCurveEndPoint.y);
      this.secondCurveControlPoint1.set(this.secondCurveStartPoint.x + this.curveCircleRadius * 2 - this.curveCircleRadius, this.secondCurveStartPoint.y);
      this.secondCurveControlPoint2.set(this.secondCurveEndPoint.x - (this.curveCircleRadius + this.curveCircleRadius / 3), this.secondCurveEndPoint.y);
   }

   /**
    * The new Point is held by reference. The next size change calls set on it and overwrites the
    * values the caller gave.
    */
   public final void setMFirstCurveControlPoint1(Point point) {
      this.firstCurveControlPoint1 = point;
   }

   public final void setMFirstCurveControlPoint2(Point point) {
      this.firstCurveControlPoint2 = point;
   }

   /**
    * Replacing this object breaks its sharing with secondCurveStartPoint, so the two then move
    * separately.
    */
   public final void setMFirstCurveEndPoint(Point point) {
      this.firstCurveEndPoint = point;
   }

   public final void setMFirstCurveStartPoint(Point point) {
      this.firstCurveStartPoint = point;
   }

   /**
    * Only lasts until the next size change, which reads the size from the view again.
    */
   public final void setMNavigationBarHeight(int height) {
      this.navigationBarHeight = height;
   }

   public final void setMNavigationBarWidth(int width) {
      this.navigationBarWidth = width;
   }

   public final void setMSecondCurveControlPoint1(Point point) {
      this.secondCurveControlPoint1 = point;
   }

   public final void setMSecondCurveControlPoint2(Point point) {
      this.secondCurveControlPoint2 = point;
   }

   public final void setMSecondCurveEndPoint(Point point) {
      this.secondCurveEndPoint = point;
   }

   public final void setMSecondCurveStartPoint(Point point) {
      this.secondCurveStartPoint = point;
   }
}
