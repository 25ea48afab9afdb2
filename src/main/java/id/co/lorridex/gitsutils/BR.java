/*
 * Holds fixed integer ids, counting up from zero, that name data-binding variables.
 */
package id.co.lorridex.gitsutils;

public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int pos = 2;
    public static final int vm = 3;
    public static final int listener = 4;
}
