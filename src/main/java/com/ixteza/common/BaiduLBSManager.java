/*
 * SaveLocation posts a location and speed as a new point on a background thread, and GetLocation
 * queries nearby points and wraps the reply in Json; both use ak and geotable_id.
 */
package com.ixteza.common;

import com.baidu.location.BDLocation;

import java.util.HashMap;
import java.util.Map;

public class BaiduLBSManager {
	public static final String ak = "YOUR_BAIDU_MAP_AK";	
	public static final int geotable_id=48478;
	private static BDLocation location=null;
	private static String speed;
	public static void  SaveLocation(BDLocation _location,String _speed) {
		location=_location;
		speed=_speed;
		// The thread reads the static location and speed when it runs, so it posts whatever was
		// stored last; a failure is only printed.
		Thread th=new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					String urlPoi ="http://api.map.baidu.com/geodata/v3/poi/create";
					Map<String, String> paramsPoi = new HashMap<String, String>();
					paramsPoi.put("ak", ak);
					paramsPoi.put("coord_type", "3");//bd09ll
					paramsPoi.put("geotable_id", String.valueOf(geotable_id));
					
					paramsPoi.put("latitude", String.valueOf(location.getLatitude()));
					paramsPoi.put("longitude", String.valueOf(location.getLongitude()));
					paramsPoi.put("title", String.valueOf(speed));
					paramsPoi.put("address",location.getAddrStr());

					WebClient wclient=new WebClient();
					wclient.doPost(urlPoi, paramsPoi);
				} catch (Exception e) {
					System.out.printf(e.toString());
				}
			}});
		th.start();
	}
	public static Json  GetLocation(BDLocation location,int radius){
		Json jsonr=null;
		try{
			// The location parameter puts longitude before latitude.
			String url="http://api.map.baidu.com/geosearch/v2/nearby?ak="+BaiduLBSManager.ak+"&q=&radius="+radius+"&geotable_id="+BaiduLBSManager.geotable_id+"&location="+location.getLongitude()+","+location.getLatitude();
			jsonr=new Json(WebClient.doGet(url));	
		}
		catch(Exception e){
			// On failure an empty Json is returned; its constructor logs the parse error and keeps
			// an empty object, so its getters return their defaults.
			jsonr=new Json("");
		}
		return jsonr;	
	}
	
}
