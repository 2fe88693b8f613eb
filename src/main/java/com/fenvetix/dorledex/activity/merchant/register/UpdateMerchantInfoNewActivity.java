/*
 * Collects a merchant's settlement account: name, id number, account type and card number, with a
 * matched opening bank. Focus changes on the card field strip spaces while the user edits and
 * reformat the number when focus leaves. They are also forwarded to CardEditFocusChangeListener,
 * whose callback stores the matched bank in selectedBankInfo and registerInfo. The account-type
 * dialog switches between personal and corporate modes, which clear the card number and turn bank
 * matching on or off. The card number can also come back from CreditCardPhotoActivity under
 * request code 111.
 */
package com.fenvetix.dorledex.activity.merchant.register;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.fenvetix.library.util.CardUtil;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.platform.consts.BankBusid;
import com.fenvetix.platform.nativeplugin.CameraPlugin;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.authentication.CreditCardPhotoActivity;
import com.fenvetix.dorledex.activity.keyboard.BasePwdAndNumberKeyboardActivity;
import com.fenvetix.dorledex.component.DialogCreator;
import com.fenvetix.dorledex.datadefine.OpenBankInfo;
import com.fenvetix.dorledex.datadefine.DorledexRegisterInfo;
import com.fenvetix.dorledex.util.CardEditFocusChangeListener;

/**
 * 补充商户信息（新）
 * 
 */
