// Stand-in for the Baidu map SDK's MapPoi: a point of interest tapped on the map (never reported by this plain map).
package com.baidu.mapapi.map;

public final class MapPoi {
}
