/*
 * Gives beforeTextChanged and afterTextChanged empty bodies, so subclasses only implement
 * onTextChanged.
 */
package app.ui.text

import android.text.Editable
import android.text.TextWatcher

/**
 * 仅用于重写[TextWatcher]的部分方法
 */
abstract class SimpleTextWatcher : TextWatcher {
  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
  override fun afterTextChanged(s: Editable?) {}
}
