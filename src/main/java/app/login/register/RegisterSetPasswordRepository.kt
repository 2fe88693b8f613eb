package app.login.register

import com.fenvetix.dorledex.repository.BaseRepository

/**
 * 注册设置密码
 */

class RegisterSetPasswordRepository : BaseRepository()
