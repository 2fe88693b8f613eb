package app.data.base

/**
 * Listener of the login screen's tab bar: called with the index of the tab tapped (0 login, 1 register).
 */
fun interface BaseDao {
    fun onTabSwitch(tabIndex: Int)
}
