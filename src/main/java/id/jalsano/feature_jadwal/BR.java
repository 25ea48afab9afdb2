/*
 * Integer ids for bindable properties; DataBinderMapperImpl maps them back to names.
 */
package id.jalsano.feature_jadwal;

public class BR {
  public static final int _all = 0;

  public static final int time = 8257536;

  public static final int title = 8257537;
}
