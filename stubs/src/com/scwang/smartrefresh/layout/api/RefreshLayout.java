// Stand-in for SmartRefreshLayout 1.x (not served by Maven Central): the layout type that
// listeners and creators receive (SmartRefreshLayout implements it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
