/*
 * Base activity that wraps each subclass layout inside a shared frame holding a navigation bar, a
 * status-bar spacer and a divider line, then styles it white with dark gray text and dark
 * status-bar icons. Subclass views are inflated into baseContainer and bound with ButterKnife.
 * Clicks are debounced in onClick before reaching onViewClicked, which subclasses override. Which
 * status-bar icon method works is probed once and cached in the static
 * StatusBarUtil.statusBarFlags for later activities. It also supplies the shared registry the
 * parent class uses and handles the storage permission result with code 999.
 */
package com.belrivio.common.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.belrivio.common.ui.R;
import com.belrivio.common.ui.component.NavigationBar;
import com.belrivio.common.ui.util.StatusBarUtil;

import app.ui.dialog.listener.AppSettingsClickListener;
import app.ui.dialog.listener.DismissOnlyClickListener;
import app.activity.stack.ActivityStack;
import app.activity.stack.SharedActivityStack;
import app.device.info.DensityUtil2;
import app.device.info.DeviceProperties;

public abstract class BaseActionBarActivity extends LKLActionBarActivity implements NavigationBar.OnNavBarClickListener, View.OnClickListener {

    /**
     * Together with lastClickViewId this holds the last click seen by onClick, shared by every
     * view that uses this activity as its listener.
     */
    public long lastClickTime = 0;
    public static final int DEFAULT_FLAG = 0;
    public NavigationBar navigationBar;
    public FrameLayout baseContainer;
    public View statusBarView, dividerLine;//状态栏占位图 分割线
    public Context baseActivity;
    public long lastClickViewId = 0;
    /**
     * Must be set before setContentView(int) to control whether the spacer is sized and the window
     * drawn under the status bar.
     */
    public boolean statusBarEnabled = true;

    /**
     * 显示分割线
     */
    public void showStatusBarView() {
        // Shows dividerLine, not statusBarView; the field is only assigned in setContentView(int),
        // so this must not be called before it.
        dividerLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        boolean isDoubleClick = false;
        //同一控件800毫秒内的再次点击视为重复点击，不予处理
        if (System.currentTimeMillis() - lastClickTime < 800 && lastClickViewId == v.getId()) {
            isDoubleClick = true;
            lastClickTime = System.currentTimeMillis();
        } else {
            isDoubleClick = false;
            lastClickTime = System.currentTimeMillis();
            lastClickViewId = v.getId();
        }
        if (!isDoubleClick) {
            onViewClicked(v);
        }
    }

