// Stand-in for MPAndroidChart's XAxisRendererRadarChart: the radar chart's x-axis label renderer (draws nothing).
package com.github.mikephil.charting.renderer;

public class XAxisRendererRadarChart {
}
