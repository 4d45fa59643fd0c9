/*
 * Checks that the launcher path ends on HomeScreen with its ringtone button shown.
 */
package shivam.rajasthaniringtone;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends AppRun {

	@Test
	public void splashOpensHome() throws Exception {
		assertTrue(home().findViewById(R.id.home_ring).isShown());
	}
}
