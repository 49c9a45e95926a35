/*
 * Concatenates three strings in order; a null argument appears as "null".
 */
package app.text;

public final class StringJoin {
    public static String join(String a, String b, String c) {
        return a + b + c;
    }
}
