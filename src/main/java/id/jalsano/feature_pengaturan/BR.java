/*
 * Holds the variable-id constants for feature_pengaturan; only _all, with id 0, is declared.
 */
package id.jalsano.feature_pengaturan;

public class BR {
  public static final int _all = 0;
}
