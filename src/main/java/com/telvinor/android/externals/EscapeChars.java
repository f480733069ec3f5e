package com.telvinor.android.externals;

/**
 * Escapes text for the inside of a JSON string literal.
 */
public final class EscapeChars {

    private EscapeChars() {
    }

    /**
     * Escapes quotes, backslashes and control characters. Null gives "", so an unset field is sent
     * as an empty string.
     */
    public static String forJSON(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                result.append('\\').append(c);
            } else if (c == '\n') {
                result.append("\\n");
            } else if (c == '\r') {
                result.append("\\r");
            } else if (c == '\t') {
                result.append("\\t");
            } else if (c < ' ') {
                result.append(String.format("\\u%04x", (int) c));
            } else {
                result.append(c);
            }
        }
        return result.toString();
    }
}
