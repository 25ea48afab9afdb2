/*
 * Runs the home screen, turning events from a shared HomeViewModel into navigation, snackbars,
 * list refreshes and a prayer-time header with a live countdown. onCreateView gets the view model,
 * inflates the binding and subscribes to its LiveData. onViewCreated then attaches the pager and
 * four recycler views to adapters that read the same view model, and onActivityCreated calls
 * viewModel.start() to begin loading. Adzan lists from the view model go to viewModel.sortAdzan,
 * and eventSetupHeader supplies the address, chosen AdzanSort and next-day flag that
 * setupHeaderJadwal draws. On first install a three-step guided tour runs, and until it ends the
 * isShowcaseDone flag makes four listener actions do nothing.
 */
package id.gits.gitsmvvmkotlin.main.home

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v4.view.ViewPager
import android.support.v7.widget.ContentFrameLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.google.gson.Gson

import id.ac.unpad.profolio.util.ext.dateFormatFromTimeLong
import id.ac.unpad.profolio.util.ext.dateFormatFromTimeString
import id.ac.unpad.profolio.util.ext.downloadPages
import id.ac.unpad.profolio.util.ext.getTimeLongFromDate
import id.ac.unpad.profolio.util.ext.navigatorImplicit
import id.ac.unpad.profolio.util.ext.setupViewPagerIndicator
import id.ac.unpad.profolio.util.ext.showSnackbarDefault
import id.ac.unpad.profolio.util.ext.showToast
import id.co.lorridex.gitsutils.CountDownUtil
import id.co.lorridex.gitsutils.GitsHelper
import id.co.lorridex.gitsutils.GridSpacesItemDecoration
import id.co.lorridex.gitsutils.data.model.AdzanSort
import id.co.lorridex.gitsutils.data.source.local.model.AdzanModel
import id.gits.gitsmvvmkotlin.R
import id.gits.gitsmvvmkotlin.databinding.HomeFragmentBinding
import id.gits.gitsmvvmkotlin.main.MainActivity
import id.gits.gitsmvvmkotlin.main.maintenance.MaintenanceActivity
import id.gits.gitsmvvmkotlin.util.GuideView
import id.gits.gitsmvvmkotlin.util.GuideViewActionListener

import smartdevelop.ir.eram.showcaseviewlib.config.DismissType
import smartdevelop.ir.eram.showcaseviewlib.config.Gravity

/**
 * Implements HomeUserActionListener so click bindings in the layout can call back into the
 * overrides below, once onCreateView sets this fragment as the binding's listener.
 */
class HomeFragment : Fragment(), HomeUserActionListener {

    /**
     * Set in onCreateView and read by every observer and setup method afterwards.
     */
    private lateinit var mViewDataBinding: HomeFragmentBinding
    /**
     * Must be assigned before any observer is registered, because each observer and every adapter
     * dereferences it.
     */
    internal lateinit var viewModel: HomeViewModel
    /**
     * Holds the tour step being shown so that step's own callbacks can dismiss it; each step
     * replaces the previous one.
     */
    private var guideView: GuideView? = null
    /**
     * Set to true when the tour is finished or skipped, or straight away when this is not a first
     * install; seeAllHafiz, seeAllNews, openJadwalSholatActivity and openArahKiblatActivity do
     * nothing while it is false.
     */
    private var isShowcaseDone = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs first because the observers below touch viewModel, and reading an unset lateinit
        // throws.
        obtainVm()
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mViewDataBinding = HomeFragmentBinding.inflate(inflater, container, false).apply {
            this.listener = this@HomeFragment
        }

        // Opens the hafiz detail screen by class name and passes the value under
        // "intent-hafiz-id"; null values are ignored.
        viewModel.eventMoveToHafizDetail.observe(this, Observer { data ->
            data?.let {
                requireContext().navigatorImplicit("id.gits.asuh_hafiz.AsuhHafizActivity") {
                    putExtra("intent-hafiz-id", data)
                }
            }
        })

