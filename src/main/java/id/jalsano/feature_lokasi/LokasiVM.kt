/*
 * Loads the province list when work starts and, on request, the regencies of one province. It
 * publishes display-ready name lists to the view through single-shot events. Each success replaces
 * the raw model lists and their parallel name lists wholesale. Each name list carries a prompt
 * string at index 0, so name position i matches model entry i-1. A failure posts a connection
 * message to the global message event instead.
 */
package id.jalsano.feature_lokasi

import id.co.lorridex.gitsbase.BaseViewModel
import id.co.lorridex.gitsutils.SingleLiveEvent
import id.co.lorridex.gitsutils.data.DataSource
import id.co.lorridex.gitsutils.data.model.ProvicesContent
import id.co.lorridex.gitsutils.data.model.RegencysContent
import id.gits.gitsmvvmkotlin.GitsApplication

class LokasiVM(application: GitsApplication) : BaseViewModel(application) {

    /**
     * These lists are cleared and refilled in place, and the same instances are posted to the
     * events, so an observer holds a list that the next load will mutate.
     */
    val provincesFilter = ArrayList<String>()
    val regencysFilter = ArrayList<String>()
    var provincesEvent = SingleLiveEvent<List<String>>()
    var regencysEvent = SingleLiveEvent<List<String>>()

    /**
     * Raw results, kept so a spinner position can be mapped back to its model entry.
     */
    var provinces = ArrayList<ProvicesContent>()
    var regencys = ArrayList<RegencysContent>()

    override fun startWork() {
        getProvincesList()
    }

    private fun getProvincesList() {
        getDataRepository().getProvicesList(object : DataSource.ProvincesListCallback{
            override fun onSuccess(data: List<ProvicesContent>?, code: Int) {
                // A null payload changes nothing and posts no event.
                data?.let {
                    provinces.clear()
                    provinces.addAll(it)

                    provincesFilter.clear()
                    // For example, three provinces give four entries, and spinner position 2 maps
                    // to provinces[1].
                    provincesFilter.add(0, "Pilih Provinsi...")

                    // A null name becomes an empty string so the positions stay aligned with
                    // provinces.
                    it.forEachIndexed { index, provicesContent ->
                        provincesFilter.add(provicesContent.name ?: "")
                    }

                    provincesEvent.value = provincesFilter
                }
            }

            override fun onFinish() {}

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                // The status code and server message are ignored; every failure shows the same
                // text.
                eventGlobalMessage.value = "Pastikan Koneksi Internet Anda Menyala"
            }

            override fun onProgressVisibilty(showProgress: Boolean) {}
        })
    }

    fun getRegencyByProvinceId(provinceId:Int) {
        getDataRepository().getRegencysList(provinceId, object : DataSource.RegencysListCallback{
            override fun onSuccess(data: List<RegencysContent>?, code: Int) {
                data?.let {
                    regencys.clear()
                    regencys.addAll(it)

                    // Unlike the province path, the prompt is inserted at index 0 after the loop,
                    // which gives the same layout: a prompt followed by the names in order.
                    regencysFilter.clear()

                    it.forEachIndexed { index, regencysContent ->
                        regencysFilter.add(regencysContent.kabupaten ?: "")
                    }

                    regencysFilter.add(0, "Pilih Kab/Kota...")

                    regencysEvent.value = regencysFilter
                }
            }

            override fun onFinish() {}

            override fun onFailed(statusCode: Int, errorMessage: String?) {
                eventGlobalMessage.value = "Pastikan Koneksi Internet Anda Menyala"
            }

            override fun onProgressVisibilty(showProgress: Boolean) {}
        })
    }
}
