/*
 * Ids of binding variables; InnerBrLookup maps these same values back to names.
 */
package id.gits.asuh_hafiz;

public class BR {
  public static final int _all = 0;

  public static final int item = 7864320;

  public static final int vm = 7864321;

  public static final int listener = 7864322;
}
