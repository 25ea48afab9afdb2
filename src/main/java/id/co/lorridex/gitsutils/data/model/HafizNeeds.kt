/*
 * Gson model of one costed entry tied to a hafidz by hafidzId, with each property read from the
 * snake_case JSON key in its annotation.
 */
package id.co.lorridex.gitsutils.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable because a JSON null overrides its default.
 */
data class HafizNeeds(
    @SerializedName("cost")
    val cost: Double? = 0.0,
    @SerializedName("created_at")
    val createdAt: String? = "",
    @SerializedName("hafidz_id")
    val hafidzId: Int? = 0,
    @SerializedName("id")
    val id: Int? = 0,
    @SerializedName("interval")
    val `interval`: String? = "",
    @SerializedName("name")
    val name: String? = "",
    @SerializedName("notes")
    val notes: String? = "",
    @SerializedName("updated_at")
    val updatedAt: Any? = Any()
)
