/*
 * Declares an empty class with only a public no-argument constructor.
 */
package id.jalsano.feature_quran;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
