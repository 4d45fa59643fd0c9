/*
 * Static fields that screens share to pass the list type, the selected position and title, and the
 * ring and id lists.
 */
package app.support;

import java.util.ArrayList;

public class AppConfig {

	public static int version = 21;
	public static String category = "stories";
	public static int selectedIndex = 0;
	public static String selectedTitle;
	public static ArrayList selectedRings = null;
	public static String listType;
	public static ArrayList selectedIds = null;

}
