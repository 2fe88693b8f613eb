/*
 * Screen contract: show or hide loading, then show data or an error.
 */
package com.fenvetix.dorledex.activity;

public interface BaseView<T>  {

    void showLoading();

    void hideLoading();

    void showData(T t);

    void showError(String errorMsg);

}
