/*
 * Gives the MD5 of a string as 32 hex characters, two per digest byte.
 */
package cn.dranevex.bpay.util;

import cn.dranevex.bpay.common.BPayConstants;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {

	private DigestUtil() {
	}

	/**
	 * MD5摘要：UTF-8字节的小写十六进制
	 */
	public static String encodeByMd5(String str) throws NoSuchAlgorithmException, UnsupportedEncodingException {
		byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(BPayConstants.DEFAULT_CHARSET));
		StringBuilder hex = new StringBuilder();
		for (byte b : digest) {
			// Masking with 0xff keeps a negative byte to two digits: -1 gives "ff" rather than a
			// sign-extended value, and %02x pads 10 to "0a".
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}
}
