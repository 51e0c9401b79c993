/* Stand-in for the Baidu map SDK's engine manager: the map here is the plain MapView of stubs/, so there is no engine to start and no key is checked. */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	public BMapManager(Context context) {
	}

	public boolean init(String key, Object listener) {
		return true;
	}

	public void destroy() {
	}
}
