/*
 * Stand-in for achartengine's GraphicalView, which no registry serves: a small pie-chart view
 * that draws a CategorySeries with the colours of a DefaultRenderer (slice i uses renderer
 * i modulo the renderer count), with optional labels and a legend.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

public class GraphicalView extends View {
	private final CategorySeries series;
	private final DefaultRenderer renderer;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * The real view takes an AbstractChart made by ChartFactory; this one takes the series and
	 * renderer itself.
	 */
	public GraphicalView(Context context, CategorySeries series, DefaultRenderer renderer) {
		super(context);
		this.series = series;
		this.renderer = renderer;
	}

	public void repaint() {
		postInvalidate();
	}

	/**
	 * Draws no title or slice labels and ignores zoom, pan and click, which the real view
	 * supports.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int n = series.getItemCount();
		double total = 0;
		for (int i = 0; i < n; i++) {
			total += Math.max(0, series.getValue(i));
		}
		int[] m = renderer.getMargins();
		float left = m.length > 1 ? m[1] : 0, top = m.length > 0 ? m[0] : 0;
		float right = getWidth() - (m.length > 3 ? m[3] : 0);
		float bottom = getHeight() - (m.length > 2 ? m[2] : 0);
		float legendHeight = renderer.isShowLegend() ? renderer.getLegendTextSize() * 1.5f * n : 0;
		bottom -= legendHeight;
		float size = Math.min(right - left, bottom - top);
		if (size <= 0 || total <= 0 || renderer.getSeriesRendererCount() == 0) {
			return;
		}
		float cx = (left + right) / 2, cy = (top + bottom) / 2;
		RectF oval = new RectF(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
		float start = -90;
		paint.setStyle(Paint.Style.FILL);
		for (int i = 0; i < n; i++) {
			float sweep = (float) (360 * Math.max(0, series.getValue(i)) / total);
			paint.setColor(renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount()).getColor());
			canvas.drawArc(oval, start, sweep, true, paint);
			start += sweep;
		}
		paint.setColor(Color.DKGRAY);
		paint.setTextSize(renderer.getLegendTextSize());
		if (renderer.isShowLegend()) {
			float y = bottom + renderer.getLegendTextSize() * 1.5f;
			for (int i = 0; i < n; i++) {
				paint.setColor(renderer.getSeriesRendererAt(i % renderer.getSeriesRendererCount()).getColor());
				canvas.drawRect(left, y - renderer.getLegendTextSize(), left + renderer.getLegendTextSize(), y, paint);
				paint.setColor(Color.DKGRAY);
				canvas.drawText(series.getCategory(i), left + renderer.getLegendTextSize() * 1.5f, y, paint);
				y += renderer.getLegendTextSize() * 1.5f;
			}
		}
	}
}
