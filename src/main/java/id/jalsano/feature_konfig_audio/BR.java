/*
 * Data-binding property ids for this module; the only one is _all, which is 0.
 */
package id.jalsano.feature_konfig_audio;

public class BR {
  public static final int _all = 0;
}
