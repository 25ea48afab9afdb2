/*
 * Holds payment fields; every default is zero, empty or false, allowing a no-argument instance.
 */
package id.co.lorridex.gitsutils.data.model.param

data class PaymentModel(
    val idHafidz: Int = 0,
    val amount: Long =0,
    val name:String="",
    val email: String="",
    val phoneNum: String="",
    val isAnonym: Boolean=false
)
