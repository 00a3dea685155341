// Stand-in for SmartRefreshLayout (not served by any registry): the layout handed to the refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
