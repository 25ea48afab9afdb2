package id.co.lorridex.gitsutils

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.PowerManager
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.support.v4.content.LocalBroadcastManager
import android.text.format.DateFormat

import com.google.gson.Gson

import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AlarmService : Service() {

  private var mWakeLock: PowerManager.WakeLock? = null
  internal var mediaPlayer: MediaPlayer? = null

  override fun onBind(intent: Intent): IBinder? {
    return null
  }

  /**
   * Must use the same dd-MM-yyyy pattern as AdzanModel.date, since the two are compared as
   * strings.
   */
  private val todayDate: String
    get() {
      val cal = Calendar.getInstance()
      val dateRaw = cal.time
      val dateFormat = SimpleDateFormat("dd-MM-yyyy", Locale("en", "EN"))
      return (dateFormat.format(dateRaw))
    }

  /**
   * Compared as a string with ADZAN_TIME, which is set at second 00, so the seconds read 00 and a
   * delivery late by less than a minute still matches. Both must use the same 12 or 24 hour
   * pattern.
   */
  private val todayTime: String
    get() {
      val cal = Calendar.getInstance()
      val dateRaw = cal.time
      val timePattern = if (DateFormat.is24HourFormat(applicationContext))
        "HH:mm:'00'" else "hh:mm:'00' aa"
      val dateFormat = SimpleDateFormat(timePattern, Locale("en", "EN"))
      return (dateFormat.format(dateRaw))
    }

  override fun onCreate() {
    super.onCreate()
    val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
    // ACQUIRE_CAUSES_WAKEUP turns the screen on when the lock is acquired, not just keeping it on.
    mWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK or PowerManager.ACQUIRE_CAUSES_WAKEUP, "Service")
    if (mediaPlayer == null) {
      mediaPlayer = MediaPlayer()
    }
  }

  private fun acquireWakeLock() {
    try {
      if (mWakeLock != null) {
        mWakeLock!!.acquire(2000)
      }
    } catch (e: Exception) {
      e.printStackTrace()
    } finally {
      if (mWakeLock != null) {
        mWakeLock!!.release()
      }
    }
  }

  /**
   * Any exception, including a missing or malformed ADZAN_ITEM or the null intent of a sticky
   * restart, is swallowed and START_STICKY is returned.
   */
  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    try {

      val gson = Gson()
      val adzanModel = gson.fromJson(intent?.getStringExtra("ADZAN_ITEM"), AdzanModel::class.java)


      val title = adzanModel.title
      val notifMessage: String
      when (title) {
        "Terbit" -> notifMessage = "Sudah masuk waktu terbit."
        else -> notifMessage = "Yuk, sholat ${title.toLowerCase()}! Sudah masuk waktunya."
      }

      // Do nothing on none today date or time does not matching
      if (todayDate != adzanModel.date || intent?.getStringExtra("ADZAN_TIME") != todayTime) {
        // An alarm delivered on another day or in another minute than ADZAN_TIME is ignored.
        return Service.START_STICKY
      } else {

        // Acquire wake lock to turn on screen in background operation
        acquireWakeLock()

        onSchedulingAlarm()

        // Notification to announce the sholat time
        NotificationUtil(applicationContext)
            .createNotification(
                "Assalaamu'alaykum,",
                notifMessage,
                "id.jalsano.feature_jadwal.JadwalSolatActivity",
                adzanModel.isSilent)


        // The mute button is only for prayer alarms in sound-only mode. Dhuha and Terbit never
        // show it.
        val isShowMuteButton = if (adzanModel.title == "Dhuha" || adzanModel.title == "Terbit") {
          false
        } else {
          adzanModel.isSound && !adzanModel.isVibrate && !adzanModel.isSilent
        }

        setupMuteButton(isShowMuteButton)

        // Sending an update broadcast after 8 seconds
        val handler = Handler()
        // Listeners registered for "sholat.id" get the update 8000 ms after the alarm.
        handler.postDelayed(
            {
              val intent = Intent()
              intent.putExtra("isUpdate", true)
              intent.putExtra("isIsya", false)
              intent.action = "sholat.id"
              LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
            }, 8000)
        // Fetch the default alarm sound uri
        var soundUri: Uri = Settings.System.DEFAULT_ALARM_ALERT_URI


        // Play customized sound depending on adzan type
        val raw = when (adzanModel.title) {
          "Shubuh", "Subuh" -> R.raw.adzansubuh
          "Terbit", "Dhuha" -> R.raw.bell
          else -> R.raw.adzan
        }

        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, raw)

        // For Terbit and Dhuha, the bell plays in every mode except vibrate-only and silent.
        if (title == "Terbit" || title == "Dhuha") {
          if (adzanModel.isSound == false && adzanModel.isVibrate == true && adzanModel.isSilent == false)
            startVibrate(soundUri)
          else if (!adzanModel.isSilent)
            startSound(adzanModel)
        } else {
          if (adzanModel.isSound && !adzanModel.isVibrate && !adzanModel.isSilent) {
            startSound(adzanModel)
          } else if (!adzanModel.isSound && adzanModel.isVibrate && !adzanModel.isSilent) {
            startVibrate(soundUri)
            val stopHandler = Handler()
            // Vibrate-only stops the service after 2000 ms, the length of the vibration.
            stopHandler.postDelayed({ applicationContext.stopService(Intent(applicationContext, AlarmService::class.java)) }, 2000)
          } else if (adzanModel.isSilent) {
            mediaPlayer!!.stop()
          }
        }
      }
    } catch (e: Exception) {
      // Do nothing on exception
    }

    return Service.START_STICKY
  }

  private fun setupMuteButton(isShow: Boolean) {
    val intent = Intent()
    intent.putExtra("isShow", isShow)
    intent.action = "sholat.id.button"
    LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
  }

  private fun startVibrate(soundUri: Uri) {
    try {
      val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(2000, VibrationEffect.DEFAULT_AMPLITUDE))
      } else {
        vibrator.vibrate(2000)
      }
    } catch (e: Exception) {
      // do nothing :)
    }

  }

  /**
   * Does nothing if already playing. When playback ends, the service stops itself and hides the
   * mute button.
   */
  private fun startSound(adzanModel: AdzanModel) {
    try {
      if (mediaPlayer != null && !mediaPlayer!!.isPlaying) {
        mediaPlayer!!.start()
        mediaPlayer!!.setOnCompletionListener { mediaPlayer ->
          applicationContext.stopService(Intent(applicationContext, AlarmService::class.java))
          setupMuteButton(false)
        }
      }
    } catch (e: Exception) {
      // do nothing :)
    }

  }

  override fun onDestroy() {
    super.onDestroy()
    if (mediaPlayer != null) {
      mediaPlayer!!.stop()
      mediaPlayer!!.release()
    }
  }

  override fun onTaskRemoved(rootIntent: Intent) {
    applicationContext.stopService(Intent(applicationContext, AlarmService::class.java))
    super.onTaskRemoved(rootIntent)
  }

  /**
   * Starts an hourly DateChangeReceiver broadcast, first one hour from now, so that it does not
   * stop the adzan that is playing. Request code 0 with
   * FLAG_UPDATE_CURRENT makes each call replace the previous schedule.
   */
  private fun onSchedulingAlarm() {
    val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val alarmIntent = Intent(applicationContext, DateChangeReceiver::class.java)
    val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR
    alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, AlarmManager.INTERVAL_HOUR, pendingIntent)
  }
}
