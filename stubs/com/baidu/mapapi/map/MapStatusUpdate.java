// Plain stand-in for a Baidu map camera move, which no registry serves: the stand-in map has no camera.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
}
