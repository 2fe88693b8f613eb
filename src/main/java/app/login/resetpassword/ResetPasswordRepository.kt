package app.login.resetpassword

import com.fenvetix.dorledex.repository.BaseRepository

/**
 * 重置密码
 */

class ResetPasswordRepository : BaseRepository()
