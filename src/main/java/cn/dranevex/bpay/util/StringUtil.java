/*
 * Shared null-tolerant blank test for strings.
 */
package cn.dranevex.bpay.util;

public class StringUtil {

	private StringUtil() {
	}

	/**
	 * 为null、空串或仅含空白字符时返回true
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().isEmpty();
	}
}
