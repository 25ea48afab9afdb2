/*
 * Stand-in for the ringtone picker library (com.kevalpatel.ringtonepicker, which no registry here
 * serves): told the ringtone the user picked; the uri is null for "Silent".
 */
package com.kevalpatel.ringtonepicker;

import android.net.Uri;

import java.io.Serializable;

public interface RingtonePickerListener extends Serializable {
    void OnRingtoneSelected(String ringtoneName, Uri ringtoneUri);
}
