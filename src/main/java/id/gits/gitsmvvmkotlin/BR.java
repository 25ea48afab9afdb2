/*
 * Fixed integer ids for bindable names: _all is 0, and the rest run 1 to 5.
 */
package id.gits.gitsmvvmkotlin;

public class BR {
  public static final int _all = 0;

  public static final int item = 1;

  public static final int keyword = 2;

  public static final int listener = 3;

  public static final int pos = 4;

  public static final int vm = 5;
}
