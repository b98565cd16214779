/*
 * Checks API.fixUrl. An empty string stays empty and http or https URLs pass unchanged. A relative
 * path, with or without a leading slash, is joined to the forum host.
 */
package net.duohuo.magapp.net;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class APITest {
	@Test
	public void fixUrl() {
		assertEquals("", API.fixUrl(""));
		assertEquals("http://a.example/x.png", API.fixUrl("http://a.example/x.png"));
		assertEquals("https://a.example/x.png", API.fixUrl("https://a.example/x.png"));
		assertEquals("http://app.forum.example/pic/x.png", API.fixUrl("/pic/x.png"));
		assertEquals("http://app.forum.example/pic/x.png", API.fixUrl("pic/x.png"));
	}
}
