/*
 * Shows the device's position on a Baidu map and marks points fetched near it, each of which opens
 * a popup with a speed value and an address. onCreate sets up the map manager, then the views,
 * then location callbacks. Each location callback goes through setPoint: it draws a position
 * marker, centres the map, stores the fix, stops the location manager and builds a fresh marker
 * group and popup. loadPoint then fetches points on a worker thread and adds them on the UI
 * thread. Taps on a marker fill the shared popup views, and the button recentres on lastPoint.
 */
package com.ixteza.webspeedmeter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.map.PopupClickListener;
import com.baidu.mapapi.map.PopupOverlay;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.ixteza.common.BaiduLBSManager;
import com.ixteza.common.Json;
import com.ixteza.common.MapLocationManager;

public class MapActivity extends Activity {

	BMapManager mBMapManager = null;

	MapView mMapView = null;
	// 用MapController完成地图控制
	MapController mMapController;

	Button btnGoCenter;

	// 位置管理器
	MapLocationManager locManager;
	// 当前坐标
	GeoPoint lastPoint;
	// 最近一次定位结果
	BDLocation _location;
	/** 存放覆盖物的容器 **/
	OverlayGroup itemizedOverlay;
	/** 弹出层 **/
	View popup;
	/** 速度 */
	TextView txtSpeed;
	/** 位置 */
	TextView txtLocal;
	/** 位置点信息 */
	OverlayItem mCurItem;
	PopupOverlay pop;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The manager is created and initialised before setContentView inflates the layout holding
		// bmapView.
		mBMapManager = new BMapManager(getApplication());
		mBMapManager.init("YOUR_BAIDU_MAP_KEY", null);
		setContentView(R.layout.activity_map);
		// 获取地图控件引用
		initMapView();
		setListener();
	}

	@Override
	protected void onDestroy() {
		// 停止定位
		locManager.stop();
		mBMapManager.destroy();
		super.onDestroy();
	}

	/** 初始化地图视图 */
	private void initMapView() {
		btnGoCenter = findViewById(R.id.btnGoCenter);
		locManager = new MapLocationManager(getApplicationContext());
		popup = View.inflate(this, R.layout.popup, null);
		txtSpeed = popup.findViewById(R.id.txtSpeed);
		txtLocal = popup.findViewById(R.id.txtLocal);

		mMapView = findViewById(R.id.bmapView);
		mMapView.setBuiltInZoomControls(true);
		mMapView.showScaleControl(true);
		mMapController = mMapView.getController();

		// Zoom is set only here; later recentring keeps whatever zoom the user chose.
		mMapController.setZoom(20.0f);

	}

	// 添加兴趣点
	public void addPointMarker(double latitude, double longitude) {

		// Clearing removes every overlay, including a marker group from an earlier fix, so only
		// the new position overlay remains until loadPoint adds the new group.
		mMapView.getOverlays().clear();
		mMapView.refresh();
		// 此处用来显示一个业务图层

		MyLocationOverlay myLocationOverlay = new MyLocationOverlay(mMapView);
		LocationData locData = new LocationData();
		locData.longitude = longitude;
		locData.latitude = latitude;
		locData.direction = 2.0f;
		myLocationOverlay.setData(locData);
		mMapView.getOverlays().add(myLocationOverlay);
		mMapView.refresh();
	}

	private void setListener() {
		// Both callbacks go to setPoint, so a POI result moves the marker just like a location
		// fix.
		locManager.setBDLocationListener(new BDLocationListener() {

			@Override
			public void onReceivePoi(BDLocation location) {
				setPoint(location);

			}

			@Override
			public void onReceiveLocation(BDLocation location) {
				setPoint(location);

			}
		});

		// 开始定位
		locManager.start();

		btnGoCenter.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// lastPoint stays null until the first location callback arrives; there is no
				// centre before it.
				if (lastPoint != null)
					mMapController.setCenter(lastPoint);

			}
		});

	}

	/** 设置位置 */
	private void setPoint(BDLocation location) {
		double latitude = location.getLatitude();
		double longitude = location.getLongitude();
		// GeoPoint takes integer microdegrees: a latitude of 39.915 becomes 39915000; the cast
		// truncates toward zero.
		lastPoint = new GeoPoint((int) (latitude * 1E6),
				(int) (longitude * 1E6));
		addPointMarker(latitude, longitude);

		mMapController.setCenter(lastPoint);

		// The worker thread in loadPoint reads this field, so it must be set before loadPoint
		// runs.
		_location = location;
		locManager.stop();

		// 覆盖物图片
		Drawable mark = getResources().getDrawable(R.drawable.sendtocar_balloon);

		// Each fix replaces both the marker group and the popup, so onTap always uses the latest
		// pair.
		itemizedOverlay = new OverlayGroup(mark, mMapView);

		// 点击弹出层
		pop = new PopupOverlay(mMapView, new PopupClickListener() {
			@Override
			public void onClickedPopup(int index) {

			}
		});

		loadPoint(location);

	}

	/** 加载点 */
	private void loadPoint(final BDLocation location) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				// 下载附近网络点
				final Json jsonData = BaiduLBSManager.GetLocation(_location, 500);
				// The overlays are changed on the UI thread, which draws them and handles taps.
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// The group is re-added here because addPointMarker cleared all overlays.
						mMapView.getOverlays().add(itemizedOverlay);

						// Each location array lists longitude first and latitude second: [116.4,
						// 39.9] gives GeoPoint(39900000, 116400000). The title becomes the speed
						// text and the address becomes the snippet.
						for (Json pointLoc : jsonData.getJSonArray("contents")) {
							GeoPoint point = new GeoPoint((int) (pointLoc
									.getArrayDoubleAt("location", 1) * 1E6),
									(int) (pointLoc.getArrayDoubleAt("location", 0) * 1E6));
							OverlayItem item = new OverlayItem(point,
									pointLoc.getString("title"),
									pointLoc.getString("address"));
							itemizedOverlay.addItem(item);
						}
						// The map only redraws added overlays after refresh.
						mMapView.refresh();
					}
				});
			}
		}).start();

	}

	/**
	 * 覆盖层对象,用来在地图上画点
	 */
	public class OverlayGroup extends ItemizedOverlay<OverlayItem> {
		public OverlayGroup(Drawable mark, MapView mapView) {
			super(mark, mapView);
		}

		@Override
		protected boolean onTap(int index) {
			// The item is read from the outer field, which holds this group after the latest
			// setPoint.
			OverlayItem point = itemizedOverlay.getItem(index);
			txtSpeed.setText("当前位置4G网速测试值:" + point.getTitle() + "M/s");
			txtLocal.setText(point.getSnippet());
			pop.showPopup(popup, point.getPoint(), 40);
			return true;
		}

		@Override
		public boolean onTap(GeoPoint pt, MapView mapView) {
			// A tap anywhere on the map hides the popup. This handler returns false whatever super
			// returns.
			super.onTap(pt, mapView);
			pop.hidePop();
			return false;
		}
	}
}
