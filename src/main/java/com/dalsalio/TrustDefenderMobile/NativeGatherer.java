/*
 * INSTANCE is built the first time the class is used, so the library is loaded at most once for
 * each class loader, however many callers there are.
 */
package com.dalsalio.TrustDefenderMobile;

// The bridge to the gatherer's native library, which is not part of this project; a() tells whether it loaded.
final class NativeGatherer {

	static final NativeGatherer INSTANCE = new NativeGatherer();

	private final boolean loaded;

	private NativeGatherer() {
		boolean ok;
		try {
			System.loadLibrary("nativegatherer");
			ok = true;
		} catch (UnsatisfiedLinkError e) {
			ok = false;
		}
		loaded = ok;
	}

	boolean a() {
		return loaded;
	}

	native String b();

	native String a(String in, String key);

	native String b(String s);

	native String c(String s);

	native String d(String s);
}
