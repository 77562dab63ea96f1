/*
 * Helpers over HttpURLConnection: getConnection prepares a connection that can send a body, and
 * getResponseAsString reads the reply as text in BPayConstants.DEFAULT_CHARSET or turns an error
 * status into an IOException that carries the error body.
 */
package cn.dranevex.bpay.util;

import cn.dranevex.bpay.common.BPayConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtil {

	private HttpUtil() {
	}

	public static HttpURLConnection getConnection(URL url, String method, String ctype) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod(method);
		conn.setDoInput(true);
		// Output is enabled so the caller can write the request body; nothing is sent until the
		// body or the response is requested.
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", ctype);
		return conn;
	}

	/**
	 * 读取响应内容；HTTP错误状态时抛出带状态码与错误内容的IOException
	 */
	public static String getResponseAsString(HttpURLConnection conn) throws IOException {
		int status = conn.getResponseCode();
		// Any status from 400 up counts as an error; a 400 reply gives "HTTP 400: " followed by
		// the error body, the prefix BPayJobsTest checks.
		if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
			throw new IOException("HTTP " + status + ": " + read(conn.getErrorStream()));
		}
		return read(conn.getInputStream());
	}

	private static String read(InputStream is) throws IOException {
		// getErrorStream can be null when there is no error body, so the message then ends right
		// after the status.
		if (is == null) {
			return "";
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = is.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			return out.toString(BPayConstants.DEFAULT_CHARSET);
		} finally {
			is.close();
		}
	}
}
