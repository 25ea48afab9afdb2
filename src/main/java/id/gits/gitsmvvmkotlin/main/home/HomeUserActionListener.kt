/*
 * Actions the home screen triggers to open other screens or lists.
 */
package id.gits.gitsmvvmkotlin.main.home

interface HomeUserActionListener {
    fun openArahKiblatActivity()

    fun seeAllNews()

    fun openJadwalSholatActivity()

    fun seeAllHafiz()

    fun openSeeAllUstadz()
}
