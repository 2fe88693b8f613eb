package com.common.ui.component

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

/**
 * 手机号输入框：输入时按 3-4-4 位以空格分组显示，[getText] 取不带空格的号码
 */
class SplitNumEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context)

    private var formatting = false

    init {
        editText.inputType = InputType.TYPE_CLASS_PHONE
        editText.filters = arrayOf(InputFilter.LengthFilter(13))
        editText.hint = "请输入手机号"
        addView(editText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (formatting) return
                val split = split(s.toString())
                if (split != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, split)
                    formatting = false
                }
            }
        })
    }

    /** 号码（不含空格） */
    fun getText(): String = editText.text.toString().replace(" ", "")

    fun setText(text: String?) {
        editText.setText(split(text ?: ""))
        editText.setSelection(editText.text.length)
    }

    companion object {
        /** "13800000000" -> "138 0000 0000" */
        @JvmStatic
        fun split(raw: String): String {
            val digits = raw.replace(" ", "")
            val out = StringBuilder()
            for (i in digits.indices) {
                if (i == 3 || i == 7) out.append(' ')
                out.append(digits[i])
            }
            return out.toString()
        }
    }
}
