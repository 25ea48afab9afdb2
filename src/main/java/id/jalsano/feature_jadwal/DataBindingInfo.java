/*
 * Empty class with no members; it carries no state or behaviour.
 */
package id.jalsano.feature_jadwal;

public class DataBindingInfo {}
