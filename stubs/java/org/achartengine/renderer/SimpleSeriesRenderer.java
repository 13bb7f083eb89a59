/*
 * Stand-in for achartengine's SimpleSeriesRenderer, which no registry serves: the colour of one
 * slice of the pie-chart GraphicalView.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
	private int color = Color.BLUE;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}
}
