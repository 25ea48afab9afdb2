/*
 * Runs a donation payment inside a WebView. onCreateView obtains the view model and ties its
 * requesting flag to the progress bar. onViewCreated sets the toolbar title and calls setupViews,
 * which configures the WebView, turns the PaymentModel JSON from the arguments into a payment URL
 * and loads it. The WebViewClient raises the flag when a page starts and lowers it when a page
 * finishes, and it leaves the screen once the payment response or error page loads.
 */
package id.gits.asuh_hafiz.donasi

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.app.Fragment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.google.gson.Gson

import id.co.lorridex.gitsutils.data.model.param.PaymentModel
import id.co.lorridex.gitsutils.data.source.remote.DataRemoteService.Companion.serverUrl
import id.gits.asuh_hafiz.AsuhHafizActivity
import id.gits.asuh_hafiz.R

class DonateFragment: Fragment() {

	private lateinit var viewModel: DonateViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		obtainVm().eventRequesting.observe(this, Observer {
			// Null values are ignored; true shows the progress bar and false hides it.
			it?.let {
				view!!.findViewById<ProgressBar>(R.id.progbar_donate).visibility = if (it) View.VISIBLE else View.GONE
			}
		})
		return inflater.inflate(R.layout.donate_fragment, container, false)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		(requireActivity() as AsuhHafizActivity).changeToolbarTitle(getString(R.string.donasi_titik))
		setupViews()
	}

	fun setupViews() {

		val webView = view!!.findViewById<WebView>(R.id.webview_donate)

		CookieManager.getInstance().setAcceptCookie(true)

		val webSettings: WebSettings = webView.settings

		webSettings.javaScriptEnabled = true

		// Every load goes to the network, so a revisited payment page is never served from cache.
		webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

		webSettings.domStorageEnabled = true
		webSettings.builtInZoomControls = false
		webSettings.displayZoomControls = false
		webSettings.useWideViewPort = true
		webSettings.javaScriptCanOpenWindowsAutomatically = false
		webSettings.setSupportMultipleWindows(false)

		// Third-party cookie control and mixedContentMode exist only from API 21, hence the
		// version checks.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			CookieManager.getInstance().setAcceptThirdPartyCookies(view!!.findViewById<WebView>(R.id.webview_donate), true)
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
		}

		webView.webChromeClient = WebChromeClient()

		webView.webViewClient = object : WebViewClient() {
			override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
				super.onPageStarted(view, url, favicon)
				// Because onCreateView observes this flag, the progress bar appears whenever a
				// page starts loading.
				viewModel.eventRequesting.value = true
			}

			override fun onPageFinished(view: WebView?, url: String?) {
				super.onPageFinished(view, url)
				url?.apply {
					// Leave the screen once the payment flow has ended, successfully or not
					if (this.contains(serverUrl("https://app-backend.example/api/v1/payment/response")) || this.contains("https://auth2.e2pay.co.id/e2pay-controller/error")) {
						requireActivity().onBackPressed()
					}
					// This runs for every finished page, not only the final one, and it still runs
					// after onBackPressed above.
					viewModel.eventRequesting.value = false
				}
			}

			// Load errors are only logged; the flag is left for onPageFinished to reset.
			override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
				Log.d("INI ERRORNYA", "$error")
			}
		}

		// If the argument is missing or unparseable, the model is null and nothing is loaded.
		convertToPaymentModel()?.let {
			// The query is built on the resolved base URL. For example, idHafidz 7, amount 50000
			// and isAnonym true give ?id_hafidz=7&amount=50000&anonim=1, and the id and amount are
			// appended unencoded.
			var param = StringBuffer(serverUrl("https://app-backend.example/api/v1/payment/hafidz")).apply {
				append("?id_hafidz=${it.idHafidz}")
				append("&amount=${it.amount}")
				append("&anonim=${if (it.isAnonym) 1 else 0}")
				if (!viewModel.isLoggedIn()) {
					// Guests send their identity in the query, and it is Uri-encoded, so a name "a
					// b" is sent as a%20b.
					append("&name=${Uri.encode("${it.name}")}")
					append("&email=${Uri.encode("${it.email}")}")
					append("&phone_number=${Uri.encode("${it.phoneNum}")}")
				}
			}
			var headers = mutableMapOf<String, String>()
			// Logged-in users are identified by a bearer token header instead of the name, email
			// and phone fields.
			if (viewModel.isLoggedIn()) {
				headers["Authorization"] = "Bearer ${viewModel.dataRepository.getUserToken()}"
			}
			webView.loadUrl(param.toString(), headers)
		}
	}

	/**
	 * Missing arguments or an empty string make Gson return null. Malformed JSON throws, the stack
	 * trace is printed, and the result is also null.
	 */
	private fun convertToPaymentModel(): PaymentModel? {
		return try {
			val paymentJson = arguments?.getString(PAYMENT_ARGS, "")
			Gson().fromJson(paymentJson, PaymentModel::class.java)
		} catch (e: Exception) {
			e.printStackTrace()
			null
		}
	}

	fun obtainVm(): DonateViewModel {
		viewModel = ViewModelProviders.of(this).get(DonateViewModel::class.java)
		return viewModel
	}

	companion object {

		const val PAYMENT_ARGS = "payment-args"

		/**
		 * Only the raw JSON string is stored; convertToPaymentModel parses it when setupViews
		 * runs.
		 */
		fun newInstance(paymentParam: String): DonateFragment {
			return DonateFragment().apply {
				arguments = Bundle().apply {
					putString(PAYMENT_ARGS, paymentParam)
				}
			}
		}
	}
}
