/*
 * Holds nullable latitude and longitude strings that Gson serializes under those exact keys.
 */
package id.co.lorridex.gitsutils.data.model.param

import com.google.gson.annotations.SerializedName

data class AdzanBody(

	@field:SerializedName("latitude")
	val latitude: String?,

	@field:SerializedName("longitude")
	val longitude: String?
)
