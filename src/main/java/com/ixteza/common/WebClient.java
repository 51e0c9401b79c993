/*
 * HTTP helper over HttpURLConnection. Both requests go through open, which sets 20 s connect and
 * read timeouts. doPost writes a UTF-8 form body first. read then drains the response into a UTF-8
 * string and closes the input stream even when reading fails.
 */
package com.ixteza.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class WebClient {
	/**
	 * GET请求, 返回响应内容(UTF-8)
	 */
	public static String doGet(String url) throws IOException {
		return read(open(url));
	}

	/**
	 * POST表单请求, 参数按UTF-8编码, 值为null时发送空值
	 */
	public String doPost(String url, Map<String, String> params) throws IOException {
		// Pairs join with &, in the map's iteration order: {a: "x y", b: null} gives a=x+y&b=.
		StringBuilder body = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (body.length() > 0)
				body.append('&');
			String value = param.getValue() == null ? "" : param.getValue();
			body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(value, "UTF-8"));
		}
		HttpURLConnection con = open(url);
		con.setDoOutput(true);
		con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		// The body must be written and closed before read calls getInputStream.
		OutputStream out = con.getOutputStream();
		out.write(body.toString().getBytes("UTF-8"));
		out.close();
		return read(con);
	}

	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setConnectTimeout(20000);
		con.setReadTimeout(20000);
		return con;
	}

	private static String read(HttpURLConnection con) throws IOException {
		// getInputStream throws IOException for a status of 400 or above, so error replies
		// propagate instead of returning a body.
		InputStream in = con.getInputStream();
		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] bytes = new byte[4096];
			int count;
			while ((count = in.read(bytes)) != -1)
				buffer.write(bytes, 0, count);
			return buffer.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
