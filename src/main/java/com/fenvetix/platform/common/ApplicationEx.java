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

    /**
     * The old ad data (banner pages and the event list by slot key) and the given-ad data (grid and
     * list slots by key), as JSON text. Nothing in the tree fetches or stores them: they stay empty,
     * and the screens that read them show their empty state.
     */
    private String adData = "";
    private String givenAdData = "";
    /** Whether a screen has already asked for an ad refresh (one ask per run). */
    private boolean adRefreshed;

    public String getAdData() {
        return adData;
    }

    public String getGivenAdData() {
        return givenAdData;
    }

    public boolean isAdRefreshed() {
        return adRefreshed;
    }

    public void setAdRefreshed(boolean adRefreshed) {
        this.adRefreshed = adRefreshed;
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
