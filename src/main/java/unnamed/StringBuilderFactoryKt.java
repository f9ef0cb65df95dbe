/*
 * Creates a StringBuilder holding the given string; a null string is appended as "null".
 */
package unnamed;

public final class StringBuilderFactoryKt {
    public static StringBuilder createBuilder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }
}
