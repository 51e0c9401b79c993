/* Stand-in for the Baidu map SDK's PopupClickListener: told when the shown popup is clicked. */
package com.baidu.mapapi.map;

public interface PopupClickListener {
	void onClickedPopup(int index);
}
