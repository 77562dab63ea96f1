/*
 * Loads one classpath properties file once, when the class initializes, and serves trimmed values
 * by key. The request URL is read during that load and kept in a public static field.
 */
package cn.dranevex.bpay.util;

import cn.dranevex.bpay.common.BPayConstants;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

public class ConfigUtil {
	private static Properties properties = null;

	private ConfigUtil() {
	}

	static {
		properties = new Properties();

		ClassLoader classLoader = ConfigUtil.class.getClassLoader();
		InputStream is = null;

		try {
			URL url = classLoader.getResource(BPayConstants.CONFIG_PROPERTIES_PATH);
			// A missing resource leaves the properties empty and requestUrl null.
			if (null != url) {
				is = url.openStream();
				properties.load(is);

				requestUrl = getString(BPayConstants.REQUEST_URL);
	        }
		} catch (Exception e) {
			// Load errors are only printed, so the class still initializes.
			e.printStackTrace();
		} finally {
			if (null != is) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public static String requestUrl;

	public static String getString(String key) {
		String value = properties.getProperty(key);
		// Values that fail the blank check come back as an empty string; any other value is
		// trimmed, so " x " gives "x".
		if (!StringUtil.isBlank(value)) {
			return value.trim();
		} else {
			return "";
		}
	}
}
