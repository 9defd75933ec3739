/*
 * Draws fixed shapes into an offscreen RGB_565 bitmap of the constructor's size, first filled with
 * a light background. Each draw method adds its shape to that same bitmap and returns it, so
 * shapes accumulate. onDraw only copies the bitmap to the screen, and the draw methods do not
 * invalidate, so new shapes appear on screen only at the view's next redraw.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

/**
 * 用来绘制简单图形的自定义view
 *
 */
public class DrawCG extends View{

	private Paint paint;
	private Bitmap bitmap;
	private Canvas canv;
	
	public DrawCG(Context context,int width,int height) {
		super(context);
		paint= new Paint();
		paint.setColor(Color.GRAY);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(3);
		// FILL makes paths and circles solid; the 3 px stroke width affects only drawLine.
		paint.setStyle(Paint.Style.FILL);
		
		bitmap=Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        canv=new Canvas(bitmap);
        canv.drawColor(Color.parseColor("#f0eff4"));
	}
	
    @Override
    protected void onDraw(Canvas canvas) {  
    	canvas.drawBitmap(bitmap, 0, 0, null);
    }
	
	public Bitmap drawLine(){
        // Coordinates are absolute pixels, so the bitmap must be at least 601 wide to show the
        // whole line.
        canv.drawLine(200, 50, 600, 50, paint);
        return bitmap;
	}
	
	public Bitmap drawTriangle(){
		Path path =new Path();
		path.moveTo(150, 300);// 设置画笔的起点位置（绝对的位置）
		path.lineTo(300, 450);// 连线到新的位置
		path.lineTo(300, 150);// 连线到新的位置
		// With FILL, the three points are painted as a solid triangle.
		canv.drawPath(path,paint);
		path.close();
		return bitmap;
	}
	
	public Bitmap drawCircle(){
		// A circle touching the top-left corner, then a line from its bottom point (20,40)
		// straight down to y 100.
		canv.drawCircle(20, 20, 20, paint);

        canv.drawLine(20, 40, 20, 100, paint);

        return bitmap;
	}
	
	public Bitmap drawCircle(float x,float y,float radius){
        canv.drawCircle(x, y, radius, paint);
		
		return bitmap;
	}
	
	public Bitmap drawRect(){
		// Needs a bitmap of at least 500 by 500 to show the whole square.
		canv.drawRect(new Rect(150, 150, 500, 500), paint);
		return bitmap;
	}
}
