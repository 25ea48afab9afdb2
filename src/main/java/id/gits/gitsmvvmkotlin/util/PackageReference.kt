/*
 * Keeps activity class names and feature module names as compile-time string constants, so code
 * can refer to screens by name.
 */
package id.gits.gitsmvvmkotlin.util

object PackageReference {
    const val BASE_PACKAGE = "id.jalsano."
    const val MAIN_PACKAGE = "id.gits.gitsmvvmkotlin.main.MainActivity"
    const val AUTH_PACKAGE = "id.gits.auth.AuthActivity"
    const val NEWS_PACKAGE = "id.gits.feature_news.NewsActivity"
    /**
     * Like the next few names, this one starts at a feature module and has no package root, unlike
     * MAIN_PACKAGE.
     */
    const val PENGATURAN_PACKAGE = "feature_pengaturan.PengaturanActivity"
    const val JADWAL_PACKAGE = "feature_jadwal.JadwalSolatActivity"
    /**
     * Each _MODULE value equals the first segment of its paired _PACKAGE name.
     */
    const val JADWAL_MODULE = "feature_jadwal"
    const val LOKASI_PACKAGE = "feature_lokasi.LokasiActivity"
    const val LOKASI_MODULE = "feature_lokasi"
    const val KIBLAT_PACKAGE = "feature_kiblat.KiblatActivity"
    const val KIBLAT_MODULE = "feature_kiblat"
    const val KONFIG_AUDIO_PACKAGE = "feature_konfig_audio.KonfigAudioActivity"
    const val TAJWID_PACKAGE = "com.muslimlifeapps.tajwid.TajwidCategoryActivity"
    const val ASUH_HAFIZ_PACKAGE = "id.gits.asuh_hafiz.AsuhHafizActivity"
}
