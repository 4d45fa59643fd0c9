// Stand-in for the ad service's request builder (no ad network is rebuilt here; see README).
package com.google.android.gms.ads;

public class f {

	/** Names a test device; without a network it changes nothing. */
	public f b(String testDevice) {
		return this;
	}

	public d_2 a() {
		return new d_2();
	}
}
