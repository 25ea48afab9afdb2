/*
 * Declares an empty class with no members or behavior.
 */
package id.jalsano.feature_konfig_audio

class KonfigAudioAdapter
