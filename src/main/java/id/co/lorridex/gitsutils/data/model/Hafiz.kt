package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * A sponsored child. The list gives the summary fields; the detail adds the needs and donations.
 * Money values are in rupiah; totalNeeds is a number as text.
 */
data class Hafiz(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("age")
    val age: Int? = null,
    @SerializedName("birth_date")
    val birthDate: String? = null,
    @SerializedName("panti")
    val panti: Panti? = null,
    @SerializedName("donation_progress")
    val donationProgress: Double? = null,
    @SerializedName("donation_target")
    val donationTarget: Double? = null,
    @SerializedName("memorize_progress")
    val memorizeProgress: String? = null,
    @SerializedName("needs")
    val listNeeds: List<HafizNeeds>? = null,
    @SerializedName("total_needs")
    val totalNeeds: String? = null,
    @SerializedName("donations")
    val listDonation: List<Donation>? = null
)
