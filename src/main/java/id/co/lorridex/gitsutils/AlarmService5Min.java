/*
 * Decides at reminder time whether the five-minute alert fires and, if it does, posts a
 * notification and then rings a bell or vibrates. onStartCommand parses ADZAN_ITEM into an
 * AdzanModel and picks the text by title. It then requires the entry's date to be today,
 * ADZAN_TIME to equal the current minute, isOnTime off and is5minute on. The sound, vibrate and
 * silent flags then choose startSound or startVibrate. The bell player lives in a field so that a
 * later start or onDestroy can release it.
 */
package id.co.lorridex.gitsutils;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.format.DateFormat;

import com.google.gson.Gson;

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmService5Min extends Service {

    /**
     * Holds the bell player between startSound and onDestroy. It is null until the first bell.
     */
    MediaPlayer mediaPlayer;

    private PowerManager.WakeLock mWakeLock;

    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // SCREEN_DIM_WAKE_LOCK combined with ACQUIRE_CAUSES_WAKEUP turns the screen on when the
        // lock is acquired.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Service");
    }

    @SuppressLint("InvalidWakeLockTag")
    private void acquireWakeLock() {

        try {
            // The 2000 ms timeout caps the hold, and the finally block releases the lock whether
            // or not acquire threw.
            mWakeLock.acquire(2000L);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            mWakeLock.release();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {

            // A null intent, which a START_STICKY restart can deliver, throws here and is
            // swallowed by the empty catch. So does a null title in the switch. In both cases
            // nothing fires.
            AdzanModel adzanModel = new Gson().fromJson(intent.getStringExtra("ADZAN_ITEM"), AdzanModel.class);

            String text = "Yuk, bergegas wudhu dan ke masjid! Waktu sholat akan segera tiba";

            switch (adzanModel.getTitle()) {
                case "Terbit":
                    text = "Yuk, bersiap! Sebentar lagi matahari terbit.";
                    break;
                case "Dhuha":
                    text = "Yuk, bergegas wudhu! Waktu sholat dhuha akan segera tiba.";
                    break;
            }

            // Fires only for today's entry when ADZAN_TIME, set at second 00, equals the current
            // minute in the device's 12/24-hour style, e.g. "01:05:00 PM" or "13:05:00".
            if (getTodayDate().equals(adzanModel.getDate()) && intent.getStringExtra("ADZAN_TIME").equals(getTodayTime())) {

                // Nothing fires when isOnTime is set, even if is5minute is set too.
                if (!adzanModel.isOnTime()) {

                    if (adzanModel.is5minute()) {

                        acquireWakeLock();

                        NotificationUtil notificationUtil = new NotificationUtil(getApplicationContext());
                        // The notification is posted before any sound or vibration, so it appears
                        // even when no branch below runs.
                        notificationUtil.createNotification("Assalaamu'alaykum,", text, "id.jalsano.feature_jadwal.JadwalSolatActivity", adzanModel.isSilent());

                        Uri alarmSound = Settings.System.DEFAULT_ALARM_ALERT_URI;

                        // For Terbit and Dhuha only sound off, vibrate on and not silent vibrates;
                        // silent stays quiet and any other mix plays the bell.
                        if (adzanModel.getTitle().equals("Terbit") || adzanModel.getTitle().equals("Dhuha")) {

                            if ((!adzanModel.isSound() && (adzanModel.isVibrate()) && !adzanModel.isSilent())) {

                                startVibrate(alarmSound);

                            } else if (!adzanModel.isSilent()) {

                                startSound(adzanModel);

                            }

                        } else {
                            // With silent off, having sound and vibrate both on or both off
                            // matches none of these branches, which leaves only the notification.
                            if (adzanModel.isSound() && !adzanModel.isVibrate() && !adzanModel.isSilent()) {

                                startSound(adzanModel);

                            } else if (!adzanModel.isSound() && adzanModel.isVibrate() && !adzanModel.isSilent()) {

                                startVibrate(alarmSound);

                            } else if (adzanModel.isSilent()) {

                                mediaPlayer.stop();

                            }
                        }


                    }

                }

            }

        } catch (Exception e) {

        }


        // Asks the system to recreate the service after it is killed, possibly with a null intent.
        return Service.START_STICKY;
    }

    private void startVibrate(Uri alarmUri) {
        try {
            Vibrator v = (Vibrator) getSystemService(VIBRATOR_SERVICE);

            // Vibrate for 2000 milliseconds
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // API 26 and up takes a VibrationEffect. DEFAULT_AMPLITUDE lets the device choose
                // the strength.
                v.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                v.vibrate(2000);
            }
        } catch (Exception ignored) {
        }

    }

    /**
     * A player left from an earlier reminder is released first. When the bell finishes the
     * service stops itself, and onDestroy then stops and releases the player.
     */
    private void startSound(AdzanModel adzanModel) {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            // MediaPlayer.create returns a prepared player, or null on failure. A null reaches the
            // catch through isPlaying.
            mediaPlayer = MediaPlayer.create(this, R.raw.bell);

            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                mediaPlayer.setOnCompletionListener(mediaPlayer -> stopService(new Intent(getApplicationContext(), AlarmService5Min.class)));
            }


        } catch (Exception ignored) {

        }
    }

    @Override
    public void onDestroy() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        super.onDestroy();
    }

    public String getTodayDate() {
        Date date = Calendar.getInstance().getTime();
        // The English locale keeps the digits ASCII. Equality with getDate() needs the stored date
        // in this same dashed day-month-year pattern.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", new Locale("en", "EN"));
        return formatter.format(date);
    }

    public String getTodayTime() {
        Date date = Calendar.getInstance().getTime();
        // The seconds are a literal 00, so the value changes once a minute. In 12-hour mode hh
        // runs from 01 to 12, so 00:30 becomes "12:30:00 AM".
        String time = "hh:mm:'00' aa";
        if (DateFormat.is24HourFormat(getApplicationContext())) {
            time = "HH:mm:'00'";
        }
        // The English locale yields AM or PM whatever the device language.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat(time, new Locale("en", "EN"));
        return formatter.format(date);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service, so binding returns null.
        return null;
    }

}
