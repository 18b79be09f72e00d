/*
 * ImageView that can rotate and shift its normal drawing. setRotacion and setTranslation store a
 * transform and an on/off flag, then invalidate so that onDraw applies them to the canvas before
 * the ImageView draws. Rotation pivots on the center of the drawable given to setDrawable, so that
 * call comes first.
 */
package com.torronia.armadacolombia.menut;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageAnim extends ImageView {
	private float rotation = 0.0f;
	private float tranX = 0.0f;
	private float tranY = 0.0f;
	private Drawable image;
	private boolean rotationEnabled = false;
	private boolean traslationEnabled = false;
	
	public ImageAnim(Context context) {
		super(context);
	}
	
	public ImageAnim(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setDrawable(Drawable image) {
		this.image=image;
	}
	
	public void setRotacion(float rotacion,boolean state) {
		this.rotation = rotacion; 
		rotationEnabled = state;
		
        invalidate();
	}
	
	public void setTranslation(float trX,float trY,boolean state) {
		this.tranX = trX; this.tranY = trY;
		traslationEnabled = state;
		
        invalidate();
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
		if (rotationEnabled) {
	        int hOri= image.getIntrinsicHeight();
	        int wOri= image.getIntrinsicWidth();
	        // Integer halves: a 101x50 drawable pivots at (50, 25). Because the translation comes
	        // after the rotation, it moves along the rotated axes.
	        canvas.rotate(rotation, wOri/2, hOri/2);
		}
		
		if (traslationEnabled)
			canvas.translate(tranX, tranY);
		
        super.onDraw(canvas);
    }

}
