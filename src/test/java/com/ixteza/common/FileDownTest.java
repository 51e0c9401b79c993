/*
 * Runs FileDown.getFileFromUrl against a local JDK HttpServer. A reply with Content-Length must
 * come back byte for byte, with the model's total and finished counts filled in. A reply without a
 * length and an unreachable port must each give null.
 */
package com.ixteza.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixteza.model.SpeedInfoModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class FileDownTest {
	@Test
	public void downloadsFileAndCountsProgress() throws Exception {
		// Byte values repeat every 256, so a shifted or dropped chunk changes the array.
		final byte[] file = new byte[50000];
		for (int n = 0; n < file.length; n++)
			file[n] = (byte) n;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/file", exchange -> {
			exchange.sendResponseHeaders(200, file.length);
			exchange.getResponseBody().write(file);
			exchange.close();
		});
		// no Content-Length: the length is unknown, so no buffer can be made
		server.createContext("/chunked", exchange -> {
			// A length of 0 makes HttpServer use chunked encoding and send no Content-Length.
			exchange.sendResponseHeaders(200, 0);
			OutputStream out = exchange.getResponseBody();
			out.write(file);
			out.close();
		});
		server.start();
		try {
			String base = "http://127.0.0.1:" + server.getAddress().getPort();
			SpeedInfoModel model = new SpeedInfoModel();
			assertArrayEquals(file, FileDown.getFileFromUrl(base + "/file", model));
			assertEquals(file.length, model.totalBytes);
			assertEquals(file.length, model.hadFinishedBytes);

			assertNull(FileDown.getFileFromUrl(base + "/chunked", new SpeedInfoModel()));
			// Port 1 is expected to refuse the connection, which must surface as null.
			assertNull(FileDown.getFileFromUrl("http://127.0.0.1:1/none", new SpeedInfoModel()));
		} finally {
			server.stop(0);
		}
	}
}
