/*
 * Gives click handlers such as JadwalSolatRefreshClickListener access to the schedule activity.
 */
package id.jalsano.feature_jadwal

interface JadwalSolatActionListener
{
    val activity: JadwalSolatActivity
}
