/*
 * Declares one method through which an implementer receives a nullable list of items.
 */
package id.co.lorridex.gitsdriver.utils

interface GitsBindableAdapter<T> {
    fun setRecyclerViewData(data: List<T>?)
}
