/*
 * A factory function object that builds a JadwalSolatVM bound to the GitsApplication instance.
 */
package id.jalsano.feature_jadwal

import id.gits.gitsmvvmkotlin.GitsApplication

object CreateJadwalSolatVM : () -> JadwalSolatVM {

    override fun invoke(): JadwalSolatVM {
        return JadwalSolatVM(GitsApplication.getInstance())
    }
}
