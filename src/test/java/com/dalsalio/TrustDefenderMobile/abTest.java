/*
 * Each test calls one static method of ab on fixed inputs and pins the exact result it expects.
 */
package com.dalsalio.TrustDefenderMobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

public class abTest {

	@Test
	public void idsAreRandom32Hex() {
		String id = ab.a();
		assertTrue(id, id.matches("[0-9a-f]{32}"));
		assertNotEquals(id, ab.a());
	}

	/**
	 * Tracing "386168": 'k' & 0xA is 0x0A and 'A' & 0xA is 0. So '2' (0x32) becomes 0x38, 'a'
	 * (0x61) stays 0x61 and 'b' (0x62) becomes 0x68, each written as two hex digits.
	 */
	@Test
	public void encodes() {
		assertEquals("a+b%26c%3D", ab.a("a b&c="));
		// "2ab" (the length ahead of the input), each char xor (its key char & 0xA), the key repeating
		assertEquals("386168", ab.a("ab", "kA"));
	}

	@Test
	public void digests() {
		assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", ab.c("abc"));
		assertEquals("", ab.c(null));
		assertEquals("", ab.c(""));
		assertEquals("", ab.b(null));
		assertEquals("", ab.b(""));
		assertEquals("", ab.b("abc"));
	}

	@Test
	public void splitsKeepingOneCharacterPiecesAndSkippingEmptyOnes() {
		assertEquals(Arrays.asList("a", "b", "c"), ab.b("a,b,c", ","));
		assertEquals(Arrays.asList("a", "bc"), ab.b(",a,,bc,", ","));
		assertEquals(Arrays.asList("x", "y"), ab.b("x::y", "::"));
	}

	@Test
	public void decodesQueryInOrder() {
		Map<String, String> pairs = ab.d("b=2&a%20b=x%26y&flag&c=");
		// Comparing the key arrays checks order, so the map must keep insertion order. "flag",
		// having no =, is expected to be left out, while "c=" keeps an empty value.
		assertEquals(Arrays.asList("b", "a b", "c"), Arrays.asList(pairs.keySet().toArray()));
		assertEquals(Arrays.asList("2", "x&y", ""), Arrays.asList(pairs.values().toArray()));
	}

	@Test
	public void joinsNonEmptyWords() {
		assertEquals("a-b", ab.a(Arrays.asList("", "a", "", "b"), "-"));
	}
}
