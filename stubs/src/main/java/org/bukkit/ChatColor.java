package org.bukkit;

/**
 * Stand-in for the Bukkit API's colour codes: a code is the section sign followed by one
 * character.
 */
public final class ChatColor {

	public static final char COLOR_CHAR = '\u00A7';
	private static final String CODES = "0123456789abcdefklmnor";

	private ChatColor() {
	}

	/**
	 * Turns altColorChar followed by a valid code character into a colour code.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}

	public static String stripColor(String text) {
		return text.replaceAll("(?i)" + COLOR_CHAR + "[" + CODES + "]", "");
	}
}
