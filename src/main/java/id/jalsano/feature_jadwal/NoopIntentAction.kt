/*
 * An intent callback that ignores the intent it receives, for callers that need no action.
 */
package id.jalsano.feature_jadwal

import android.content.Intent

object NoopIntentAction : (Intent) -> Unit {

    override fun invoke(intent: Intent) {
        // Do nothing.
    }
}
