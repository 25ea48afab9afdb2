/*
 * Numeric ids of bindable names; DataBinderMapperImpl maps these same numbers back to strings.
 */
package id.gits.feature_news;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int listener = 2;

  public static final int vm = 3;
}
