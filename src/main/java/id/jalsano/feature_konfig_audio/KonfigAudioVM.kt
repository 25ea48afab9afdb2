/*
 * A view model with no state of its own, relying on BaseViewModel.
 */
package id.jalsano.feature_konfig_audio

import android.app.Application
import id.co.lorridex.gitsbase.BaseViewModel

class KonfigAudioVM(application: Application) : BaseViewModel(application)
