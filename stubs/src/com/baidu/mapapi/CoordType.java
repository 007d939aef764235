// Stand-in for the Baidu map SDK (not served by Maven Central): coordinate systems.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL
}
