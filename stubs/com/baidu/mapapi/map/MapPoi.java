// Plain stand-in for a Baidu map point of interest, which no registry serves: the stand-in map shows none.
package com.baidu.mapapi.map;

public class MapPoi {
}
