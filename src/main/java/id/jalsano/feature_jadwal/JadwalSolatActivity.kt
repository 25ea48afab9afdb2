/*
 * Shows one day of prayer times for a stored location, counts down in a header to the next entry,
 * and lets each entry's alert be set up in a dialog. The location comes from the intent extras,
 * which are then saved to preferences, or from preferences alone. The view model is then asked for
 * local or remote lists. Its LiveData events feed setupAdzanByToday, which binds the table and
 * picks the header entry through sortAscAdzansList. Tomorrow's rows are cached as JSON under
 * NEXT_DAY_ADZAN, so that after today's last entry the header can count down to tomorrow's first.
 * Two local broadcast receivers live from onStart to onStop, and alarms, banner and interstitial
 * ads are set up when work starts.
 */
package id.jalsano.feature_jadwal

import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.location.Address
import android.location.Geocoder
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Parcelable
import android.os.PowerManager
import android.provider.Settings
import android.support.v4.content.ContextCompat
import android.support.v4.content.LocalBroadcastManager
import android.support.v7.widget.Toolbar
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import com.crashlytics.android.Crashlytics
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.gson.Gson

import id.ac.unpad.profolio.util.ext.downloadPages
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeLong
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.getLocaleGMT
import id.ac.unpad.profolio.util.ext.getNextPrevDay
import id.ac.unpad.profolio.util.ext.getTimeLongFromDate
import id.ac.unpad.profolio.util.ext.getTodayDate
import id.ac.unpad.profolio.util.ext.gone
import id.ac.unpad.profolio.util.ext.isMyServiceRunning
import id.ac.unpad.profolio.util.ext.isNetworkAvailable
import id.ac.unpad.profolio.util.ext.navigatorImplicit
import id.ac.unpad.profolio.util.ext.showToast
import id.ac.unpad.profolio.util.ext.verticalListStyle
import id.ac.unpad.profolio.util.ext.visible
import id.co.lorridex.gitsutils.AlarmReceiver
import id.co.lorridex.gitsutils.AlarmReceiver10Min
import id.co.lorridex.gitsutils.AlarmReceiver15Min
import id.co.lorridex.gitsutils.AlarmReceiver5Min
import id.co.lorridex.gitsutils.AlarmService
import id.co.lorridex.gitsutils.CountDownUtil
import id.co.lorridex.gitsutils.DateChangeReceiver
import id.co.lorridex.gitsutils.GitsHelper
import id.co.lorridex.gitsutils.GitsHelper.Const.EXTRA_LAT
import id.co.lorridex.gitsutils.GitsHelper.Const.EXTRA_LONG
import id.co.lorridex.gitsutils.GitsHelper.Preference
import id.co.lorridex.gitsutils.base.BaseActivity
import id.co.lorridex.gitsutils.base.BaseViewModelFactory
import id.co.lorridex.gitsutils.data.model.param.AdzanBody
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.GitsApplication
import id.gits.gitsmvvmkotlin.main.MainActivity
import id.jalsano.feature_jadwal.databinding.JadwalSolatActivityBinding
import kotlinx.android.synthetic.main.jadwal_solat_activity.*

import java.io.IOException
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * The activity is also handed to each JadwalSolatAdapter it creates, so per-row callbacks such as
 * onAdzanChecked arrive here and can open the configuration dialog.
 */
