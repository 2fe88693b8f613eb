/*
 * Repository for the forgot-password flow; adds nothing to BaseRepository.
 */
package app.login.forgotpassword

import com.fenvetix.dorledex.repository.BaseRepository

class ForgotPasswordRepository : BaseRepository()
