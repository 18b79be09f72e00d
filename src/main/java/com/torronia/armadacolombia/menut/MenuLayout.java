package com.torronia.armadacolombia.menut;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Pagina del carrusel del menu, que crece y se encoge con el desplazamiento.
 */
public class MenuLayout extends LinearLayout {

	public MenuLayout(Context context) {
		super(context);
	}

	public MenuLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScaleBoth(float scale) {
		setScaleX(scale);
		setScaleY(scale);
	}
}
