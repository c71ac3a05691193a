/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, carrying the ciphertext
 * as uppercase hex text. encode encrypts the string's default-charset bytes, turns them into hex
 * with byte2String, then URL-encodes that. decode parses the hex with byte2hex, decrypts it and
 * URL-decodes the plaintext. The key comes from the caller, while the IV is always the bytes of
 * DES_KEY_STRING.
 */
package com.evmebex.android.lib.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtils {
	public static final String DES_KEY_STRING = "CHANGEME";
	public static final String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

	public static String byte2String(byte[] b) {
		StringBuilder sb = new StringBuilder();
		// A null array skips the loop and yields an empty string; masking with 0xFF stops negative
		// bytes from sign-extending, so -1 becomes "ff" and 10 becomes "a", padded to "0a".
		for (int i = 0; b != null && i < b.length; i++) {
			String s = Integer.toHexString(b[i] & 0xFF);
			if (s.length() == 1) {
				sb.append('0');
			}
			sb.append(s);
		}
		return sb.toString().toUpperCase(Locale.CHINA);
	}

	public static byte[] byte2hex(byte[] b) {
		// Input is hex text, two characters per output byte; "0AFF" gives {10, -1}, since parseInt
		// returns 255 and the cast wraps it to -1.
		if (b.length % 2 != 0) {
			throw new IllegalArgumentException();
		}
		byte[] b2 = new byte[b.length / 2];
		for (int n = 0; n < b.length; n += 2) {
			String item = new String(b, n, 2);
			b2[n / 2] = (byte) Integer.parseInt(item, 16);
		}
		return b2;
	}

	public static String decode(String key, String data) {
		if (data == null)
			return null;
		try {
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			// DES in CBC mode needs an 8-byte IV, so init throws and the catch path runs if these
			// bytes have any other length.
			IvParameterSpec iv = new IvParameterSpec(DES_KEY_STRING.getBytes());
			cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
			byte[] pasByte = cipher.doFinal(byte2hex(data.getBytes()));
			String res = new String(pasByte);
			return URLDecoder.decode(res, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// On any failure, such as bad hex, a wrong key or a padding error, the input is returned
		// unchanged.
		return data;
	}

	public static String encode(String key, String data) {
		if (data == null)
			return null;
		try {
			DESKeySpec dks = new DESKeySpec(key.getBytes());
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey secretKey = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
			IvParameterSpec iv = new IvParameterSpec(DES_KEY_STRING.getBytes());
			cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
			byte[] pasByte = cipher.doFinal(data.getBytes());
			String res = byte2String(pasByte);
			return URLEncoder.encode(res, "UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Unlike decode, a failure here returns null rather than the input.
		return null;
	}

}
