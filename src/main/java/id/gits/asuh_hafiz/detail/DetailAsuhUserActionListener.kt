/*
 * Lists the detail screen's user actions, which the fragment implements.
 */
package id.gits.asuh_hafiz.detail

interface DetailAsuhUserActionListener {

    fun donate()

    fun login()

    fun showInputAmount()

    fun erase()

    fun inputNum(num: String)

}
