/*
 * Wraps a Baidu LocationClient set up for GPS, addresses and repeated fixes; callers register a
 * listener, then call start and stop.
 */
package com.ixteza.common;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class MapLocationManager{

	LocationClient mLocClient;
	LocationClientOption option = new LocationClientOption();
	public MapLocationManager(Context context){
		// The option is filled before the client exists and is then applied, so the first start
		// already uses these settings.
		setOption();
		mLocClient = new LocationClient(context);
		mLocClient.setLocOption(option);
	}
	public void setBDLocationListener(BDLocationListener listener){
		mLocClient.registerLocationListener(listener);
	}
	
	private void setOption() {
		option.setOpenGps(true);// 是否开启gps
		option.setAddrType("all");// 返回的定位结果包含地址信息
		option.setCoorType("bd09ll");// 设置坐标类型
		option.setScanSpan(10000);// 设置发起定位请求的间隔时间为10000ms
		option.disableCache(true);// 禁止启用缓存定位
		option.setPoiNumber(3);// 最多返回POI个数       
		option.setPoiDistance(1000);	//poi查询距离        
		option.setPoiExtraInfo(true); //是否需要POI的电话和地址等详细信息    
	}
	public void start(){
		mLocClient.start();
	}
	public void stop(){
		mLocClient.stop();
	}
}
