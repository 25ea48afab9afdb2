package id.co.lorridex.gitsutils

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Observer
import android.support.annotation.MainThread
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 * <p>This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

  /**
   * Set by setValue and cleared by the first wrapper that sees it, so each value reaches at most
   * one observer once.
   */
  private val pending = AtomicBoolean(false)

  @MainThread
  override fun observe(owner: LifecycleOwner, observer: Observer<T>) {

    // Every registered wrapper competes for the same flag, so only one of them is notified per
    // value.
    if (hasActiveObservers()) {
      Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
    }

    // Observe the internal MutableLiveData
    super.observe(owner, object : Observer<T> {
      override fun onChanged(t: T?) {
        // After a lifecycle restart, LiveData re-delivers the last value. The flag is false by
        // then, so the repeat is dropped.
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(t)
        }
      }
    })
  }

  @MainThread
  override fun setValue(t: T?) {
    pending.set(true)
    super.setValue(t)
  }

  /**
   * Used for cases where T is Void, to make calls cleaner.
   */
  @MainThread
  fun call() {
    // Still marks a value as pending, so the observer receives onChanged(null).
    value = null
  }

  companion object {
    private const val TAG = "SingleLiveEvent"
  }
}
