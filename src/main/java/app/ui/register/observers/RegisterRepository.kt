/*
 * Adds nothing to BaseRepository and only gives it a separate subclass type.
 */
package app.ui.register.observers

import com.fenvetix.dorledex.repository.BaseRepository

class RegisterRepository : BaseRepository()
