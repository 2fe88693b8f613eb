/*
 * Abstract base screen for entering a payment amount on an on-screen calculator keypad, and for
 * showing the merchant's bank details and a chosen industry item. Digits build the current operand
 * in tempInputBuffer. An operator press moves that operand into result and into the displayed
 * expression. The next operator or equals press runs calculate, which folds opNum into result with
 * the pending operatorId. The confirm key forces a final equals step, parses the displayed text,
 * and passes a positive, two-decimal amount of at most 9999999 to the subclass through
 * onInputComplete.
 */
package com.fenvetix.dorledex.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvetix.library.util.CardUtil;
import com.fenvetix.library.util.LogUtil;
import com.fenvetix.library.util.ToastUtil;
import com.fenvetix.platform.bean.AccountType;
import com.fenvetix.platform.common.ApplicationEx;
import com.fenvetix.dorledex.R;
import com.fenvetix.dorledex.activity.AppBaseActivity;
import com.fenvetix.dorledex.activity.collection.CalculatorArith;
import com.fenvetix.dorledex.activity.collection.CollectionAddProductActivity;
import com.fenvetix.dorledex.activity.collection.MccProductBean;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public abstract class AmountInputNewActivity extends AppBaseActivity {
    /**
     * Static, so it is shared by every instance of every subclass. When it is set, the next
     * onResume clears the calculator once and then resets the flag.
     */
    public static boolean ifClean;
    private Activity act;

    protected abstract void onInputComplete(BigDecimal payAmount);


    private TextView calculateResult;
    private TextView dorledex_result;

    private TextView yuan;
    private TextView bank_name;
    private TextView bank_code;
    protected TextView tvTips;
    public LinearLayout linearLayout;
    public TextView mccProduct;
    /**
     * Holds the item picked from the "select1" extra. onActivityResult keeps at most one of bean
     * and bean2 non-null.
     */
    public MccProductBean.RetDataBean.DefaultBean bean;
    public MccProductBean.RetDataBean.CustomBean bean2;
    private LinearLayout keyboard_soudan;

    /**
     * The text size of the expression line as first laid out. autoAdaptTextSize grows the text
     * back to this size and never above it.
     */
    private float maxTextSize;
    /**
     * Character count below which autoAdaptTextSize may restore maxTextSize; it is computed once
     * by getMaxTextLength.
     */
    private int maxLengthOfMaxSize;
    /**
     * Pending operator view id. It is 0 when no operator is pending, key_del right after a delete
     * from the idle state, and key_equals after a finished calculation, which makes the next digit
     * start over.
     */
    private int operatorId = 0;


    /**
     * initUI looks up views in the inflated layout, so it must run after setContentView.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dorledex_calculator_new);
        act = this;
        initUI();

    }


    /**
     * Left operand, or running total, as plain digits. An empty string means no operator has been
     * pressed yet for this expression.
     */
    private String result = "";

    /**
     * Right operand copied from tempInputBuffer just before calculate runs.
     */
    private String opNum = "";
    /**
     * Displayed prefix with thousands separators, such as "1,200+". The current operand's text is
     * appended to it on each redraw.
     */
    private StringBuffer expression = new StringBuffer();

    /**
     * The operand being typed, with no separators. It holds "0" after allClean, and a leading lone
     * "0" is dropped when the next key is typed.
     */
    private StringBuffer tempInputBuffer;


    /**
     * Wires the keypad buttons and shows the bank details. It records the starting text size and
     * fit length before the text watcher is attached, so the first resize already has those
     * values.
     */
    protected void initUI() {
        tempInputBuffer = new StringBuffer();
        tvTips = (TextView) findViewById(R.id.tv_tips);

        navigationBar.setTitle(getString(R.string.receivables));
        yuan = (TextView) findViewById(R.id.yuan);
        mccProduct = (TextView) findViewById(R.id.mcc_product);
        linearLayout = (LinearLayout) findViewById(R.id.mcc);
        keyboard_soudan = (LinearLayout) findViewById(R.id.keyboard_soudan);
        findViewById(R.id.show_hide).setOnClickListener(this);
        linearLayout.setOnClickListener(this);


        findViewById(R.id.all_clean).setOnClickListener(this);


        calculateResult = (TextView) findViewById(R.id.dorledex_calculator_rslt);
        calculateResult.setText("0");
        calculateResult.setVisibility(View.INVISIBLE);

        dorledex_result = (TextView) findViewById(R.id.dorledex_result);
        findViewById(R.id.click_show_keybroad).setOnClickListener(this);
        bank_code = (TextView) findViewById(R.id.bank_code);
        bank_name = (TextView) findViewById(R.id.bank_name);


        /**
         * 1、判断账户是公有还是私有
         */
        if (ApplicationEx.AA().getUser_2().getMerchantInfo().getAccountType() == AccountType.PRIVATE) {
            //私有
            bank_name.setText(ApplicationEx.AA().getUser_2().getMerchantInfo().getBankName());
            // Both account types show the same bank name; they differ only in which CardUtil
            // helper formats the account number.
            bank_code.setText(CardUtil.ct(ApplicationEx.AA().getUser_2().getMerchantInfo().getAccountNo()));
        } else {
            //公有
            bank_name.setText(ApplicationEx.AA().getUser_2().getMerchantInfo().getBankName());
            bank_code.setText(CardUtil.cr(ApplicationEx.AA().getUser_2().getMerchantInfo().getAccountNo()));
        }
        dorledex_result.setText("0");


        // Read before any text change can shrink the paint.
        maxTextSize = calculateResult.getPaint().getTextSize();
        // If the view has not been measured yet its width is 0, so the loop stops at seven zeros
        // and this returns 5.
        maxLengthOfMaxSize = getMaxTextLength();
        addTextWatcher();
        // Confirm handler. It completes any pending calculation, then checks the amount and
        // rejects it with a toast before calling onInputComplete.
        findViewById(R.id.key_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount;
                // A pending operator is run as if equals had been pressed. For example, "12+3"
                // becomes "15", and "12+" with no second operand just drops the trailing "+",
                // leaving "12".
                if (R.id.key_equals != operatorId) {
                    handleOperator(R.id.key_equals);
                }
                // Separators are stripped so BigDecimal can parse "1,234.5" as 1234.5.
                amount = calculateResult.getText().toString().replace(",", "");
                if (amount.length() == 0) {
                    amount = "0";
                }

                dorledex_result.setText(amount);
                BigDecimal bd_result;
                try {
                    // Rounds half up to cents, so 1.005 becomes 1.01. Text that still holds an
                    // operator fails to parse and is handled by the catch.
                    bd_result = new BigDecimal(amount).setScale(2, BigDecimal.ROUND_HALF_UP);
                } catch (Exception e) {
                    calculateResult.setText("0");
                    dorledex_result.setText("0");
                    ToastUtil.A(act, "金额错误");
                    return;
                }

                // Zero and negative amounts reset both displays. This also catches "0" from an
                // empty field.
                if (bd_result.compareTo(new BigDecimal(0)) <= 0) {
                    calculateResult.setText("0");
                    dorledex_result.setText("0");
                    ToastUtil.A(act, "金额错误");
                    return;
                }

                // An amount that is too large is rejected without clearing, so the user can still
                // edit it.
                if (bd_result.compareTo(new BigDecimal("9999999")) > 0) {
                    ToastUtil.A(act, "金额过大!");
                    return;
                }
                onInputComplete(bd_result);

            }
        });
    }


    /**
     * Handles the result of the industry picker opened with request code 1. If both extras came
     * back, "select2" is applied second and wins.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (data != null) {
                // Choosing a default item discards any custom item, so mccProduct and the two
                // beans stay consistent.
                if (data.getParcelableExtra("select1") != null) {

                    bean = data.getParcelableExtra("select1");
                    mccProduct.setText(bean.getIndustryName());
                    bean2 = null;
                }
            }
            if (data != null) {
                if (data.getParcelableExtra("select2") != null) {
                    bean2 = data.getParcelableExtra("select2");
                    mccProduct.setText(bean2.getIndustryName());
                    bean = null;
                }
            }
        }
    }

    /**
     * Handles the non-keypad buttons. Digit and operator keys go through calculatorItemOnClick and
     * calculatorOperator instead.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.show_hide:
                keyboard_soudan.setVisibility(View.GONE);
                calculateResult.setVisibility(View.INVISIBLE);
                break;
            case R.id.mcc:
                // Only a default item is passed back to the picker, and request code 1 matches the
                // check in onActivityResult.
                Intent intent = new Intent(this, CollectionAddProductActivity.class);
                if (bean != null) {
                    intent.putExtra("select1", bean);
                }
                startActivityForResult(intent, 1);
                keyboard_soudan.setVisibility(View.GONE);
                break;
            case R.id.click_show_keybroad:
                // Showing the keypad also re-checks whether the expression line should be visible.
                if (keyboard_soudan.getVisibility() == View.GONE) {
                    keyboard_soudan.setVisibility(View.VISIBLE);
                    hideShowcalculateResult();
                }
                break;
            case R.id.all_clean:
                allClean();
                break;

        }
    }

    /**
     * Clears here so that a reset requested elsewhere through ifClean is applied when this screen
     * returns to the foreground.
     */
    protected void onResume() {
        super.onResume();
        if (ifClean) {
            allClean();
            ifClean = false;
        }


    }

    /**
     * Returns every piece of calculator state to its start. tempInputBuffer is left as "0", so the
     * next digit replaces it rather than following a zero.
     */
    private void allClean() {
        expression.delete(0, expression.length());
        calculateResult.setText("0");
        dorledex_result.setText("0");
        operatorId = 0;
        result = "";
        tempInputBuffer.delete(0, tempInputBuffer.length());
        tempInputBuffer.append("0");
        opNum = "";
        calculateResult.setVisibility(View.INVISIBLE);
    }

    /**
     * 计算器点击回调函数
     *
     * @param v
     */
    public void calculatorItemOnClick(View v) {
        // Shows the expression line before handling the key, then hides it again if the new text
        // has no operator.
        int itemId = v.getId();
//        此处设置计算器数字按钮可见，并且可更改
        if (calculateResult.getVisibility() == View.INVISIBLE) {
            calculateResult.setVisibility(View.VISIBLE);
        }
        handleCalculatorItemClick(itemId);
        hideShowcalculateResult();
    }

    /**
     * Shows the expression line only while its text has an operator character. A negative result
     * such as "-5" therefore also keeps it visible.
     */
    private void hideShowcalculateResult() {
        String str;
        str = calculateResult.getText().toString();
        if (!str.contains("+") && !str.contains("-") &&
                !str.contains("x") && !str.contains("÷")) {
            calculateResult.setVisibility(View.INVISIBLE);
        } else {
            calculateResult.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Entry point for operator, equals and delete keys; the key is identified by the clicked
     * view's id.
     */
    public void calculatorOperator(View v) {
//        此处设置计算器数字按钮可见，并且可更改
        if (calculateResult.getVisibility() == View.INVISIBLE) {
            calculateResult.setVisibility(View.VISIBLE);
        }
        handleOperator(v.getId());
        hideShowcalculateResult();
    }

    /**
     * 运算符事件处理
     *
     * @param id
     */
    private boolean handleOperator(int id) {
        // Pressing equals on an empty display while an operator is pending does nothing.
        if (id == R.id.key_equals && calculateResult.getText().length() == 0 && operatorId != 0) {
            return false;
        }
        // The first operator after a clear becomes the pending one. Later operators are recorded
        // only after calculate succeeds, because the pending operator must be applied first.
        if (operatorId == 0 || operatorId == R.id.key_del) {
            operatorId = id;
        }
        if (id == R.id.key_del) {
            // Delete removes one typed character. If nothing is left and no expression exists, the
            // field shows "0" again.
            if (tempInputBuffer.length() > 0) {
                tempInputBuffer.deleteCharAt(tempInputBuffer.length() - 1);

                if (expression.length() == 0 && tempInputBuffer.length() == 0) {
                    tempInputBuffer.append("0");
                    calculateResult.setText("0");
                    resultSet(calculateResult.getText().toString());
                } else {
                    String tmp = expression.toString();
                    tmp += addSeparator(tempInputBuffer.toString());
                    calculateResult.setText(tmp);
                    resultSet(calculateResult.getText().toString());
                }
            } else {
                // With no typed operand, delete removes the trailing operator and turns the left
                // operand back into the editable operand. For example, "1,200+" becomes
                // tempInputBuffer "1200", shown as "1,200".
                result = "";
                operatorId = 0;
                if (expression.length() == 0) {
                    allClean();
                    return false;
                }
                // This removes only the last character, assumed to be an operator. The remaining
                // separators are then stripped before the text is put back.
                expression.delete(expression.length() - 1, expression.length());
                String str = deleteSeparator(expression.toString());
                tempInputBuffer.append(str);
                expression.delete(0, expression.length());
                String tmpstr = addSeparator(tempInputBuffer.toString());
                calculateResult.setText(tmpstr);
                calculateResult.setVisibility(View.INVISIBLE);
                resultSet(calculateResult.getText().toString());

            }

            return false;
        } else {
            // First operator: for example "12" plus "+" gives expression "12+", result "12" and an
            // empty operand. For equals, getOperators returns "", so the expression stays "12".
            if (result.length() == 0) {
                expression = new StringBuffer();
                expression.append(addSeparator(tempInputBuffer.toString()));
                appendOperator(id);
                calculateResult.setText(expression.toString());
                result = tempInputBuffer.toString();
                tempInputBuffer.delete(0, tempInputBuffer.length());
            } else {
                // An operator pressed with no new operand replaces the pending one. For example,
                // "12+" followed by "x" becomes "12x" and no calculation runs.
                opNum = tempInputBuffer.toString();
                if (opNum.length() == 0) {
                    operatorId = id;
                    appendOperator(id);
                    calculateResult.setText(expression);
                    return false;
                }
                // After equals the display is already set by calculate. Appending the equals key
                // adds nothing, because getOperators has no symbol for it.
                if (id == R.id.key_equals) {
                    if (calculate(operatorId)) {
                        operatorId = id;
                        appendOperator(id);
                        return true;
                    }
                } else {
                    if (calculate(operatorId)) {
                        operatorId = id;
                        appendOperator(id);
                        calculateResult.setText(expression);
                        resultSet(calculateResult.getText().toString());
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 运算符加到表达示中
     *
     * @param id
     */
    private void appendOperator(int id) {
        // Swaps a trailing operator instead of stacking a second one. An empty expression gets
        // nothing.
        if (expression.length() == 0) {
            return;
        }
        String last = expression.substring(expression.length() - 1, expression.length());
        String ops = "-+÷x";
        if (ops.contains(last)) {
            expression.delete(expression.length() - 1, expression.length());
            expression.append(getOperators(id));
        } else {
            expression.append(getOperators(id));
        }
    }


    /**
     * 处理数字点点事件处理
     *
     * @param id
     */
    private void handleCalculatorItemClick(int id) {
        // Typing a digit after a finished calculation starts a new expression rather than
        // extending the result.
        if (R.id.key_equals == operatorId) {
            allClean();
        }
        // Drops the placeholder "0", so that "0" then "5" reads "5".
        if (tempInputBuffer.length() == 1 && tempInputBuffer.toString().equals("0")) {
            tempInputBuffer.delete(0, tempInputBuffer.length());
        }
        // Length limits apply to digit keys only. A dot may still be added when the buffer is
        // full.
        if (id != R.id.key_dot) {
            if (tempInputBuffer.length() > 15) {
                return;
            }
            //小数点之前的位数不能超过9位
            if (tempInputBuffer.indexOf(".") != -1) {
                // With a decimal point present, digits are refused once nine or more digits come
                // before it.
                if (tempInputBuffer.indexOf(".") > 8) {
                    return;
                }
            } else {
                // Without a decimal point, at most nine integer digits are accepted through
                // single-digit keys. Once eight digits are present, "00" can still add two.
                if (tempInputBuffer.length() > 8) {
                    return;
                }
            }
        }
        switch (id) {
            case R.id.key_dot:
                // only one dot
                if (tempInputBuffer.indexOf(".") == -1) {
                    // A dot typed first becomes "0.".
                    if (tempInputBuffer.length() == 0) {
                        tempInputBuffer.append("0");
                    }
                    tempInputBuffer.append(".");
                }
                break;
            case R.id.key_00:
                tempInputBuffer.append("00");
                break;
            case R.id.key_0:
                tempInputBuffer.append("0");
                break;
            case R.id.key_1:
                tempInputBuffer.append("1");
                break;
            case R.id.key_2:
                tempInputBuffer.append("2");
                break;
            case R.id.key_3:
                tempInputBuffer.append("3");
                break;
            case R.id.key_4:
                tempInputBuffer.append("4");
                break;
            case R.id.key_5:
                tempInputBuffer.append("5");
                break;
            case R.id.key_6:
                tempInputBuffer.append("6");
                break;
            case R.id.key_7:
                tempInputBuffer.append("7");
                break;
            case R.id.key_8:
                tempInputBuffer.append("8");
                break;
            case R.id.key_9:
                tempInputBuffer.append("9");
                break;
            default:
                break;
        }
        // Redraws the expression plus the grouped operand. The large amount line follows only when
        // no operator is present.
        String tmp = expression.toString();
        tmp += addSeparator(tempInputBuffer.toString());
        calculateResult.setText(tmp);
        resultSet(calculateResult.getText().toString());
    }


    /**
     * Copies the text into the large amount line only when it has no operator, so that line keeps
     * the last plain number while an expression is open.
     */
    private void resultSet(String str) {
        if (!str.contains("+") && !str.contains("-") &&
                !str.contains("x") && !str.contains("÷")) {
            dorledex_result.setText(str);
        }

    }

    /**
     * 千分位分隔符<br>
     *
     * @param value
     * @return
     */
    private String addSeparator(String value) {
        //1、从小数点开始三位添加一个，一直到小数点之前，都从小数点开始计算位移
        int pointLoc = 0;
        // A point at index 0, as in ".5", is treated like no point, so the whole string is
        // grouped.
        if (value.indexOf(".") == -1) {
            pointLoc = 0;
        } else {
            pointLoc = value.indexOf(".");
        }
        StringBuffer tempbuff = new StringBuffer();
        // The fraction, including the point, is kept unchanged and appended after grouping.
        if (pointLoc > 0) {
            tempbuff.append(value.substring(pointLoc, value.length()));
        }

        //循环运算小数点前的数字
        StringBuffer n = new StringBuffer();
        char[] m = null;
        if (pointLoc == 0) {
            m = value.toCharArray();
        } else {
            m = value.substring(0, pointLoc).toCharArray();
        }

        int count = 0;
        // Walks the integer digits from the right and adds a comma after every third one except
        // the leftmost. For example, "1234567.89" becomes "1,234,567.89".
        for (int i = m.length - 1; i >= 0; i--) {
            if (n.length() == 0) {
                n.append(m[i]);
            } else {
                n.insert(0, m[i]);
            }
            if (++count % 3 == 0 && i != 0) {
                n.insert(0, ",");
            }
        }
        n.append(tempbuff);
        return n.toString();
    }

    /**
     * 获取TextView最大宽度为新的文字长度
     *
     * @return
     */
    private int getMaxTextLength() {
        // Starts from seven zeros and grows the string until it is wider than the view. It returns
        // two less than that length, which is one less than the count of zeros that fit.
        float width = calculateResult.getWidth();
        StringBuffer sb = new StringBuffer("000000");
        do {
            sb.append("0");
        } while (calculateResult.getPaint().measureText(sb.toString()) <= width);
        return sb.length() - 2;
    }

    /**
     * 文字变化时自动调整字号
     */
    private void addTextWatcher() {
        // Only afterTextChanged is used, so the text is resized once per completed change.
        calculateResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                autoAdaptTextSize(amount);
            }
        });
    }

    private void autoAdaptTextSize(String amount) {

        float width = calculateResult.getWidth();
        // For short text on a shrunk view the full size comes back. Otherwise the size is only
        // ever reduced from its current value.
        if (amount.length() < maxLengthOfMaxSize && calculateResult.getTextSize() < maxTextSize) {
            calculateResult.getPaint().setTextSize(maxTextSize);
        } else {
            float size = calculateResult.getPaint().getTextSize();
            // A spare TextView is used for measuring, so trial sizes are never applied to the
            // visible view.
            TextView tv = new TextView(this);
            tv.getPaint().setTextSize(calculateResult.getPaint().getTextSize());
            // Steps down by 2 px until the text fits the width, and stops once the measuring size
            // is no longer above 30.
            while (tv.getPaint().measureText(amount) > width && tv.getTextSize() > 30) {
                size -= 2;
                tv.getPaint().setTextSize(size);
            }
            calculateResult.getPaint().setTextSize(size);
        }
    }


    private String deleteSeparator(String newStr) {
        // Removes the thousands separators added by addSeparator.
        return newStr.replace(",", "");
    }


    private String formatResult(String result) {
        // Keeps up to five decimals, drops trailing zeros, and does not group. For example,
        // "15.000000" becomes "15". A null input gives "".
        DecimalFormat format = new DecimalFormat("#.#####");
        if (result == null) {
            return "";
        } else {
            return format.format(new BigDecimal(result));
        }

    }

    private boolean calculate(int operatorId) {
        // Saved so that an over-long result can be undone.
        String lastResult = result;

        // An empty left operand is treated as 0.
        if (result == null || result.length() == 0) {
            result = "0";
        }
        boolean isDiv0 = false;

        // result may still carry separators, and CalculatorArith is given plain digits.
        result = deleteSeparator(result);

        switch (operatorId) {
            case R.id.key_plus:
                result = formatResult(CalculatorArith.add(result, opNum));
                break;
            case R.id.key_div:
                BigDecimal num2Dec = null;
                // When the divisor cannot be parsed, only a toast is shown. result is left as the
                // separator-free left operand, and the code continues as if that were the answer.
                try {
                    num2Dec = new BigDecimal(opNum);
                } catch (Exception e) {
                    LogUtil.print(e.toString());
                }
                if (num2Dec == null) {
                    ToastUtil.A(act, "除数有误");
                } else if (new BigDecimal("0.0").compareTo(num2Dec) == 0) {
                    ToastUtil.A(act, "除数为零");
                    isDiv0 = true;
                    allClean();

                } else {
                    result = formatResult(CalculatorArith.div(result, opNum));
                }
                break;
            case R.id.key_mul:
                result = formatResult(CalculatorArith.mul(result, opNum));
                break;
            case R.id.key_min:
                result = formatResult(CalculatorArith.sub(result, opNum));
                break;
        }
        // The length check covers every character before the point, including a minus sign. More
        // than 10 of them restores the previous total and leaves the display as it was.
        if (result.length() != 0) {
            int pointPos = result.indexOf(".");
            if (pointPos == -1) {
                pointPos = result.length();
            }
            if (pointPos > 10) {
                // 整数部分过长时恢复运算前的结果
                result = lastResult;
                ToastUtil.A(act, "超出运算长度");
                return false;
            }
        }

        // The new total becomes both the expression and the operand source for the next operator.
        // The typed operand is cleared.
        expression = new StringBuffer();
        String str = addSeparator(result);
        expression.append(str);

        calculateResult.setText(addSeparator(result));
        resultSet(calculateResult.getText().toString());
        tempInputBuffer.delete(0, tempInputBuffer.length());
        // The division-by-zero branch has already cleared the fields, so the lines above rewrite
        // the display from an empty result; this second clear puts the "0" state back, and false
        // keeps the caller from recording the operator over it.
        if (isDiv0) {

            allClean();
            return false;
        }
        return true;
    }

    /**
     * Maps operator key ids to the symbols used in the expression. Any other id, including equals
     * and delete, maps to "".
     */
    private String getOperators(int id) {
        String op = "";
        switch (id) {
            case R.id.key_plus:
                op = "+";
                break;
            case R.id.key_min:
                op = "-";
                break;
            case R.id.key_mul:
                op = "x";
                break;
            case R.id.key_div:
                op = "÷";
                break;
        }
        return op;
    }


}
