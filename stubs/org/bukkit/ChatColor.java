// Stand-in for Bukkit's chat colours.
package org.bukkit;

public enum ChatColor {
    /**
     * Only two colours here, unlike Bukkit's full set.
     */
    RED('c'), GREEN('a');

    private static final String CODES = "([0-9a-fk-orA-FK-OR])";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return text.replaceAll(altColorChar + CODES, "\u00A7$1");
    }

    public static String stripColor(String text) {
        return text.replaceAll("\u00A7" + CODES, "");
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