        // Safe calls are needed because the adapters are attached later, in setupViews, so an
        // early event finds them null.
        viewModel.notifyPager.observe(this, Observer {
            mViewDataBinding.recyclerNavMenus.adapter?.notifyDataSetChanged()
            mViewDataBinding.recyclerUstadz.adapter?.notifyDataSetChanged()
        })

        // Rebuilds the indicator dots to match the pager's page count, using 1 when no adapter is
        // attached, then redraws the three horizontal lists.
        viewModel.notifyUpdatedContent.observe(this, Observer {
            mViewDataBinding.viewpagerHome.adapter?.notifyDataSetChanged()
            mViewDataBinding.linVpIndicator.setupViewPagerIndicator(
                mViewDataBinding.viewpagerHome.adapter?.count ?: 1
            )
            mViewDataBinding.recyclerHafizh.adapter?.notifyDataSetChanged()
            mViewDataBinding.recyclerNews.adapter?.notifyDataSetChanged()
            mViewDataBinding.recyclerUstadz.adapter?.notifyDataSetChanged()
        })

        viewModel.notifySwiper.observe(this, Observer {
            // Ends the pull-to-refresh spinner that the refresh listener in setupViews turned on.
            mViewDataBinding.swipeHome.isRefreshing = false
        })

        // Null or empty messages are dropped; the snackbar attaches to the activity's content
        // root, so it covers the whole screen rather than only this fragment.
        viewModel.eventMessages.observe(this, Observer { message ->
            if (!message.isNullOrEmpty()) {
                requireActivity().findViewById<ContentFrameLayout>(android.R.id.content)
                    .showSnackbarDefault(message, Snackbar.LENGTH_SHORT)
            }
        })

        // Any non-null value opens the maintenance screen; the value itself is not read.
        viewModel.eventOnUstadzclick.observe(this, Observer {
            it?.apply {
                moveToMaintenance("Klinik Al-Fatihah")
            }
        })

        // Maps a menu position to an action: 0 maintenance, 1 tajwid, 2 prayer schedule, 3 qibla.
        // Any other position does nothing. Positions 2 and 3 go through the guarded methods, so
        // they are ignored during the tour.
        viewModel.itemNavMenuClicked.observe(this, Observer {
            it?.apply {
                when (this) {
                    0 -> { moveToMaintenance("Klinik Al-Fatihah") }

                    1 -> { openTajwid() }

                    2 -> { openJadwalSholatActivity() }

                    3 -> { openArahKiblatActivity() }
                }
            }
        })

        viewModel.adzanListNextEvent.observe(this, Observer { item ->
            item?.let {
                setupAdzanByToday(item)
            }
        })

        // A list longer than seven is treated as covering more than one day. Entries dated
        // tomorrow are stored as JSON under "NEXT_DAY_ADZAN" and only today's entries are sorted.
        // For example, 14 entries for today and tomorrow store tomorrow's 7 and sort today's 7.
        // Seven or fewer entries are sorted as they are.
        viewModel.adzanListEvent.observe(this, Observer { item ->
            item?.let {
                if (it.size > 7) {
                    GitsHelper.Preference.savePref(
                        requireContext(), "NEXT_DAY_ADZAN",
                        Gson().toJson(it.filter { adzan -> adzan.date == viewModel.getNextPrevDay(1) })
                    )
                    val adzanNow = it.filter { filter -> filter.date == viewModel.getTodayDate() }
                    setupAdzanByToday(adzanNow)
                } else {
                    setupAdzanByToday(item)
                }
            }
        })

        viewModel.eventSetupHeader.observe(this, Observer { item ->
            item?.let {
                setupHeaderJadwal(item.address, item.adzanSort, item.isNextDay)
            }
        })

        viewModel.adzanShowProgress.observe(this, Observer {
        })

        // Clears the next/previous flag before reloading, so the local list is read for today.
        viewModel.adzanDefaultTodayEvent.observe(this, Observer {
            viewModel.isNextPrevAdzan = false
            viewModel.getLocalAdzansList(null, viewModel.isNextPrevAdzan)
        })

