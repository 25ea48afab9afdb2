package id.gits.gitsmvvmkotlin.main.profile

/**
 * Profile screen actions; ProfileFragment implements logout for the confirmation dialog.
 */
interface ProfileUserActionListener {
    fun logout()
}
