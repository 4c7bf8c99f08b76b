/*
 * Static string helpers: random identifiers, URL encoding, a keyed XOR encoding written as hex,
 * two digests written as lowercase hex, splitting on a separator, query-string parsing and
 * joining. Whenever NativeGatherer.INSTANCE.a() returns true, the identifier, encoding and digest
 * helpers call the matching NativeGatherer method instead of their Java code. The two
 * MessageDigest instances are static and shared by all callers, so each use locks the instance and
 * resets it afterwards. d parses by first splitting with b(String, String).
 */
package com.dalsalio.TrustDefenderMobile;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

class ab {

	private static final String TAG = ab.class.getSimpleName();

	private static final MessageDigest sha1Digest;

	private static final MessageDigest otherDigest;

	static {
		MessageDigest sha1Instance = null;
		// Digests are created only when the native check is false; otherwise both fields stay
		// null.
		if (!NativeGatherer.INSTANCE.a()) {
			try {
				sha1Instance = MessageDigest.getInstance("SHA1");
			} catch (NoSuchAlgorithmException e) {
				sha1Instance = null;
			}
		}
		sha1Digest = sha1Instance;

		MessageDigest otherInstance = null;
		if (!NativeGatherer.INSTANCE.a()) {
			try {
				// A failed lookup leaves otherDigest null, and b(String) then returns an empty
				// string.
				otherInstance = MessageDigest.getInstance("");
			} catch (NoSuchAlgorithmException e) {
			}
		}
		otherDigest = otherInstance;
	}

	static String a() {
		// The Java path removes the dashes from a random UUID, giving 32 lowercase hex characters.
		return NativeGatherer.INSTANCE.a() ? NativeGatherer.INSTANCE
				.b() : UUID.randomUUID().toString().toLowerCase(Locale.US).replaceAll("-", "");
	}

	static String a(final String s) {
		if (NativeGatherer.INSTANCE.a()) {
			return NativeGatherer.INSTANCE.d(s);
		}
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "Failed url encoding", e);
			// Callers get null, not the raw input, if UTF-8 encoding is unavailable.
			return null;
		}
	}

	static String a(String in, String key) {
		if (NativeGatherer.INSTANCE.a()) {
			return NativeGatherer.INSTANCE.a(in, key);
		}
		// the input's length, as text, is encoded ahead of the input itself
		String prefixed = in.length() + in;
		byte[] out = new byte[prefixed.length()];
		int outIndex = 0;
		int keyIndex = 0;
		// The key must be non-empty, or charAt throws on the first character.
		int keyLength = key.length();

		for (char ch : prefixed.toCharArray()) {
			// & binds tighter than ^, so each char is XORed with its key char masked by 0xA; e.g.
			// in "ab" with key "k" gives prefixed "2ab", 'k' & 0xA is 0x0A, and the result is
			// "386b68".
			out[outIndex++] = (byte) (ch ^ (byte) key.charAt(keyIndex++) & 0xA);
			if (keyIndex >= keyLength) {
				keyIndex = 0;
			}
		}

		return toHex(out);
	}

	private static String toHex(byte[] bytes) {
		char[] ret = new char[bytes.length << 1];

		for (int i = 0; i < bytes.length; i++) {
			// Masking stops negative bytes from giving negative indexes; byte -1 becomes 255 and
			// writes "ff".
			int value = bytes[i] & 0xFF;
			ret[(i << 1)] = HEX_DIGITS[(value >>> 4)];
			ret[(i << 1 | 0x1)] = HEX_DIGITS[(value & 0xF)];
		}

		return new String(ret);
	}

	private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();


	static String b(String s) {
		String ret = "";
		if ((s != null) && (!s.isEmpty())) {
			if (NativeGatherer.INSTANCE.a()) {
				ret = NativeGatherer.INSTANCE.b(s);
			} else if (otherDigest != null) {
				// The lock keeps callers from mixing updates on the shared instance, and reset
				// leaves it clean for the next call.
				synchronized (otherDigest) {
					otherDigest.update(s.getBytes());
					byte[] bytes = otherDigest.digest();
					otherDigest.reset();
					ret = toHex(bytes);
				}
			}
		}
		return ret;
	}

	static List<String> b(String inputStr, String seperator) {
		List<String> parts = new ArrayList<>();
		// Empty pieces are dropped, so "a&&b&" with "&" gives [a, b]; the separator must be
		// non-empty for the loop to advance.
		while (true) {
			int end = inputStr.indexOf(seperator);
			if (end == -1) {
				if (!inputStr.isEmpty()) {
					parts.add(inputStr);
				}
				break;
			}
			if (end > 0) {
				parts.add(inputStr.substring(0, end));
			}
			inputStr = inputStr.substring(end + seperator.length());
		}

		return parts;
	}

	static String c(String s) {
		String ret = "";
		if ((s != null) && (!s.isEmpty())) {
			if (NativeGatherer.INSTANCE.a()) {
				ret = NativeGatherer.INSTANCE.c(s);
			} else if (sha1Digest != null) {
				synchronized (sha1Digest) {
					// SHA1 yields 20 bytes, so a non-empty input gives 40 hex characters; getBytes
					// uses the platform default charset.
					sha1Digest.update(s.getBytes());
					byte[] bytes = sha1Digest.digest();
					sha1Digest.reset();
					ret = toHex(bytes);
				}
			}
		}
		return ret;
	}

	static Map<String, String> d(String data) {
		Map<String, String> pairs = new LinkedHashMap<>();
		// Pieces without '=' are skipped and later duplicates replace earlier values in place, so
		// "a=1&b&a=2" gives {a=2}.
		for (String s : b(data, "&")) {
			int ix = s.indexOf("=");
			if (ix == -1) {
				continue;
			}
			try {
				String name = URLDecoder.decode(s.substring(0, ix), "UTF-8");
				String val = URLDecoder.decode(s.substring(ix + 1), "UTF-8");
				pairs.put(name, val);
			} catch (UnsupportedEncodingException ignore) {
			}
		}

		return pairs;
	}

	static String a(List<String> words, String separator) {
		StringBuilder statement = new StringBuilder();

		for (String word : words) {
			// Empty words add no separator, so ["x", "", "y"] joined with "," gives "x,y".
			if (!word.isEmpty()) {
				if (statement.length() > 0) {
					statement.append(separator);
				}
				statement.append(word);
			}
		}
		return statement.toString();
	}
}