class JadwalSolatActivity :
    BaseActivity<JadwalSolatActivityBinding, JadwalSolatVM>(),
    JadwalSolatItemClickListener {
    /**
     * Holds the one header countdown. setupHeaderJadwal cancels it before assigning a new one, so
     * two timers never write to the countdown text at once.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Coordinates default to 0.0. They are also reset to 0.0 when parsing the intent extras fails.
     * They are sent to the view model as strings inside AdzanBody.
     */
    private var latitude = 0.0
    private var longitude = 0.0
    /**
     * Stays "-" until an address is resolved. Otherwise it holds the shortened geocoder text built
     * in onCreateObserver or updateMyLocationAndAdzan, which becomes an empty string when the
     * geocoder finds nothing.
     */
    private var newAddress = "-"
    /**
     * Set to true only by updateMyLocationAndAdzan, after new coordinates and the address have
     * been saved.
     */
    private var isLocationChange: Boolean = false
    /**
     * Filled with today's year, zero-based month and day each time the date picker opens, so the
     * picker starts on today.
     */
    private var _year: Int = 0
    private var _month: Int = 0
    private var _day: Int = 0
    /**
     * Created and loaded once in setupInterstialAds. Shown by showInterstialAds only on every
     * third location request, and only if it has finished loading.
     */
    private var interstitialAd: InterstitialAd? = null
    /**
     * True while the user browses a day picked in the calendar, and it can also be set from
     * outside the class. While true, sortAscAdzansList keeps the current header, and refresh
     * resets it to false.
     */
    internal var isNextPrevAdzan: Boolean = false
    override fun bindLayoutRes(): Int = R.layout.jadwal_solat_activity
    override fun bindToolbarId(): Int = R.id.toolbar
    /**
     * When the CreateJadwalSolatVM creator is not null, the view model is built through
     * BaseViewModelFactory with it; otherwise the default provider builds JadwalSolatVM. Either
     * way ViewModelProviders scopes the instance to this activity, so it outlives configuration
     * changes.
     */
    override fun onSetViewModel(): JadwalSolatVM {
        val onSetViewModelFunction: (() -> JadwalSolatVM)? = CreateJadwalSolatVM
        return if (onSetViewModelFunction == null) {
            ViewModelProviders.of(this).get(JadwalSolatVM::class.java)
        } else {
            ViewModelProviders.of(this, BaseViewModelFactory(onSetViewModelFunction)).get(JadwalSolatVM::class.java)
        }
    }

    override fun setMeesageType(): Int = 1
    override fun onCreateObserver(viewModel: JadwalSolatVM) {
        if (intent.hasExtra(EXTRA_LONG) ||
            intent.hasExtra(EXTRA_LAT) ||
            intent.hasExtra("EXTRA_ADDRESS")) {
            try {
                latitude = intent.getStringExtra(EXTRA_LAT).toDouble()
                longitude = intent.getStringExtra(EXTRA_LONG).toDouble()
                // The address is split on ", ". With more than three parts only the first and
                // fourth are kept, joined by a space, so "a, b, c, d, e" becomes "a d". With three
                // or fewer parts the whole text is used.
                newAddress = if (getAddressByLatLng(latitude, longitude).split(", ").size > 3)
                    getAddressByLatLng(latitude, longitude).split(", ")[0] + " " +
                        getAddressByLatLng(latitude, longitude).split(", ")[3]
                    else getAddressByLatLng(latitude, longitude)
                // Saving here lets later starts that carry no extras fall into the else branch and
                // reuse this location.
                Preference.savePref(this@JadwalSolatActivity, EXTRA_LAT, latitude.toString())
                Preference.savePref(this@JadwalSolatActivity, EXTRA_LONG, longitude.toString())
                Preference.savePref(this@JadwalSolatActivity, "EXTRA_ADDRESS", newAddress)
            } catch (e: Exception) {
                newAddress = "-"
                latitude = 0.0
                longitude = 0.0
            }
        } else {
            // Without extras, the coordinates and address saved by an earlier start or location
            // change are read back.
            newAddress = Preference.getPref(this@JadwalSolatActivity, "EXTRA_ADDRESS")
            latitude = Preference.getPref(this@JadwalSolatActivity, EXTRA_LAT).toDouble()
            longitude = Preference.getPref(this@JadwalSolatActivity, EXTRA_LONG).toDouble()
        }
        // More than seven rows means the list spans more than today. Rows dated getNextPrevDay(1)
        // are cached as JSON for the after-last-entry case, and only rows dated today are bound.
        // For example, 14 rows with 7 per day binds 7 and caches 7. Seven rows or fewer are bound
        // as they are.
        viewModel.adzanListEvent.observe(this@JadwalSolatActivity, Observer {
            if (it != null) {
                if (it.size > 7) {
                    Preference.savePref(this@JadwalSolatActivity,
                        NEXT_DAY_ADZAN,
                        Gson().toJson(it.filter {
                            it.date == getNextPrevDay(1)
                        }))
                    setupAdzanByToday(it.filter { it.date == getTodayDate() })
                } else {
                    setupAdzanByToday(it)
                }
            }
        })
        // This event only refreshes the next-day cache; the table and header are left untouched.
        viewModel.adzanListForState.observe(this@JadwalSolatActivity, Observer {
            if (it != null) {
                Preference.savePref(this@JadwalSolatActivity,
                    NEXT_DAY_ADZAN,
                    Gson().toJson(it.filter {
                        it.date == getNextPrevDay(1)
                    }))
            }
        })
        // Any update event reloads through refresh, which reads local data again or fetches remote
        // data when the store is empty.
        viewModel.adzanUpdateEvent.observe(this@JadwalSolatActivity, Observer {
            refresh()
        })
        // Used for a day other than today. The rows are bound, and the date row then takes the
        // Hijri and Gregorian dates of the list's first row.
        viewModel.adzanListNextEvent.observe(this@JadwalSolatActivity, Observer {
            if (it != null) {
                setupAdzanByToday(it)
                it.filter { adzan ->
                    adzan.title == txt_jadwalSolat_headerName.text.toString()
                }
                setupDate(it[0])
            }
        })
        // Events for today's default list are handed to JadwalSolatLocalAdzanObserver together
        // with the view model and this activity.
        viewModel.adzanDefaultTodayEvent.observe(this@JadwalSolatActivity,
            JadwalSolatLocalAdzanObserver<Void>(viewModel, this@JadwalSolatActivity))
        // While loading, the date row, both arrows and the list are hidden behind the loading
        // state. When loading ends they come back, the banner is shown and statelayoutJadwal is
        // hidden. A null value changes nothing.
        viewModel.eventShowProgress.observe(this@JadwalSolatActivity, Observer {
            if (it != null) {
                if (it) {
                    statelayout.showLoading("")
                    lin_jadwalSolat_dateContainer.gone()
                    img_jadwalSolat_prevSchedule.gone()
                    img_jadwalSolat_nextSchedule.gone()
                    recycler_jadwalSolat.gone()
                } else {
                    statelayout.showContent()
                    statelayoutJadwal.gone()
                    adView.visible()
                    lin_jadwalSolat_dateContainer.visible()
                    img_jadwalSolat_prevSchedule.visible()
                    img_jadwalSolat_nextSchedule.visible()
                    recycler_jadwalSolat.visible()
                }
            }
        })
        // On a load error, the view model checks whether any stored data exists for today's date.
        viewModel.adzanErrorEvent.observe(this@JadwalSolatActivity, Observer {
            parentVM.checkAdzanAnyData(getTodayDate())
        })
        // A not-found event is shown through ShowErrorObserver on this activity.
        viewModel.adzanNotFoundEvent.observe(this@JadwalSolatActivity, ShowErrorObserver<Void>(this@JadwalSolatActivity))
    }

    /**
     * The toolbar is set up before its overflow icon is tinted. Listeners, ads and the hourly
     * date-change alarm follow.
     */
    override fun onStartWork() {
        setupToolbar()
        setOverflowButtonColor(toolbar, resources.getColor(R.color.colorPrimary))
        setupViewListener()
        showAds()
        setupInterstialAds()
        onSchedulingAlarm()
        // The flag is saved before the settings screen is opened, so the auto-start prompt appears
        // on the first start only, even if opening it fails.
        if (!Preference.getPrefBoolean(this, IS_FIRST_START)) {
            Preference.savePref(this, IS_FIRST_START, true)
            setAllowAutoStart()
        }
    }

    override fun clearObserver(viewModel: JadwalSolatVM) {

    }

    /**
     * Unregistering mirrors the registration in onStart, so these broadcasts reach the activity
     * only while it is started.
     */
    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(GitsApplication.context)!!.unregisterReceiver(broadcastReceivers)
        LocalBroadcastManager.getInstance(GitsApplication.context)!!.unregisterReceiver(broadcastReceiverButtonVisibility)
    }

    /**
     * Registration comes before refresh, so an update broadcast sent after this point reloads the
     * screen. refresh runs every time the activity becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(GitsApplication.context)!!
            .registerReceiver(broadcastReceivers, IntentFilter("sholat.id"))
        LocalBroadcastManager.getInstance(GitsApplication.context)!!
            .registerReceiver(broadcastReceiverButtonVisibility, IntentFilter("sholat.id.button"))
        refresh()
    }

    /**
     * Reloads the schedule on a "sholat.id" broadcast whose isUpdate extra is true; a missing
     * extra counts as false.
     */
    private val broadcastReceivers = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                if (it.getBooleanExtra("isUpdate", false)) {
                    refresh()
                }
            }
        }

    }
    /**
     * Kept from onCreateOptionsMenu so the receivers and refresh can toggle the mute item. It is
     * null until the menu exists, and those updates are skipped until then.
     */
    private var mMenu: Menu? = null
    /**
     * A "sholat.id.button" broadcast sets the mute item's visibility from its isShow extra. A
     * missing extra hides the item.
     */
    private val broadcastReceiverButtonVisibility = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let { receivedIntent ->
                mMenu?.let {
                    val mute = it.findItem(R.id.action_home_mute)
                    mute?.apply {
                        isVisible = receivedIntent.getBooleanExtra("isShow", false)
                    }
                }
            }
        }

    }

    /**
     * The mute item starts visible only while AlarmService is running.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu)
        mMenu = menu
        mMenu?.let {
            val mute = it.findItem(R.id.action_home_mute)
            mute?.apply {
                isVisible = this@JadwalSolatActivity.isMyServiceRunning(AlarmService::class.java, this@JadwalSolatActivity)
            }
        }
        return true
    }

    /**
     * Inside with(item), this is the item. A null item, or any id not listed, falls to the else
     * branch and opens the about dialog. The function returns true in every case.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean = with(item) {
        when (this?.itemId) {
            // The home arrow calls the base class directly, so the setResult in onBackPressed
            // runs only for the system back action.
            android.R.id.home -> {
                super@JadwalSolatActivity.onBackPressed()
            }
            R.id.action_home_show_location -> {
                showMyLocation()
            }
            // Muting hides the item again, cancels notification 0 and stops AlarmService if it is
            // running.
            R.id.action_home_mute -> {
                showToast("Anda telah mematikan suara adzan")
                mMenu?.let {
                    val mute = it.findItem(R.id.action_home_mute)
                    mute?.apply {
                        isVisible = false
                    }
                }
                clearNotification()
                if (this@JadwalSolatActivity.isMyServiceRunning(AlarmService::class.java, this@JadwalSolatActivity)) {
                    stopService(Intent(this@JadwalSolatActivity, AlarmService::class.java))
                }
            }
            R.id.action_home_show_qibla -> {
                // Hands the package prefix, module name and activity class to downloadPages.
                downloadPages("id.jalsano.", "feature_kiblat", "feature_kiblat.KiblatActivity")
            }
            R.id.action_home_soundConfig -> {
                navigatorImplicit("id.jalsano.feature_pengaturan.PengaturanActivity") { }
            }
            else -> {
                showAboutDialog()
            }
        }

        return true
    }

    /**
     * The system back action always returns RESULT_ID_LOC_CHANGE to the caller, whether or not the
     * location changed.
     */
    override fun onBackPressed() {
        setResult(MainActivity.RESULT_ID_LOC_CHANGE)
        super.onBackPressed()
    }

    /**
     * Builds the per-entry alert dialog. Every control receives the dialog and the entry, so the
     * choices are applied and the dialog is closed by those listeners.
     */
    override fun onAdzanChecked(item: AdzanModel, pos: Int) {
        val dialog = Dialog(this@JadwalSolatActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.adzan_config_dialog)
        val window = dialog.window
        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // The dialog can't be dismissed by back or by an outside touch, so it closes only through
        // its own controls.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        // The label must match the titles exactly. "Terbit" and "Dhuha" get the label "Suara", and
        // every other title gets "Adzan".
        if (item.title == "Terbit" || item.title == "Dhuha") {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_sound).apply {
                text = "Suara"
            }
        } else {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_sound).apply {
                text = "Adzan"
            }
        }

        dialog.findViewById<TextView>(R.id.txt_adzanConfig_header).apply {
            text = item.title
            setOnTouchListener(
                AdzanDialogDrawableClickListener(
                    dialog.findViewById(R.id.txt_adzanConfig_header),
                    this@JadwalSolatActivity,
                    item, dialog))
        }

        // The first true flag among on time, 5, 10 and 15 minutes is highlighted with white text
        // on a green fill, and the other three get green text on a white fill. If no flag is true,
        // the layout's own styling stays.
        if (item.isOnTime) {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setTextColor(
                ContextCompat.getColor(this,
                    R.color.mainWhite))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))

            dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)


        } else if (item.is5minute) {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.mainWhite))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))

            dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)

        } else if (item.is10minute) {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.mainWhite))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))

            dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)

        } else if (item.is15minute) {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.colorPrimary))
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setTextColor(
                ContextCompat.getColor(this,
                    R.color.mainWhite))

            dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_white_stroke_green_1dp)
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setBackgroundResource(
                R.drawable.cv_round_4dp_fill_green_stroke_green_1dp)

        }


        dialog.findViewById<TextView>(R.id.txt_adzanConfig_silent).setOnClickListener(
            AdzanSilentOptionClickListener(
                dialog,
                this@JadwalSolatActivity,
                item, dialog
            )
        )
        dialog.findViewById<TextView>(R.id.txt_adzanConfig_vibrate).setOnClickListener(
            AdzanVibrateOptionClickListener(
                dialog,
                this@JadwalSolatActivity,
                item, dialog
            )
        )
        dialog.findViewById<TextView>(R.id.txt_adzanConfig_sound).setOnClickListener(
            AdzanSoundOptionClickListener(
                dialog,
                this@JadwalSolatActivity,
                item, dialog
            )
        )
        dialog.findViewById<TextView>(R.id.txt_adzanConfig_ontime).setOnClickListener(
            AdzanOnTimeClickListener(
                dialog,
                this@JadwalSolatActivity,
                item, dialog))
        dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec5min).setOnClickListener(
            Adzan5MinuteClickListener(
                dialog,
                this@JadwalSolatActivity,
                item, dialog))
        dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec10min).setOnClickListener(
            Adzan10MinuteClickListener(
                dialog,
                this@JadwalSolatActivity,
                item, dialog))
        dialog.findViewById<TextView>(R.id.txt_adzanConfig_dec15min).setOnClickListener(
            Adzan15MinuteClickListener(
                dialog,
                this@JadwalSolatActivity,
                item, dialog))
        dialog.findViewById<TextView>(R.id.txt_adzanConfig_save).setOnClickListener(
            AdzanConfirmClickListener(
                dialog,
                this@JadwalSolatActivity,
                item, dialog))

        // performClick runs the listeners attached above, so it must come after them. It
        // preselects the saved mode, checking silent, then vibrate, then sound; with none set,
        // nothing is preselected.
        if (item.isSilent) {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_silent).performClick()
        } else if (item.isVibrate) {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_vibrate).performClick()
        } else if (item.isSound) {
            dialog.findViewById<TextView>(R.id.txt_adzanConfig_sound).performClick()
        }
    }

    /**
     * Any exception from cancelling the notification is swallowed, so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            clearNotification()
        } catch (ex: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Results with request code 123 carry the new coordinates as LOKASI_LAT and LOKASI_LONG.
     * Results with request code 321 carry a ringtone pick, which is played at once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                // The banner is hidden a quarter second later rather than at once.
                Handler().postDelayed({
                    adView.gone()
                }, 250)
                // With null data both values arrive as null, and updateMyLocationAndAdzan turns
                // them into 0.0.
                updateMyLocationAndAdzan(data?.getDoubleExtra("LOKASI_LAT", 0.0),
                    data?.getDoubleExtra("LOKASI_LONG", 0.0))
            }
        } else if (requestCode == 321) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The silent choice returns no URI, so there is nothing to play.
                val uri = data.getParcelableExtra<Parcelable>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) as Uri? ?: return
                val ringtone = RingtoneManager.getRingtone(this, uri)
                ringtone.play()
            }
        }
    }

    /**
     * Schedules DateChangeReceiver about once an hour (INTERVAL_HOUR, 3,600,000 ms), first firing
     * about a second from now. Request code 0 with FLAG_UPDATE_CURRENT makes each call replace the
     * same pending broadcast, so repeated starts don't stack alarms. Inexact repeating lets the
     * system shift the firing times.
     */
    private fun onSchedulingAlarm() {
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val pi = PendingIntent.getBroadcast(this, 0,
            Intent(this, DateChangeReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis() + 1000
        }

        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis, AlarmManager.INTERVAL_HOUR, pi)
    }

    /**
     * Null coordinates become 0.0. The new schedule is requested half a second later, while the
     * address is resolved and saved right away on this thread. The same "a, b, c, d, e" to "a d"
     * shortening used at startup applies here.
     */
    internal fun updateMyLocationAndAdzan(myLat: Double?, myLong: Double?) {
        latitude = myLat ?: 0.0
        longitude = myLong ?: 0.0

        // The posted block reads the latitude and longitude fields when it runs, not when it is
        // posted.
        Handler().postDelayed({
            parentVM.updateJadwalByNewLocation(AdzanBody(latitude.toString(),
                longitude.toString()))
        }, 500)

        newAddress = if (getAddressByLatLng(latitude, longitude).split(", ").size > 3)
            getAddressByLatLng(latitude, longitude).split(", ")[0] + " " +
                getAddressByLatLng(latitude, longitude).split(", ")[3]
        else getAddressByLatLng(latitude, longitude)
        Preference.savePref(this, EXTRA_LAT, latitude.toString())
        Preference.savePref(this, EXTRA_LONG, longitude.toString())
        Preference.savePref(this, "EXTRA_ADDRESS", newAddress)
        isLocationChange = true
    }

    /**
     * The back indicator is drawn from the utils library's ic_backpress resource.
     */
    private fun setupToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(id.co.lorridex.gitsutils.R.drawable.ic_backpress)
    }

    /**
     * Cancels only the notification posted with id 0 and no tag.
     */
    private fun clearNotification() {
        (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(0)
    }

    /**
     * The mute item first follows the AlarmService state. With an empty local store the schedule
     * is fetched remotely for the current coordinates. Otherwise today's local list is loaded with
     * browsing switched off, along with tomorrow's rows for the cache.
     */
    internal fun refresh() {
        mMenu?.let {
            val mute = it.findItem(R.id.action_home_mute)
            mute?.apply {
                isVisible = this@JadwalSolatActivity.isMyServiceRunning(
                    AlarmService::class.java,
                    this@JadwalSolatActivity)
            }
        }
        // A size of zero is the only case that triggers a remote fetch.
        if (parentVM.getAdzansListLocalSize() == 0) {
            parentVM.getRemoteAdzansList(AdzanBody(latitude.toString(), longitude.toString()))
        } else {
            isNextPrevAdzan = false
            parentVM.getLocalAdzansList(getTodayDate(), isNextPrevAdzan)
            // The following day is requested by passing today, in the "EEEE, dd MMMM yyyy" form,
            // to getNextPrevDay with an offset of 1.
            parentVM.getLocalAdzanForState(getNextPrevDay(
                String().dateFormatFromTimeString(getTodayDate(),
                    "dd-MM-yyyy",
                    "EEEE, dd MMMM yyyy", true), 1))
        }
    }

    /**
     * The arrows get listeners that receive this activity, and tapping the date row opens the
     * picker.
     */
    private fun setupViewListener() {
        img_jadwalSolat_nextSchedule.setOnClickListener(NextDayClickListener(this@JadwalSolatActivity))
        img_jadwalSolat_prevSchedule.setOnClickListener(PrevDayClickListener(this@JadwalSolatActivity))
        lin_jadwalSolat_dateContainer.setOnClickListener {
            showCalendarDialog()
        }
    }

    /**
     * A new adapter is built on every call, with this activity as both context and item listener,
     * so the list fully reflects the data passed in.
     */
    private fun setupJadwalSolat(data: List<AdzanModel>) {
        recycler_jadwalSolat.verticalListStyle()
        recycler_jadwalSolat.adapter = JadwalSolatAdapter(data,
            this@JadwalSolatActivity,
            this@JadwalSolatActivity)
    }

    /**
     * Applies only on API 23 and above. If the package already ignores battery optimizations
     * nothing happens; otherwise the system request screen opens for this package.
     */
    private fun setAllowBattery() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val intent = Intent()
            val pm = getSystemService(POWER_SERVICE) as PowerManager
            if (pm.isIgnoringBatteryOptimizations(packageName))
            else {
                intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                intent.data = Uri.parse("package:$packageName")
                startActivity(intent)
            }
        }
    }

    /**
     * Schedules the 5, 10 and 15 minute alerts in that order. An exception in one step skips the
     * later steps, and the catch only parses the list back through jsonStringToList.
     */
    private fun initBeforeAlarm(data: List<AdzanModel>, flags: Int) {
        try {
            setupBefore5min(data, flags)
            setupBefore10min(data, flags)
            setupBefore15min(data, flags)
        } catch (ex: Exception) {
            GitsHelper.Func.jsonStringToList(JSONArray(Gson().toJson(data)).toString())
        }
    }

    /**
     * For each entry an exact alarm is set at its dec5Time. In 12-hour mode the time is first
     * rendered as "hh:mm:ss aa" and then parsed back to HH and mm, so both modes end with a
     * 24-hour hour.
     */
    private fun setupBefore5min(data: List<AdzanModel>, flags: Int) {
        for ((pos, adzan) in data.withIndex()) {
            val currentTimeCal = Calendar.getInstance()
            val calendarTime = currentTimeCal.clone() as Calendar
            val timeFormat = if (DateFormat.is24HourFormat(this)) "HH:mm:ss" else "hh:mm:ss aa"
            val time = if (DateFormat.is24HourFormat(this))
                "${data[pos].dec5Time}:00" else String().dateFormatFromTimeString("${data[pos].dec5Time}:00",
                "HH:mm:ss", "hh:mm:ss aa", false)
            val hour = String().dateFormatFromTimeString(time, timeFormat, "HH", false)
            val minute = String().dateFormatFromTimeString(time, timeFormat, "mm", false)
            calendarTime.apply {
                set(Calendar.HOUR_OF_DAY, hour.toInt())
                set(Calendar.MINUTE, minute.toInt())
                set(Calendar.SECOND, 0)
            }

            // The target keeps the current milliseconds and has seconds set to zero, so an entry
            // for the current minute counts as passed. At 04:30:20 a target of 04:30 is moved to
            // tomorrow at 04:30:00.
            if (calendarTime.compareTo(currentTimeCal) <= 0) { // Today Set time passed, count to tomorrow
                calendarTime.add(Calendar.DATE, 1)
            }

            // The entry id must be non-null or the loop throws. Because the id is the request
            // code, a later call for the same id and receiver class matches the same pending
            // broadcast, while the other receiver classes keep theirs apart.
            val pendingId = data[pos].id!!
            val intent = Intent(this, AlarmReceiver5Min::class.java)
            intent.putExtra("INTENT_TYPE", "ADD_INTENT")
            intent.putExtra("PENDING_ID", pendingId)
            // The receiver gets the whole entry as JSON and the time in the device's clock format.
            intent.putExtra("ADZAN_ITEM", Gson().toJson(adzan))
            intent.putExtra("ADZAN_TIME", time)
            val pendingIntent = PendingIntent.getBroadcast(this,
                pendingId, intent, flags)

            val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // On API 23 and above the alarm can fire during Doze, on API 19 to 22 it is exact, and
            // below that set is already exact.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmService.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmService.setExact(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            } else {
                alarmService.set(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            }
        }
    }

    /**
     * Same steps as setupBefore5min, using dec10Time and AlarmReceiver10Min, so each entry's
     * 10-minute alarm is kept apart from its other alarms.
     */
    private fun setupBefore10min(data: List<AdzanModel>, flags: Int) {
        for ((pos, adzan) in data.withIndex()) {
            val currentTimeCal = Calendar.getInstance()
            val calendarTime = currentTimeCal.clone() as Calendar
            val timeFormat = if (DateFormat.is24HourFormat(this)) "HH:mm:ss" else "hh:mm:ss aa"
            val time = if (DateFormat.is24HourFormat(this))
                "${data[pos].dec10Time}:00" else String().dateFormatFromTimeString("${data[pos].dec10Time}:00",
                "HH:mm:ss", "hh:mm:ss aa", false)
            val hour = String().dateFormatFromTimeString(time, timeFormat, "HH", false)
            val minute = String().dateFormatFromTimeString(time, timeFormat, "mm", false)
            calendarTime.apply {
                set(Calendar.HOUR_OF_DAY, hour.toInt())
                set(Calendar.MINUTE, minute.toInt())
                set(Calendar.SECOND, 0)
            }

            // An entry whose 10-minute time has already passed today, or falls in the current
            // minute, is moved to tomorrow.
            if (calendarTime.compareTo(currentTimeCal) <= 0) { // Today Set time passed, count to tomorrow
                calendarTime.add(Calendar.DATE, 1)
            }

            val pendingId = data[pos].id!!
            val intent = Intent(this, AlarmReceiver10Min::class.java)
            intent.putExtra("INTENT_TYPE", "ADD_INTENT")
            intent.putExtra("PENDING_ID", pendingId)
            intent.putExtra("ADZAN_ITEM", Gson().toJson(adzan))
            intent.putExtra("ADZAN_TIME", time)
            val pendingIntent = PendingIntent.getBroadcast(this,
                pendingId, intent, flags)
            val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmService.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmService.setExact(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            } else {
                alarmService.set(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            }
        }
    }

    /**
     * Same steps as setupBefore5min, using dec15Time and AlarmReceiver15Min.
     */
    private fun setupBefore15min(data: List<AdzanModel>, flags: Int) {
        for ((pos, adzan) in data.withIndex()) {
            val currentTimeCal = Calendar.getInstance()
            val calendarTime = currentTimeCal.clone() as Calendar
            val timeFormat = if (DateFormat.is24HourFormat(this)) "HH:mm:ss" else "hh:mm:ss aa"
            val time = if (DateFormat.is24HourFormat(this))
                "${data[pos].dec15Time}:00" else String().dateFormatFromTimeString("${data[pos].dec15Time}:00",
                "HH:mm:ss", "hh:mm:ss aa", false)
            val hour = String().dateFormatFromTimeString(time,
                timeFormat, "HH", false)
            val minute = String().dateFormatFromTimeString(time,
                timeFormat, "mm", false)
            calendarTime.apply {
                set(Calendar.HOUR_OF_DAY, hour.toInt())
                set(Calendar.MINUTE, minute.toInt())
                set(Calendar.SECOND, 0)
            }

            // A 15-minute time that has passed, or is the current minute, is scheduled for
            // tomorrow at that time.
            if (calendarTime.compareTo(currentTimeCal) <= 0) { // Today Set time passed, count to tomorrow
                calendarTime.add(Calendar.DATE, 1)
            }

            val pendingId = data[pos].id!!
            val intent = Intent(this, AlarmReceiver15Min::class.java)
            intent.putExtra("INTENT_TYPE", "ADD_INTENT")
            intent.putExtra("PENDING_ID", pendingId)
            intent.putExtra("ADZAN_ITEM", Gson().toJson(adzan))
            intent.putExtra("ADZAN_TIME", time)
            val pendingIntent = PendingIntent.getBroadcast(this,
                pendingId, intent, flags)
            val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmService.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmService.setExact(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            } else {
                alarmService.set(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            }
        }
    }

    /**
     * Schedules each entry at its own originalTime through AlarmReceiver, the same receiver that
     * sendIntent uses for type 0.
     */
    private fun setupAlarm(data: List<AdzanModel>, flags: Int) {
        for ((pos, adzan) in data.withIndex()) {
            val currentTimeCal = Calendar.getInstance()
            val calendarTime = currentTimeCal.clone() as Calendar
            val timeFormat = if (DateFormat.is24HourFormat(this)) "HH:mm:ss" else "hh:mm:ss aa"
            val time = if (DateFormat.is24HourFormat(this))
                "${data[pos].originalTime}:00" else String().dateFormatFromTimeString("${data[pos].originalTime}:00",
                "HH:mm:ss", "hh:mm:ss aa", false)
            val hour = String().dateFormatFromTimeString(time,
                timeFormat, "HH", false)
            val minute = String().dateFormatFromTimeString(time,
                timeFormat, "mm", false)
            calendarTime.apply {
                set(Calendar.HOUR_OF_DAY, hour.toInt())
                set(Calendar.MINUTE, minute.toInt())
                set(Calendar.SECOND, 0)
            }

            // As in the offset alarms, a time already reached today moves to the same time
            // tomorrow.
            if (calendarTime.compareTo(currentTimeCal) <= 0) { // Today Set time passed, count to tomorrow
                calendarTime.add(Calendar.DATE, 1)
            }

            val pendingId = data[pos].id!!
            val intent = Intent(this, AlarmReceiver::class.java)
            intent.putExtra("INTENT_TYPE", "ADD_INTENT")
            intent.putExtra("PENDING_ID", pendingId)
            intent.putExtra("ADZAN_ITEM", Gson().toJson(adzan))
            intent.putExtra("ADZAN_TIME", time)
            val pendingIntent = PendingIntent.getBroadcast(this,
                pendingId, intent, flags)
            val alarmService = getSystemService(Context.ALARM_SERVICE) as AlarmManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmService.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmService.setExact(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            } else {
                alarmService.set(AlarmManager.RTC_WAKEUP,
                    calendarTime.timeInMillis,
                    pendingIntent)
            }
        }
    }

    /**
     * Chooses an explicit settings component by a case-insensitive match on the device
     * manufacturer, and the first matching branch wins. An unmatched manufacturer leaves the
     * intent without a component.
     */
    private fun setAllowAutoStart() {
        try {
            val intent = Intent()
            val manufacturer = android.os.Build.MANUFACTURER

            when {
                "honor".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity")
                "xiaomi".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity")

                "asus".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")

                "huawei".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.optimize.process.ProtectActivity")

                "huawei".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.huawei.systemmanager",
                        "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")

                "samsung".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.samsung.android.lool",
                        "com.samsung.android.sm.ui.battery.BatteryActivity")

                "oppo".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.coloros.safecenter",
                        "com.coloros.safecenter.permission.startup.StartupAppListActivity")

                "vivo".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")

                "oneplus".equals(manufacturer.toLowerCase(), ignoreCase = true) -> intent.component =
                    ComponentName("com.oneplus.security",
                        "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")
            }

            // The screen opens only if the package manager resolves at least one activity, so a
            // missing settings screen is skipped. Any exception is logged to Crashlytics instead
            // of crashing.
            val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
            if (list.size > 0) {
                startActivity(intent)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The icon is wrapped and mutated before tinting, so the tint is applied to this toolbar's own
     * drawable state. A toolbar without an overflow icon is left alone.
     */
    private fun setOverflowButtonColor(toolbar: Toolbar, color: Int) {

        val drawable = toolbar.overflowIcon
        if (drawable != null) {
            val wrapped = android.support.v4.graphics.drawable.DrawableCompat.wrap(drawable)
            android.support.v4.graphics.drawable.DrawableCompat.setTint(wrapped.mutate(), color)
            toolbar.overflowIcon = wrapped
        }
    }

    /**
     * The picker opens on today. Choosing a date loads that day's list and, for the next-day
     * cache, tomorrow's rows (the cache keeps only the rows of the day after today).
     * isNextPrevAdzan is set so the header keeps counting down to today's next prayer.
     */
    private fun showCalendarDialog() {
        val c = Calendar.getInstance()
        _year = c.get(Calendar.YEAR)
        _month = c.get(Calendar.MONTH)
        _day = c.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(this, R.style.DatePickerTheme,
            DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                isNextPrevAdzan = true
                // monthOfYear is zero-based, so it is raised by one. Both parts are zero-padded in
                // the US locale to fit "dd-MM-yyyy"; day 5 with month index 2 gives "05-03-"
                // followed by the year.
                val selectedDate = "${String.format(Locale.US, "%02d", dayOfMonth)}-${String.format(Locale.US, "%02d", monthOfYear + 1)}-$year"
                parentVM.getLocalAdzansList(selectedDate,
                    isNextPrevAdzan)
                parentVM.getLocalAdzanForState(getNextPrevDay(
                    String().dateFormatFromTimeString(getTodayDate(),
                        "dd-MM-yyyy",
                        "EEEE, dd MMMM yyyy", true), 1))
            }, _year, _month, _day)
        datePickerDialog.show()
    }

    /**
     * Sends the broadcast straight to a receiver instead of scheduling it. Type 0 goes to
     * AlarmReceiver. Any other type goes to the 5- or 10-minute receiver by the entry's flags, and
     * to the 15-minute receiver when neither flag is set.
     */
    internal fun sendIntent(alarmId: Int, adzanModel: AdzanModel, type: Int) {
        // The time sent is originalTime with seconds, in the device's clock format, matching what
        // the scheduled alarms carry.
        val time = if (DateFormat.is24HourFormat(this))
            "${adzanModel.originalTime}:00"
        else String().dateFormatFromTimeString("${adzanModel.originalTime}:00",
            "HH:mm",
            "hh:mm:ss aa", false)

        if (type == 0) {
            val intent = Intent(this, AlarmReceiver::class.java)
            intent.putExtra("INTENT_TYPE", "ADD_INTENT")
            intent.putExtra("PENDING_ID", alarmId)
            intent.putExtra("ADZAN_ITEM", Gson().toJson(adzanModel))
            intent.putExtra("ADZAN_TIME", time)
            sendBroadcast(intent)
        } else {
            if (adzanModel.is5minute) {
                val intent = Intent(this, AlarmReceiver5Min::class.java)
                intent.putExtra("INTENT_TYPE", "ADD_INTENT")
                intent.putExtra("PENDING_ID", alarmId)
                intent.putExtra("ADZAN_ITEM", Gson().toJson(adzanModel))
                intent.putExtra("ADZAN_TIME", time)
                sendBroadcast(intent)
            } else if (adzanModel.is10minute) {
                val intent = Intent(this, AlarmReceiver10Min::class.java)
                intent.putExtra("INTENT_TYPE", "ADD_INTENT")
                intent.putExtra("PENDING_ID", alarmId)
                intent.putExtra("ADZAN_ITEM", Gson().toJson(adzanModel))
                intent.putExtra("ADZAN_TIME", time)
                sendBroadcast(intent)
            } else {
                val intent = Intent(this, AlarmReceiver15Min::class.java)
                intent.putExtra("INTENT_TYPE", "ADD_INTENT")
                intent.putExtra("PENDING_ID", alarmId)
                intent.putExtra("ADZAN_ITEM", Gson().toJson(adzanModel))
                intent.putExtra("ADZAN_TIME", time)
                sendBroadcast(intent)
            }
        }
    }

    /**
     * The table is bound before the header is set up, so after today's last prayer the header
     * can switch the table to tomorrow's list. Null data leaves the screen unchanged.
     */
    private fun setupAdzanByToday(data: List<AdzanModel>?) {
        // Binding comes before sorting because the sort may replace the table with tomorrow's
        // rows.
        data?.let {
            setupJadwalSolat(it)
            sortAscAdzansList(it)
        }
    }

    /**
     * The Hijri text is shown as stored, while the dd-MM-yyyy date is rewritten as "EEEE, dd MMMM
     * yyyy".
     */
    private fun setupDate(data: AdzanModel) {
        txt_jadwalSolat_dateHijr.text = data.dateHijr
        txt_jadwalSolat_dateMasehi.text = String().dateFormatFromTimeString(data.date,
            "dd-MM-yyyy",
            "EEEE, dd MMMM yyyy", true)
    }

    private fun setupJadwalHeader(address: String, item: AdzanSort, isNextDay: Boolean) {
        setupHeaderJadwal(address, item, isNextDay)
    }

    /**
     * Sets the picture, time, address, name and countdown. "Shubuh" and "Subuh" share one picture,
     * and any title not listed gets the Isya picture.
     */
    private fun setupHeaderJadwal(address: String, item: AdzanSort, isNextDay: Boolean) {
        when {
            item.title == "Terbit" -> {
                img_jadwalSolat_header.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_terbit)
                )
            }
            item.title == "Shubuh" || item.title == "Subuh" -> {
                img_jadwalSolat_header.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_subuh)
                )
            }
            item.title == "Dhuha" -> {
                img_jadwalSolat_header.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_dhuha)
                )
            }
            item.title == "Dzuhur" -> {
                img_jadwalSolat_header.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_dzuhur)
                )
            }
            item.title == "Ashar" -> {
                img_jadwalSolat_header.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_ashar)
                )
            }
            item.title == "Maghrib" -> {
                img_jadwalSolat_header.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_maghrib)
                )
            }
            else -> {
                img_jadwalSolat_header.setImageDrawable(
                    ContextCompat.getDrawable(this, R.drawable.img_isya)
                )
            }
        }
        val timeFormat: String
        val time: String
        val headerTime: String
        // In 24-hour mode the header shows originalTime as is. The 12-hour branch converts it and
        // leaves the zone label as it was.
        if (DateFormat.is24HourFormat(this)) {
            timeFormat = "HH:mm:ss"
            time = "${item.originalTime}:00"
            headerTime = item.originalTime
            // An offset of "7" shows WIB, "8" shows WITA, and any other value shows WIT.
            when (getLocaleGMT()) {
                "7" -> {
                    txt_jadwalSolat_headerTimeLocale.text = "WIB"
                }
                "8" -> {
                    txt_jadwalSolat_headerTimeLocale.text = "WITA"
                }
                else -> {
                    txt_jadwalSolat_headerTimeLocale.text = "WIT"
                }
            }
        } else {
            timeFormat = "hh:mm:ss aa"
            time = String().dateFormatFromTimeString(item.originalTime,
                "HH:mm", "hh:mm:ss aa", false)
            headerTime = String().dateFormatFromTimeString(item.originalTime,
                "HH:mm", "hh:mm aa", false)
        }
        txt_jadwalSolat_headerTime.text = headerTime
        // Tapping the address starts the same location flow as the menu item.
        txt_jadwalSolat_headerAddress.apply {
            this.text = address
            setOnClickListener {
                showMyLocation()
            }
        }
        txt_jadwalSolat_headerName.text = item.title
        // The target time is combined with tomorrow's date when isNextDay is set, and with today's
        // date otherwise.
        val startMilis = if (isNextDay) String().getTimeLongFromDate("${getNextPrevDay(1)} $time",
            "dd-MM-yyyy $timeFormat",
            false)
        else String().getTimeLongFromDate("${String().dateFormatFromTimeLong(System.currentTimeMillis(),
            "dd-MM-yyyy", 0, false)} $time",
            "dd-MM-yyyy $timeFormat",
            false)
        // Now is formatted down to seconds and parsed back, so milliseconds are dropped and the
        // difference comes out in whole seconds.
        val endMilis = String().getTimeLongFromDate(String().dateFormatFromTimeLong(System.currentTimeMillis(),
            "dd-MM-yyyy $timeFormat", 0, false),
            "dd-MM-yyyy $timeFormat",
            false)
        // At 11:50:30 with a 12:05 target, the range is 14 minutes 30 seconds, or 870,000 ms.
        val range = startMilis - endMilis
        val countDown = CountDownUtil()
        // Cancelling first keeps an older countdown from writing over the new one.
        countDownTimer?.cancel()
        countDownTimer = countDown.reverseTimer(range, txt_jadwalSolat_headerCountdown, item.title)
        countDownTimer?.start()
    }

    /**
     * Asks the Geocoder for at most one result, synchronously on the calling thread. An I/O
     * failure or invalid coordinates shows a toast, no result returns "", and any other exception
     * is printed before "" is returned. A found address returns all of its lines joined by
     * newlines.
     */
    private fun getAddressByLatLng(lat: Double, lng: Double): String {
        try {
            var errorMessage = ""
            val geocoder = Geocoder(this, Locale.getDefault())

            val addressList: List<Address> = try {
                geocoder.getFromLocation(lat, lng, 1)
            } catch (ioException: IOException) {
                errorMessage = getString(id.gits.gitsmvvmkotlin.R.string.location_message_loc_not_found)
                showToast(errorMessage)
                emptyList()
            } catch (illegalArgumentException: IllegalArgumentException) {
                errorMessage = getString(id.gits.gitsmvvmkotlin.R.string.location_message_latlng_invalid)
                showToast(errorMessage)
                emptyList()
            }

            if (addressList.isEmpty()) {
            } else {
                val address = addressList[0]
                val addressFragments = with(address) {
                    (0..maxAddressLineIndex).map { getAddressLine(it) }
                }
                return addressFragments.joinToString(separator = "\n")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ""
    }

    /**
     * Orders entries by milliseconds remaining, nearest first; equal values compare as 0.
     */
    object AscendingTimeComparator : Comparator<AdzanSort> {
        override fun compare(a: AdzanSort, b: AdzanSort): Int = when {
            a.time > b.time -> 1
            a.time < b.time -> -1
            else -> 0
        }
    }

    /**
     * Picks the next entry to count down to. Now and each originalTime are both parsed with
     * "HH:mm" only, so they share one base day and their difference is the time left today.
     */
    private fun sortAscAdzansList(data: List<AdzanModel>?) {
        val list = mutableListOf<AdzanSort>()
        list.clear()
        // At 12:10, entries at 04:30 and 12:05 give negative ranges and are dropped, while 15:20
        // gives 190 minutes, or 11,400,000 ms.
        val startMilis = String().getTimeLongFromDate(String().dateFormatFromTimeLong(System.currentTimeMillis(),
            "HH:mm", 0, true),
            "HH:mm",
            true)
        data?.forEach {
            val endMilis = String().getTimeLongFromDate(it.originalTime,
                "HH:mm",
                true)
            // Prayer times already passed today are skipped
            val range = if (endMilis - startMilis < 0) 0L else endMilis - startMilis

            // A range of zero covers both passed entries and one in the current minute, so neither
            // reaches the list.
            if (range != 0L) list.add(AdzanSort(range, it.title,
                it.originalTime))
        }
        list.sortWith(AscendingTimeComparator)

        if (!list.isEmpty()) {
            // While another day is browsed the header keeps its entry. The date row is still taken
            // from the row whose title equals the header name.
            if (!isNextPrevAdzan)
                setupJadwalHeader(newAddress, list[0], false)
            if (data != null && !data.isEmpty()) {
                setupDate(data.filter {
                    it.title == txt_jadwalSolat_headerName.text.toString()
                }[0])
            }
        } else {
            // An empty stored value is read as an empty array.
            val nextDayJson = JSONArray(Preference.getPref(this@JadwalSolatActivity, NEXT_DAY_ADZAN).ifEmpty { "[]" })
            // With no next day cached yet, the header and table stay as they are.
            if (nextDayJson.length() == 0) return
            // Only the first cached row is considered, so the cache's order decides which entry
            // tomorrow's countdown targets.
            val firstNextDay = Gson().fromJson(nextDayJson.get(0).toString(), AdzanModel::class.java)
            val listNext = mutableListOf<AdzanSort>()
            listNext.clear()
            val startMilisToday = String().getTimeLongFromDate(String().dateFormatFromTimeLong(System.currentTimeMillis(),
                "dd-MM-yyyy HH:mm", 0, true),
                "dd-MM-yyyy HH:mm",
                true)
            // Both sides include the date. At 20:00 with the first cached row at 04:30 on the next
            // day, the range is 8 hours 30 minutes, or 30,600,000 ms.
            val endMilisTomorrow = String().getTimeLongFromDate("${firstNextDay.date} ${firstNextDay.originalTime}",
                "dd-MM-yyyy HH:mm",
                true) - startMilisToday
            val rangeTomorrow = if (endMilisTomorrow < 0) 0L else endMilisTomorrow
            if (rangeTomorrow != 0L) listNext.add(AdzanSort(rangeTomorrow, firstNextDay.title,
                firstNextDay.originalTime))
            listNext.sortWith(AscendingTimeComparator)
            // While another day is browsed, its table and date row stay as they are.
            if (!listNext.isEmpty() && !isNextPrevAdzan) {
                // The header counts down toward tomorrow's date, the table is rebuilt from the
                // cached rows, and the date row shows the first cached row.
                setupJadwalHeader(newAddress, listNext[0], true)
                val listAdzanNextDay = GitsHelper.Func.jsonStringToList(nextDayJson.toString())
                setupJadwalSolat(listAdzanNextDay)
                val nextAdzanModel = Gson().fromJson(JSONObject(nextDayJson.get(0).toString()).toString(),
                    AdzanModel::class.java)
                if (!listAdzanNextDay.isEmpty())
                    setupDate(nextAdzanModel)
            }
        }
    }

    /**
     * time is the number of milliseconds until the entry, not a clock time; originalTime keeps the
     * "HH:mm" text for display.
     */
    data class AdzanSort(
        val time: Long,
        val title: String,
        val originalTime: String
    )

    /**
     * Shows the version name and build code in a dialog that closes only through its own controls.
     * The build code comes from longVersionCode cut to an Int on API 28 and above, and from
     * versionCode below that.
     */
    private fun showAboutDialog() {
        val dialog = Dialog(this@JadwalSolatActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.adzan_source_dialog)
        val window = dialog.window

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        val info = packageManager.getPackageInfo(packageName, 0)
        val versionName = info.versionName
        val buildCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            info.longVersionCode.toInt().toString()
        else info.versionCode.toString()

        dialog.findViewById<TextView>(R.id.txt_adzanSource_version).apply {
            text = "$versionName Build $buildCode\nPowered by Example Labs"
            setOnClickListener(
                AboutLinkClickListener(
                    versionName, buildCode, this@JadwalSolatActivity,
                    dialog
                )
            )
        }

        dialog.findViewById<TextView>(R.id.txt_adzanConfig_header).apply {
            setOnTouchListener(
                AboutDialogRightDrawableListener(dialog.findViewById(R.id.txt_adzanConfig_header),
                    this@JadwalSolatActivity, dialog))
        }
    }

    /**
     * Loads the banner with a default request each time work starts.
     */
    private fun showAds() {
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    /**
     * Created and loaded once, so at most one loaded interstitial is available to
     * showInterstialAds.
     */
    private fun setupInterstialAds() {
        interstitialAd = InterstitialAd(this)
        interstitialAd?.apply {
            adUnitId = getString(R.string.banner_ad_unit_id)
            loadAd(AdRequest.Builder().build())
        }
    }

    /**
     * counter is the stored count plus one. Values 1 and 2 are saved and the location dialog
     * opens. At 3 the count goes back to 0; if the ad is loaded it is shown instead of the dialog,
     * and otherwise the dialog opens. Nothing happens while interstitialAd is null.
     */
    private fun showInterstialAds(counter: Int) {
        interstitialAd?.apply {
            if (counter == 3) {
                if (isLoaded) {
                    show()
                    Preference.savePref(this@JadwalSolatActivity, "GOOGLE_INTERSTIAL_ADS_COUNTER", 0)
                } else {
                    Preference.savePref(this@JadwalSolatActivity,
                        "GOOGLE_INTERSTIAL_ADS_COUNTER", 0)
                    showGetCurrentLocationDialog()
                }
            } else {
                Preference.savePref(this@JadwalSolatActivity,
                    "GOOGLE_INTERSTIAL_ADS_COUNTER", counter)
                showGetCurrentLocationDialog()
            }
        }
    }

    /**
     * Offers a choice between the current location and a manually chosen one. The listeners
     * receive the dialog, which can't be dismissed by back or by an outside touch.
     */
    private fun showGetCurrentLocationDialog() {
        val dialog = Dialog(this@JadwalSolatActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.adzan_location_dialog)
        dialog.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()

        dialog.findViewById<TextView>(R.id.txt_adzanLocation_header).apply {
            setOnTouchListener(
                LocationDialogRightDrawableListener(
                    dialog.findViewById(R.id.txt_adzanLocation_header),
                    this@JadwalSolatActivity, dialog))
        }

        dialog.findViewById<Button>(R.id.btn_adzanLocation_usingCurrentLocation).apply {
            setOnClickListener(
                GetLocationClickListener(
                    dialog,
                    this@JadwalSolatActivity, dialog))
        }

        dialog.findViewById<Button>(R.id.btn_adzanLocation_usingManualLocation).apply {
            setOnClickListener(
                OpenLocationPageClickListener(
                    dialog,
                    this@JadwalSolatActivity, dialog))
        }
    }

    /**
     * Without a network only a toast is shown and the counter stays the same. With one, the stored
     * ad counter is raised by one and passed on.
     */
    private fun showMyLocation() {
        if (isNetworkAvailable(this))
            showInterstialAds(Preference.getPrefInt(this, "GOOGLE_INTERSTIAL_ADS_COUNTER") + 1)
        else
            showToast("Tidak ada koneksi internet. Pastikan koneksi internet Anda dalam keadaan hidup.")
    }

    /**
     * Preference keys: one marks that the first-start prompt was shown, and the other holds
     * tomorrow's rows as a JSON array.
     */
    companion object {
        private const val IS_FIRST_START: String = "IS_FIRST_START"
        private const val NEXT_DAY_ADZAN: String = "NEXT_DAY_ADZAN"
    }
}
