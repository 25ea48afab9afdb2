/*
 * Declares one integer constant, _all, fixed at zero, and nothing else.
 */
package id.jalsano.feature_quran;

public class BR {
  public static final int _all = 0;
}
