/*
 * Holds five fixed int arrays of 5, 7, 10, 12 and 2 entries. Being static final, the array
 * references cannot change, though their elements still can.
 */
package x;

// Styleable attribute id arrays.
public abstract class a_2 {
    public static final int[] a = new int[]{16843173, 16843551, 16844359, 2130903084, 2130903631};
    public static final int[] b = new int[]{2130903534, 2130903535, 2130903536, 2130903537, 2130903538, 2130903539, 2130903540};
    public static final int[] c = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903532, 2130903541, 2130903542, 2130903543, 2130904186};
    public static final int[] d = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] e = new int[]{16843173, 16844052};
}
