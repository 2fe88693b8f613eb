/*
 * Forwards tab-switch events from the BaseDao callback to the login model's tab bar switch
 * listener, passing the index unchanged.
 */
package app.login.observers;

import com.fenvetix.dorledex.ui.login.LoginActivityModel;

import app.data.base.BaseDao;

/**
 * Bridge holding the login model.
 *
 * Topology:
 * app.login.observers.LoginCallbackBridge
 * ├─ Field: loginModel -> LoginActivityModel
 */
public final class LoginCallbackBridge implements BaseDao {
    public final LoginActivityModel loginModel;

    public LoginCallbackBridge(LoginActivityModel loginModel) {
        this.loginModel = loginModel;
    }

    @Override
    public void onTabSwitch(int tabIndex) {
        // The listener is fetched from the model on every call, so a listener set on the model
        // after this bridge was built still gets the event.
        loginModel.getOnTabBarSwitchListener().onTabSwitch(tabIndex);
    }
}
