package com.fenvetix.dorledex.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.fenvetix.dorledex.R
import com.fenvetix.dorledex.databinding.ViewAmountInputBinding
import com.fenvetix.lklbase.utils.ToastUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 金额键盘: digits, 00, dot, + - x ÷ =, backspace and clear (the operator key without a tag).
 * showAmount gets the plain amount as typed or computed, showProcess the running expression,
 * closeClick runs after 确定.
 */
class AmountInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var showAmount: (String) -> Unit = {}
    private var showProcess: (String) -> Unit = {}
    private var closeClick: () -> Unit = {}

    /** left operand, pending operator ("" or one of + - x ÷ =), and the number being typed */
    private var result = ""
    private var operator = ""
    private val input = StringBuilder("0")

    @JvmField
    var onConfirm: (() -> Unit)? = {
        if (operator.isNotEmpty() && operator != "=" && input.isNotEmpty()) calculate()
        showAmount(if (result.isNotEmpty() && input.isEmpty()) result else plain(input.toString()))
        closeClick()
    }

    init {
        val binding: ViewAmountInputBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_amount_input, this, true)
        binding.setVariable(1, this)
    }

    fun setShowAmount(block: (String) -> Unit) { showAmount = block }

    fun setShowProcess(block: (String) -> Unit) { showProcess = block }

    fun setCloseClick(block: () -> Unit) { closeClick = block }

    fun onNumberClick(view: View) {
        val key = view.tag as? String ?: return
        if (operator == "=") clear()
        if (input.toString() == "0") input.setLength(0)
        if (key == ".") {
            if (input.indexOf(".") == -1) input.append(if (input.isEmpty()) "0." else ".")
        } else {
            val dot = input.indexOf(".")
            if (input.length > 15 || (if (dot == -1) input.length > 8 else dot > 8)) return
            input.append(key)
        }
        refresh()
    }

    fun onOperatorClick(view: View) {
        val key = view.tag as? String
        if (key == null) {
            clear()
        } else if (result.isEmpty()) {
            if (key == "=") return
            result = input.toString().ifEmpty { "0" }
            operator = key
            input.setLength(0)
        } else if (input.isEmpty()) {
            if (key != "=") operator = key
        } else if (calculate()) {
            operator = key
        }
        refresh()
    }

    fun onBackspaceClick() {
        if (input.isNotEmpty()) {
            input.deleteCharAt(input.length - 1)
        } else if (operator.isNotEmpty() && operator != "=") {
            input.append(result)
            result = ""
            operator = ""
        }
        if (result.isEmpty() && input.isEmpty()) input.append("0")
        refresh()
    }

    private fun clear() {
        result = ""
        operator = ""
        input.setLength(0)
        input.append("0")
    }

    /** result = result (operator) input; false when the divisor is zero or the result too long */
    private fun calculate(): Boolean {
        val left = BigDecimal(result)
        val right = BigDecimal(input.toString().ifEmpty { "0" })
        val value = when (operator) {
            "+" -> left.add(right)
            "-" -> left.subtract(right)
            "x" -> left.multiply(right)
            "÷" -> {
                if (right.signum() == 0) {
                    ToastUtil.show("除数为零")
                    clear()
                    return false
                }
                left.divide(right, 5, RoundingMode.HALF_UP)
            }
            else -> right
        }
        val text = DecimalFormat("#.#####").format(value)
        if (text.substringBefore('.').trimStart('-').length > 10) {
            ToastUtil.show("超出运算长度")
            return false
        }
        result = text
        input.setLength(0)
        return true
    }

    private fun refresh() {
        val expression = (if (result.isEmpty()) "" else separated(result) + (if (operator == "=") "" else operator)) + separated(input.toString())
        showProcess(if (operator.isEmpty() || operator == "=") "" else expression)
        if (operator.isEmpty()) showAmount(separated(input.toString())) else if (operator == "=") showAmount(separated(result))
    }

    private fun plain(value: String) = separated(value.ifEmpty { "0" })

    /** 千分位: "1234567.8" -> "1,234,567.8" */
    private fun separated(value: String): String {
        if (value.isEmpty()) return value
        val dot = value.indexOf('.').let { if (it == -1) value.length else it }
        val sign = if (value.startsWith("-")) "-" else ""
        val digits = value.substring(sign.length, dot)
        val grouped = digits.reversed().chunked(3).joinToString(",").reversed()
        return sign + grouped + value.substring(dot)
    }
}
