// Stand-in for anet.channel.util.StringUtils (Umeng push's network library, not served by Maven
// Central): the blank check ProductManagementAdapter calls.
package anet.channel.util;

public class StringUtils {
    /** True when the text has at least one character that is not whitespace. */
    public static boolean isNotBlank(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