    /**
     * 子类需要重写这个方法  而不是重新 onClick
     *
     * @param view
     */
    public void onViewClicked(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the window first appears, even if an EditText takes
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getWindow().setBackgroundDrawableResource(R.color.white);
        baseActivity = this;

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setContentView(int layoutResID) {
        // The requested layout is not set directly: the shared base layout becomes the content
        // view, and layoutResID is inflated into its container further down.
        super.setContentView(R.layout.old_plat_activity_base);
        if (statusBarEnabled) {
            statusBarView = findViewById(R.id.viewf);
            if (statusBarView != null) {
                // Below API 21 a translucent status bar lets content reach the top; from 21 the
                // decor is laid out fullscreen with a transparent status bar. Either way, the
                // spacer is made as tall as the status bar so the navigation bar sits below it.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    statusBarView.setLayoutParams(
                            new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil2.getStatusBarHeight(this)));
                } else {
                    statusBarView.setLayoutParams(
                            new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, DensityUtil2.getStatusBarHeight(this)));
                    Window window = getWindow();
                    View decorView = window.getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                    decorView.setSystemUiVisibility(option);
                    window.setStatusBarColor(Color.TRANSPARENT);
                }
            }
        }
        navigationBar = findViewById(R.id.navigation_bar);
        ColorStateList colorStateList = getResources().getColorStateList(R.color.action_text_color_selector);
        navigationBar.setActionBtnTextColor(colorStateList);
        navigationBar.setOnNavBarClickListener(this);
        navigationBar.getBackButton().setCompoundDrawablePadding((int) getResources().getDimension(R.dimen.dimen_10));
        if (getIntent() != null) {
            // Same acTitle extra the parent class uses for the activity title, so both show one
            // value.
            String title = getIntent().getStringExtra("acTitle");
            if (title != null) {
                navigationBar.setTitle(title);
            }
        }
        dividerLine = findViewById(R.id.v_line);
        baseContainer = findViewById(R.id.base_container);
        // Inflating with a root attaches the subclass layout directly to baseContainer.
        ViewGroup.inflate(this, layoutResID, baseContainer);
        // Runs after inflation so ButterKnife can find the subclass views inside baseContainer.
        ButterKnife.bind(this);
        navigationBar.setBackText("返回");
        int white = getResources().getColor(R.color.white);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(white);
        }
        navigationBar.setNavBackground(R.color.white);
        navigationBar.setTitleTextColor(getResources().getColor(R.color.gray_333333));
        navigationBar.setBackBtnTextColor(getResources().getColor(R.color.gray_333333));
        ColorStateList colorStateList2 = getResources().getColorStateList(R.color.gray_333333);
        // Replaces the selector set earlier, so the action button ends with a single gray color.
        navigationBar.setActionBtnTextColor(colorStateList2);
        navigationBar.setBackButtonBackground(R.drawable.arrow_nav_return_black_nor);
        showStatusBarView();
        String romVersion = DeviceProperties.romVersion;
        String model = Build.MODEL;
        // The whole status-bar icon block is skipped for models whose name contains this string.
        boolean isZteC2016 = model != null && model.toLowerCase().contains("zte c2016");
        if (!isZteC2016) {
            // Flag 0 means no method has succeeded yet in this process, so they are probed in
            // order; a success is stored, and later activities go straight to the switch.
            if (StatusBarUtil.statusBarFlags == DEFAULT_FLAG) {
                // MIUI V5-V9 先尝试MIUI方式，其次Flyme方式，最后使用系统原生方式
                boolean isCenterStatusBar = "v9".equals(romVersion) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                        || "v5".equals(romVersion) || "v6".equals(romVersion) || "v7".equals(romVersion)
                        || "v8".equals(romVersion);
                // && binds tighter than ||, so this branch is tried for v5 to v8 at any API level
                // and for v9 only below API 23. If no branch succeeds, for example below API 23
                // when both vendor methods fail, the flag stays 0 and the next activity probes
                // again.
                if (isCenterStatusBar && StatusBarUtil.setMiuiStatusBarDarkMode(getWindow(), true)) {
                    StatusBarUtil.statusBarFlags = 1;
                } else if (StatusBarUtil.setMeizuStatusBarDarkIcon(getWindow(), true)) {
                    StatusBarUtil.statusBarFlags = 2;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    StatusBarUtil.setLightStatusBar(getWindow(), true);
                    StatusBarUtil.statusBarFlags = 3;
                }

            } else // 直接强制切换
            {
                // Reapplies the cached method to this window; any other value does nothing.
                switch (StatusBarUtil.statusBarFlags) {
                    case 1:
                        StatusBarUtil.setMiuiStatusBarDarkMode(getWindow(), true);
                        break;
                    case 2:
                        StatusBarUtil.setMeizuStatusBarDarkIcon(getWindow(), true);
                        break;
                    case 3:
                        StatusBarUtil.setLightStatusBar(getWindow(), true);
                        break;
                    default:
                        break;
                }

            }
        }
    }

    @Override
    public void setContentView(View view) {
        // These overloads skip the base layout, so navigationBar, baseContainer and dividerLine
        // are not assigned by them and stay null.
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        ButterKnife.bind(this);
    }

    /**
     * 点击返回按钮时关闭页面
     *
     * @param item
     */
    @Override
    public void onNavBarItemClick(NavigationBar.NavigationBarItem item) {
        // Only the back item is handled; other items are ignored here.
        if (item == NavigationBar.NavigationBarItem.back) {
            finish();
        }
    }

    @Override
    public ActivityStack getActivityRegistry() {
        SharedActivityStack registry;
        // The class lock keeps two threads from each creating an instance, so once it exists every
        // call returns the same one.
        synchronized (SharedActivityStack.class) {
            if (SharedActivityStack.instance == null) {
                SharedActivityStack.instance = new SharedActivityStack();
            }
            registry = SharedActivityStack.instance;
        }
        return registry;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 如果请求被取消了，那么结果数组就是空的
        if (requestCode == 999 && (grantResults.length <= 0 || grantResults[0] != 0 || grantResults[1] != 0)) {
            // 存储权限被拒绝，提示用户打开设置页面手动授权
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("'示例应用'需要使用存储权限");
            builder.setPositiveButton("去设置", new AppSettingsClickListener(this,this));
            builder.setNegativeButton("取消", new DismissOnlyClickListener(this));
            // Not cancelable, so back or an outside tap cannot close it.
            builder.setCancelable(false);
            builder.show();
        }
    }
}
