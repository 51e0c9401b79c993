/*
 * Stand-in for the Baidu LBS cloud, a server that can't be had here: keeps geotables in memory
 * while it runs and answers poi/create and geosearch nearby from what was stored. It checks no
 * key. start() listens on 127.0.0.1 and points the JVM's HTTP proxy settings at it, so the app's
 * requests to the cloud's host arrive here with their URLs unchanged.
 */
package com.baidu.lbscloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class GeotableServer {
	private static final double EARTH_RADIUS = 6371000;
	/* geotable id -> points: latitude, longitude, title, address */
	private final Map<String, List<String[]>> tables = new ConcurrentHashMap<String, List<String[]>>();
	private final AtomicInteger lastId = new AtomicInteger();
	private final HttpServer server;

	private GeotableServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/geodata/v3/poi/create", exchange -> answer(exchange, () -> create(form(body(exchange)))));
		server.createContext("/geosearch/v2/nearby", exchange -> answer(exchange, () -> nearby(form(exchange.getRequestURI().getRawQuery()))));
		server.start();
	}

	public static GeotableServer start() throws IOException {
		GeotableServer cloud = new GeotableServer();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(cloud.server.getAddress().getPort()));
		return cloud;
	}

	public void stop() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		server.stop(0);
	}

	/** The points stored in a geotable so far. */
	public int count(String geotableId) {
		return table(geotableId).size();
	}

	private List<String[]> table(String geotableId) {
		return tables.computeIfAbsent(String.valueOf(geotableId), id -> new CopyOnWriteArrayList<String[]>());
	}

	private JSONObject create(Map<String, String> form) throws JSONException {
		table(form.get("geotable_id")).add(new String[] { form.get("latitude"), form.get("longitude"),
				form.get("title"), form.get("address") });
		return new JSONObject().put("status", 0).put("id", lastId.incrementAndGet());
	}

	private JSONObject nearby(Map<String, String> query) throws JSONException {
		String[] location = query.get("location").split(",");
		double longitude = Double.parseDouble(location[0]), latitude = Double.parseDouble(location[1]);
		double radius = Double.parseDouble(query.get("radius"));
		List<Object[]> found = new ArrayList<Object[]>();
		for (String[] point : table(query.get("geotable_id"))) {
			double distance = distance(latitude, longitude, Double.parseDouble(point[0]), Double.parseDouble(point[1]));
			if (distance <= radius)
				found.add(new Object[] { distance, point });
		}
		Collections.sort(found, (a, b) -> Double.compare((Double) a[0], (Double) b[0]));
		JSONArray contents = new JSONArray();
		for (Object[] entry : found) {
			String[] point = (String[]) entry[1];
			contents.put(new JSONObject().put("title", point[2]).put("address", point[3] == null ? "" : point[3])
					.put("location", new JSONArray().put(Double.parseDouble(point[1])).put(Double.parseDouble(point[0])))
					.put("distance", Math.round((Double) entry[0])));
		}
		// Every match comes back on one page, so total and size are always equal here; the cloud's
		// nearby search returns results a page at a time.
		return new JSONObject().put("status", 0).put("total", found.size()).put("size", found.size()).put("contents", contents);
	}

	/* great-circle distance in metres */
	static double distance(double latitude1, double longitude1, double latitude2, double longitude2) {
		double dLat = Math.toRadians(latitude2 - latitude1), dLng = Math.toRadians(longitude2 - longitude1);
		double h = Math.pow(Math.sin(dLat / 2), 2)
				+ Math.cos(Math.toRadians(latitude1)) * Math.cos(Math.toRadians(latitude2)) * Math.pow(Math.sin(dLng / 2), 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(h));
	}

	private interface Answer {
		JSONObject get() throws Exception;
	}

	/* a request that can't be read gets status 2, as the cloud answers a bad parameter */
	private static void answer(HttpExchange exchange, Answer answer) throws IOException {
		String json;
		try {
			json = answer.get().toString();
		} catch (Exception e) {
			json = "{\"status\":2,\"message\":\"" + e.getClass().getSimpleName() + "\"}";
		}
		byte[] bytes = json.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static String body(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		in.transferTo(buffer);
		return buffer.toString("UTF-8");
	}

	private static Map<String, String> form(String encoded) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : (encoded == null ? "" : encoded).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return form;
	}
}
