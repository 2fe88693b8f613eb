/*
 * Shows the current merchant's profile (merchant number, business name and address, real name, ID
 * card, phone, email, bank name, account number and account name) and offers an action button that
 * opens the merchant-info edit screen. Every value is read through a getter chain that starts at
 * the application-wide current user in ApplicationEx. The views are looked up and filled in
 * onCreate and again in each onResume.
 */
package com.fenvetix.dorledex.activity.quickArrive;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.merchant.register.UpdateMerchantInfoNewActivity;
import com.belrivio.common.ui.component.NavigationBar;

/**
 * 用户信息
 */

public class UserInforActivity extends AppBaseActivity {
    /**
     * These fields are assigned only inside showUserInfo, so they stay null until onCreate reaches
     * that call.
     */
    private TextView tvNum;
    private TextView tvMName;
    private TextView tvAddress;
    private TextView tvName;
    private TextView tvIdCard;
    private TextView tvPhone;
    private TextView tvEmail;
    private TextView tvBankName;
    private TextView tvBankNum;
    private TextView tvIntoName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before showUserInfo runs, or findViewById returns null and the
        // first setText throws.
        setContentView(R.layout.activity_user_infor);
        initNavBar();
        showUserInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On first start this repeats the fill that onCreate just did, because onResume follows
        // onCreate.
        showUserInfo();
    }

    public void initNavBar() {
        navigationBar.setTitle("用户信息");
        navigationBar.setActionBtnText("修改");
        navigationBar.setOnNavBarClickListener(new NavigationBar.OnNavBarClickListener() {
            @Override
            public void onNavBarItemClick(NavigationBar.NavigationBarItem navigationBarItem) {
                // Only the back and action items are handled; any other item is ignored.
                if (navigationBarItem == NavigationBar.NavigationBarItem.back) {
                    UserInforActivity.this.finish();
                } else if (navigationBarItem == NavigationBar.NavigationBarItem.action) {
                    // Fields are filled again in onResume, so edits made there show on return.
                    UserInforActivity.this.startActivity(new Intent(UserInforActivity.this, UpdateMerchantInfoNewActivity.class));
                }
            }
        });
    }

    public void showUserInfo() {
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvMName = (TextView) findViewById(R.id.tv_m_name);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvIdCard = (TextView) findViewById(R.id.tv_id_card);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        tvBankNum = (TextView) findViewById(R.id.tv_bank_num);
        tvIntoName = (TextView) findViewById(R.id.tv_into_name);

        // Each line walks the whole chain again, so a null current user or merchant info throws
        // here, before any field is filled.
        tvNum.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getMerNo());
        tvMName.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getBusinessName());
        // The address needs one more link, getBusinessAddress(), which must also be non-null.
        tvAddress.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getBusinessAddress().getAd());

        // The nested getUser() must be non-null for this line and the next two.
        tvName.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getRealName());
        // This line also needs getIdCardInfo() to be non-null.
        tvIdCard.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getIdCardInfo().getIdCardId());
        tvPhone.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getUser().getMobileNum());
        tvEmail.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getEmail());
        tvBankName.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getBankName());
        tvBankNum.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getAccountNo());
        tvIntoName.setText(ApplicationEx.getInstance().getCurrentUser().getMerchantInfo().getAccountName());
    }


}