        // Shows the message, or a fixed fallback text when it is null, then falls back to the
        // locally stored list with the current next/previous flag.
        viewModel.adzanErrorEvent.observe(this, Observer { message ->
            requireContext().showToast(message ?: "Sistem sedang dalam perbaikan")
            viewModel.getLocalAdzansList(null, viewModel.isNextPrevAdzan)
        })


        // The event list must hold the news id as an Int first and the title as a String last;
        // otherwise these casts throw ClassCastException.
        viewModel.eventMoveToNewsDetail.observe(this, Observer { news ->
            news?.let {
                requireActivity().navigatorImplicit("id.gits.feature_news.NewsActivity") {
                    putExtra("origin-act", true)
                    putExtra("news-id", it.first() as Int)
                    putExtra("news-title", it.last() as String)
                }
            }
        })

        // Assigned after the observers are set up so that layout expressions reading vm bind to
        // the ready view model.
        mViewDataBinding.vm = viewModel
        return mViewDataBinding.root
    }

    override fun openSeeAllUstadz() {
        moveToMaintenance("Klinik Al-Fatihah")
    }

    /**
     * Unlike the other navigation actions, this is not blocked by isShowcaseDone.
     */
    fun moveToMaintenance(title: String) {
        MaintenanceActivity.startActivity(requireActivity(), title)
    }

    override fun seeAllHafiz() {
        // The cast requires the host to be MainActivity; under any other activity it throws.
        if(isShowcaseDone) (requireActivity() as MainActivity).moveToAsuhHafiz()
    }

    override fun seeAllNews() {
        if(isShowcaseDone) requireActivity().navigatorImplicit("id.gits.feature_news.NewsActivity") {}
    }

    override fun openJadwalSholatActivity() {
        // REQUEST_ID_MAIN identifies the result of the prayer-schedule screen. The current
        // coordinates and address are passed as extras.
        if(isShowcaseDone) requireActivity().navigatorImplicit("id.jalsano.feature_jadwal.JadwalSolatActivity", MainActivity.REQUEST_ID_MAIN) {
            // Coordinates are sent as strings, so the receiving screen must parse them back.
            putExtra("EXTRA_LONG", viewModel.longitude.toString())
            putExtra("EXTRA_LAT", viewModel.latitude.toString())
            putExtra("EXTRA_ADDRESS", viewModel.address)
        }
    }

    override fun openArahKiblatActivity() {
        // The qibla screen is opened through downloadPages using a package prefix, module name and
        // class path, not through an intent like the others.
        if(isShowcaseDone) requireContext().downloadPages("id.jalsano.","feature_kiblat","feature_kiblat.KiblatActivity")
    }

    /**
     * Not gated by the tour, so menu position 1 works even while it is running.
     */
    fun openTajwid() {
        (requireActivity()).navigatorImplicit("com.muslimlifeapps.tajwid.TajwidCategoryActivity") {}
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so adapters and observers already exist when
        // start begins loading data.
        viewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    // The countdown writes to this view, so it ends with it.
    override fun onDestroyView() {
        // The timer is cancelled before super so it stops ticking before the view it writes to is
        // released.
        viewModel.countDownTimer?.cancel()
        super.onDestroyView()
    }

    private fun setupViews() {
        // Turns the spinner on and asks the view model to reload; notifySwiper turns it off again.
        mViewDataBinding.swipeHome.setOnRefreshListener {
            mViewDataBinding.swipeHome.isRefreshing = true
            viewModel.refreshContent()
        }

        mViewDataBinding.viewpagerHome.adapter = VpHomeAdapter(viewModel)
        mViewDataBinding.viewpagerHome.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Resets every dot to inactive, then marks the selected one active. The loop runs over
            // vpItems, and the null checks cover an indicator with fewer children than items. With
            // 3 items and position 1, dots 0 and 2 become inactive and dot 1 active.
            override fun onPageSelected(position: Int) {
                if (mViewDataBinding.linVpIndicator.childCount > 0) {
                    for (i in 0..viewModel.vpItems.lastIndex) {
                        if (mViewDataBinding.linVpIndicator.getChildAt(i) != null) {
                            val imageView = mViewDataBinding.linVpIndicator.getChildAt(i) as ImageView
                            imageView.setImageDrawable(
                                ContextCompat.getDrawable(
                                    imageView.context,
                                    R.drawable.custom_inactive_vp_indicator
                                )
                            )
                        }
                    }
                    if (mViewDataBinding.linVpIndicator.getChildAt(position) != null) {
                        val imageView = mViewDataBinding.linVpIndicator.getChildAt(position) as ImageView
                        imageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                imageView.context,
                                R.drawable.custom_active_vp_indicator
                            )
                        )
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // A 4-column grid; the spacing decoration is given the same span count so its gaps line up
        // with the columns.
        mViewDataBinding.recyclerNavMenus.adapter = NavMenusAdapter(viewModel)
        mViewDataBinding.recyclerNavMenus.layoutManager =
            GridLayoutManager(requireContext(), 4)
        mViewDataBinding.recyclerNavMenus.addItemDecoration(
            GridSpacesItemDecoration(
                4,
                true
            )
        )

        mViewDataBinding.recyclerHafizh.adapter = HafizListAdapter(viewModel)
        mViewDataBinding.recyclerHafizh.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        mViewDataBinding.recyclerUstadz.adapter = UstadzListAdapter(viewModel)
        mViewDataBinding.recyclerUstadz.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        mViewDataBinding.recyclerNews.adapter = NewsListAdapter(viewModel)
        mViewDataBinding.recyclerNews.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)

        // The first-install flag is cleared as soon as the tour starts, so the tour appears only
        // once even if the user leaves partway through.
        if(viewModel.dataRepository.getIsFirstInstall()){
            setupShowCaseJadwalSholat()
            viewModel.dataRepository.setfirstInstall()
        }else{
            isShowcaseDone = true
        }
    }

    private fun obtainVm() {
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
    }

    /**
     * Step one highlights the prayer card. Next moves to step two; Skip ends the tour and unlocks
     * navigation.
     */
    private fun setupShowCaseJadwalSholat(){
        guideView = GuideView.Builder(requireContext())
            .setTitle(getString(R.string.showcase_jadwal_sholat))
            .setContentText(getString(R.string.showcase_desc_jadwal_sholat))
            .setGravity(Gravity.center)
            .setTargetView(mViewDataBinding.cardJadwalSholat)
            .setDismissType(DismissType.targetView)
            .build(object :GuideViewActionListener{
                override fun onClickNext() {
                    guideView?.dismiss()
                    setupShowCaseKlinikAlfatihah()
                }

                override fun onClickSkip() {
                    guideView?.dismiss()
                    isShowcaseDone =  true
                }
            })
        guideView?.show()
    }

    private fun setupShowCaseKlinikAlfatihah(){
        // Step two targets the view of the first nav menu item, the entry that itemNavMenuClicked
        // maps to position 0.
        guideView = GuideView.Builder(requireContext())
            .setTitle(getString(R.string.showcase_klinik_alfatihah))
            .setContentText(getString(R.string.showcase_desc_klinik_alfatihah))
            .setGravity(Gravity.center)
            .setTargetView(mViewDataBinding.recyclerNavMenus.findViewHolderForAdapterPosition(0)?.itemView)
            .setDismissType(DismissType.targetView)
            .build(object :GuideViewActionListener{
                override fun onClickNext() {
                    guideView?.dismiss()
                    setupShowCaseAsuhHafidz()
                }

                override fun onClickSkip() {
                    guideView?.dismiss()
                    isShowcaseDone =  true
                }
            })
        guideView?.show()
    }

    private fun setupShowCaseAsuhHafidz(){
        // The final step points at a bottom-navigation entry in the host activity and is dismissed
        // by a touch outside it. Both buttons end the tour.
        guideView = GuideView.Builder(requireContext())
            .setTitle(getString(R.string.showcase_asuh_hafidz))
            .setContentText(getString(R.string.showcase_desc__asuh_hafidz))
            .setGravity(Gravity.center)
            .setTargetView(requireActivity().findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(R.id.nav_asuh_hafizh))
            .setDismissType(DismissType.outside)
            .build(object :GuideViewActionListener{
                override fun onClickNext() {
                    guideView?.dismiss()
                    isShowcaseDone =  true
                }

                override fun onClickSkip() {
                  guideView?.dismiss()
                  isShowcaseDone =  true
                }
            })
        guideView?.show()
    }

    fun setupLocation(latitude: Double, longitude: Double, address: String) {
        val getLatitude = GitsHelper.Preference.getPref(requireContext(), "EXTRA_LAT")
        val getLongitude = GitsHelper.Preference.getPref(requireContext(), "EXTRA_LONG")
        val getAddress = GitsHelper.Preference.getPref(requireContext(), "EXTRA_ADDRESS")
        if (getLatitude != "" && getLongitude != "" && getAddress != "" && getLatitude != "0.0" && getLongitude != "0.0" && getAddress != "-") {
            viewModel.latitude = getLatitude.toDouble()
            viewModel.longitude = getLongitude.toDouble()
            viewModel.address = getAddress
            viewModel.getLocalAdzansList(null, viewModel.isNextPrevAdzan)
        } else {
            viewModel.latitude = latitude
            viewModel.longitude = longitude
            viewModel.address = address
            saveLocationToPrefAndUpdateAdzan(latitude, longitude, address)
        }
    }

    /**
     * Writes under the same keys that setupLocation reads, as strings, before triggering a full
     * load.
     */
    private fun saveLocationToPrefAndUpdateAdzan(
        latitude: Double,
        longitude: Double,
        address: String
    ) {
        GitsHelper.Preference.savePref(requireContext(), "EXTRA_LAT", latitude.toString())
        GitsHelper.Preference.savePref(requireContext(), "EXTRA_LONG", longitude.toString())
        GitsHelper.Preference.savePref(requireContext(), "EXTRA_ADDRESS", address)
        viewModel.loadAdzanList()
    }

    /**
     * Null data is ignored, so no sort or header update happens.
     */
    internal fun setupAdzanByToday(data: List<AdzanModel>?) {
        if (data != null) {
            viewModel.sortAdzan(data)
        }
    }

    private fun setupHeaderJadwal(address: String, item: AdzanSort, isNextDay: Boolean) {
        // Chooses the header picture from the prayer title. "Shubuh" and "Subuh" share one image,
        // and any unmatched title gets the isya image.
        when (item.title) {
            "Shubuh" -> {
                view!!.findViewById<ImageView>(R.id.iv_header_adzan).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_subuh
                    )
                )
            }
            "Maghrib" -> {
                view!!.findViewById<ImageView>(R.id.iv_header_adzan).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_maghrib
                    )
                )
            }
            "Terbit" -> {
                view!!.findViewById<ImageView>(R.id.iv_header_adzan).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_terbit
                    )
                )
            }
            "Ashar" -> {
                view!!.findViewById<ImageView>(R.id.iv_header_adzan).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_ashar
                    )
                )
            }
            "Dhuha" -> {
                view!!.findViewById<ImageView>(R.id.iv_header_adzan).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_dhuha
                    )
                )
            }
            "Subuh" -> {
                view!!.findViewById<ImageView>(R.id.iv_header_adzan).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_subuh
                    )
                )
            }
            "Dzuhur" -> {
                view!!.findViewById<ImageView>(R.id.iv_header_adzan).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_dzuhur
                    )
                )
            }
            else -> {
                view!!.findViewById<ImageView>(R.id.iv_header_adzan).setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.img_isya
                    )
                )
            }
        }

        // parseTimeString carries seconds and is parsed with pattern to get the target instant;
        // parseTimeStringShowCase is only displayed.
        val do24 = DateFormat.is24HourFormat(requireContext())
        var parseTimeString = ""
        var parseTimeStringShowCase = ""
        var pattern = ""

        if (do24) {
            // For example, "04:30" becomes "04:30:00" for parsing, and with a GMT offset of "7" it
            // is shown as "04:30 WIB".
            parseTimeString = "${item.originalTime}:00"
            // time zone suffix by GMT offset of the device locale
            parseTimeStringShowCase = when (GitsHelper.SystemLocale.getLocaleGMT()) {
                "7" -> "${item.originalTime} WIB"
                "8" -> "${item.originalTime} WITA"
                else -> "${item.originalTime} WIT"
            }
            pattern = "HH:mm:ss"
        } else {
            // In 12-hour mode the 24-hour original is reformatted. For example, "16:05" becomes
            // "04:05:00" plus the AM/PM marker for parsing, and "04:05" plus the marker for
            // display.
            parseTimeString = "".dateFormatFromTimeString(
                item.originalTime,
                "HH:mm",
                "hh:mm:ss aa",
                false
            )
            parseTimeStringShowCase = "".dateFormatFromTimeString(
                item.originalTime,
                "HH:mm",
                "hh:mm aa",
                false
            )
            pattern = "hh:mm:ss aa"
        }
        view!!.findViewById<TextView>(R.id.txt_jadwalSolat_headerTime).text =
            parseTimeStringShowCase
        view!!.findViewById<TextView>(R.id.txt_jadwalSolat_headerAddress).let {
            it.text = address
            it.setOnClickListener {
                showMyLocation()
            }
        }
        view!!.findViewById<TextView>(R.id.txt_jadwalSolat_headerName).text = item.title
        // The target instant is built on tomorrow's date when isNextDay is set and on today's date
        // otherwise, always in dd-MM-yyyy form.
        var selectedTimeMillisec: Long
        if (isNextDay) {
            selectedTimeMillisec =
                "".getTimeLongFromDate("${viewModel.getNextPrevDay(1)} ${parseTimeString}", "dd-MM-yyyy ${pattern}", false)

        } else {
            val currentDate = "".dateFormatFromTimeLong(System.currentTimeMillis(), "dd-MM-yyyy", 0, false)
            selectedTimeMillisec =
                "".getTimeLongFromDate("${currentDate} ${parseTimeString}", "dd-MM-yyyy $pattern", false)

        }
        //get current time
        val currentTimeMillis = System.currentTimeMillis()
        // The current time is formatted and reparsed with the same pattern, so both sides drop
        // milliseconds and go through the same parser. For example, a target of 12:00:00 at
        // 11:30:15 gives a duration of 1,785,000 ms.
        val currentDateString =
            "".dateFormatFromTimeLong(currentTimeMillis, "dd-MM-yyyy $pattern", 0, false)
        val currentTime = "".getTimeLongFromDate(currentDateString, "dd-MM-yyyy $pattern", false)
        val duration = selectedTimeMillisec - currentTime

        val countDown = CountDownUtil()
        // The previous timer is cancelled before it is replaced, so only one countdown writes to
        // the header view at a time.
        viewModel.countDownTimer?.cancel()
        viewModel.countDownTimer = countDown.reverseTimer(
            duration,
            view?.findViewById(R.id.txt_jadwalSolat_headerCountdown) as TextView,
            item.title
        )
        viewModel.countDownTimer?.start()

        // The header progress bar is hidden only once the image, texts and countdown are all in
        // place.
        mViewDataBinding.pbHeaderAdzan.visibility = View.GONE

    }

    private fun showMyLocation() {
        // When there is no network, a toast with a fixed message is shown.
        if (GitsHelper.Func.isNetworkAvailable(requireContext())) {
            GitsHelper.Preference.getPrefInt(requireContext(), "GOOGLE_INTERSTIAL_ADS_COUNTER")
        } else {
            requireActivity().showToast("Tidak ada koneksi internet. Pastikan koneksi internet Anda dalam keadaan hidup.")
        }
    }
}
