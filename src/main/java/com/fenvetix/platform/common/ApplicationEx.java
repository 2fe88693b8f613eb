package com.fenvetix.platform.common;

import com.fenvetix.dorledex.bean.UserInfo;
import com.fenvetix.platform.bean.User;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * The old generation's app-wide holder of the signed-in user and merchant. It keeps no copy of its own:
 * the signed-in state is what the new generation saves (UserInfo, the login and merchant rows of the
 * app's database), read here under the old names.
 */
public class ApplicationEx {
    private static final ApplicationEx instance = new ApplicationEx();

    public static ApplicationEx getInstance() {
        return instance;
    }

    /** The user as saved now. Room refuses the main thread, so the rows are read on a worker. */
    public User getCurrentUser() {
        FutureTask<UserInfo> read = new FutureTask<>(UserInfo::new);
        new Thread(read, "ApplicationEx").start();
        try {
            return new User(read.get());
        } catch (InterruptedException | ExecutionException e) {
            throw new IllegalStateException(e);
        }
    }
}