public class UpdateMerchantInfoNewActivity extends
		BasePwdAndNumberKeyboardActivity implements View.OnClickListener,
		CameraPlugin.CameraListener {

	/**
	 * Receives focus when the keypad is hidden, so the card field loses focus and onFocusChange
	 * reformats it.
	 */
	private View rootLayout;// 隐藏键盘时接收焦点
	@Bind(R.id.bank_account)
	EditText bankAccountNo;
	@Bind(R.id.ocr_bank_card)
	ImageView ocr_bank_card;
	@Bind(R.id.id)
	EditText id;
	@Bind(R.id.name)
	EditText name;
	private OpenBankInfo selectedBankInfo;

	@Bind(R.id.img_account_type)
	ImageView img_account_type;
	/**
	 * 账户类型显示
	 */
	@Bind(R.id.bank_type)
	TextView tvOpenBankType;

	@Bind(R.id.tv_result)
	TextView tv_result;

	@Bind(R.id.account_name)
	EditText bankAccountName;
	@Bind(R.id.dorledex_register_comfirm)
	Button dorledex_register_confirm;
	/**
	 * Holds corporateAccountType or personalAccountType. Several checks compare it with the
	 * literal "1", which equals corporateAccountType.
	 */
	private String accountType;

	private final String corporateAccountType = "1";
	private final String personalAccountType = "0";

	private DorledexRegisterInfo registerInfo = new DorledexRegisterInfo();

	// 处理开户行银行匹配控件的焦点事件简单实现
	private CardEditFocusChangeListener cardFocusListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dorledex_update_merchant_info_new);
		initView();
	}

	private void initView() {
		rootLayout = findViewById(R.id.RelativeLayout1);
		ocr_bank_card.setOnClickListener(this);
		tvOpenBankType.setOnClickListener(this);
		bankAccountNo = (EditText) findViewById(R.id.bank_account);
		// onFocusChange checks this tag before it passes focus events on to cardFocusListener.
		bankAccountNo.setTag("INPUT_CREDIT_NUMBER");
		accountType = personalAccountType;// 默认为 " 个人账户"
		// 根据卡号匹配开户行并赋值给selectedBankInfo
		cardFocusListener = new CardEditFocusChangeListener();
		cardFocusListener.setBankBusid(BankBusid.MPOS_ACCT);
		cardFocusListener
				.setOpenBankInfoCallback(new CardEditFocusChangeListener.SimpleOpenBankInfoCallback() {
					@Override
					public void onOpenBankInfo(OpenBankInfo result, String cardNo) {
						// Results are ignored in corporate mode. A null match shows the card
						// number in yelo colour instead of a bank name.
						if (!accountType.equals(corporateAccountType)) {
							selectedBankInfo = result;
							if (selectedBankInfo == null) {
								tv_result.setTextColor(getResources().getColor(
										R.color.yelo));
								tv_result.setText(cardNo);
							} else {
								showBankInfo();
							}
						}
					}
				});
		bankAccountNo.setOnFocusChangeListener(null);
		initKeyboard();
		bindNumberInput(bankAccountNo, 0, 30);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.img_account_type:
		case R.id.bank_type:
			showAccountTypeDialog();
			break;
		case R.id.ocr_bank_card:
			Intent intent = new Intent(this, CreditCardPhotoActivity.class);
			startActivityForResult(intent, 111);
			break;
		// When the keypad is hidden outside corporate mode, a number that is not 14 to 19 digits
		// long after removing spaces gets a warning. For example, "6222 0212 3456 7890" strips to
		// 16 digits and passes, while 12 digits fails.
		case R.id.id_keypad_hide:
			rootLayout.requestFocus();
			if (!"1".equals(accountType)) {
				String strBankId = bankAccountNo.getText().toString().replace(" ", "");

				if (!(strBankId.length() >= 14 && strBankId.length() <= 19)) {
					tv_result.setTextColor(getResources().getColor(
							R.color.yelo));
					tv_result.setText("请输入正确的银行卡号");
				}
			}
			break;
		}
	}

	/**
	 * Requires selectedBankInfo to be non-null, which the callback checks before calling. The work
	 * runs on the UI thread because it touches tv_result, and the bank name and code are stored in
	 * registerInfo whatever tv_result shows.
	 */
	private void showBankInfo() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!"1".equals(accountType)) {
					tv_result.setTextColor(getResources().getColor(R.color.font_gray_three2));
					tv_result.setText(selectedBankInfo.bankname);
				}
				registerInfo.setBankName(selectedBankInfo.bankname);
				registerInfo.setBankNo(selectedBankInfo.bankCode);
			}
		});
	}

	
	@Override
	public void onCancel() {
		
	}


	private void showAccountTypeDialog() {
		String[] accountTypeArray = { "个人账户", "对公账户" };
		DialogCreator
				.createItemsDialog(context, "请选择账户类型", accountTypeArray,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// Picking the type that is already shown does nothing, so the card
								// number is cleared only on a real switch.
								switch (which) {
								case 0:
									// 个人账户
									if (!"个人账户".equals(tvOpenBankType.getText()
											.toString().trim())) {
										switchToPersonalAccount();

									}
									break;
								case 1:
									// 对公账户
									if (!"对公账户".equals(tvOpenBankType.getText()
											.toString().trim())) {
										bankAccountName.setText("");
										bankAccountName.setEnabled(true);
										switchToCorporateAccount();

									}
									break;
								}
							}
						}).show();
	}

	// 切换为对公账户
	private void switchToCorporateAccount() {
		tvOpenBankType.setText("对公账户");

		// Corporate mode turns off bank matching, hides the result line and drops any matched
		// bank.
		cardFocusListener.setBankInfoQueryEnabled(false);// 关闭开户行信息匹配
		accountType = corporateAccountType;
		tv_result.setVisibility(View.GONE);
		tv_result.setText("");
		selectedBankInfo = null;
		bankAccountNo.setText("");
	}

	// 切换为个人账户
	private void switchToPersonalAccount() {
		tvOpenBankType.setText("个人账户");
		accountType = personalAccountType;

		// With matching back on, the next focus change looks the bank up again.
		cardFocusListener.setBankInfoQueryEnabled(true);// 开启信息匹配
		tv_result.setVisibility(View.VISIBLE);

		// 清空卡号
		bankAccountNo.setText("");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// After the scanned number is filled in, a simulated loss of focus formats it and starts
		// the bank lookup through the tag check in onFocusChange.
		if (requestCode == 111) {
			if (resultCode == RESULT_OK) {
				final String cardNo = data.getStringExtra("cardNo");
				if (!TextUtils.isEmpty(cardNo)) {
					bankAccountNo.setText(cardNo);
					onFocusChange(bankAccountNo, false);
				}
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		super.onFocusChange(v, hasFocus);
		if (TextUtils.equals(String.valueOf(v.getTag()), "INPUT_CREDIT_NUMBER")) {
			cardFocusListener.onFocusChange(v, hasFocus);
		}
		LogUtil.print("<v>", hasFocus+"");
		// Gaining focus removes spaces and puts the cursor at the end for editing. Losing focus
		// reformats the number with CardUtil.formatCardNo for display.
		if (hasFocus) {
			String ac_number = bankAccountNo.getText().toString().replace(" ", "");
			bankAccountNo.setText(ac_number);
			bankAccountNo.setSelection(ac_number.length());
			LogUtil.print("<v>", ac_number);
		}else{
			String acc = CardUtil.formatCardNo(bankAccountNo.getText().toString());
			bankAccountNo.setText(acc);
			LogUtil.print("<v>", acc);
		}
	}

	@Override
	public void onSuccess(String result) {
		
	}

}
