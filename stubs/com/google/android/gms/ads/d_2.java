// Stand-in for the ad service's request (no ad network is rebuilt here; see README).
package com.google.android.gms.ads;

public class d_2 {

	/** The id that marks the emulator as a test device. */
	public static final String a = "emulator";
}
