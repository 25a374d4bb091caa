/*
 * Holds one shared TextStyle derived once from TextStyle.DEFAULT with a fresh TextIndent.
 */
package unnamed;

public abstract class DefaultTextStyles {
    public static final TextStyle DefaultTextStyle = TextStyle.create(TextStyle.DEFAULT, 0L, 0L, null, null, 0L, 0L, new TextIndent(TextUnitType.NONE, 0, 0), 15204351);
}
