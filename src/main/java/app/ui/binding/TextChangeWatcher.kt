/*
 * Calls the InverseBindingListener on every text change so data binding reads the new value back;
 * the other two callbacks do nothing.
 */
package app.ui.binding

import androidx.databinding.InverseBindingListener
import app.ui.text.SimpleTextWatcher

/**
 * 文本发生改变时，通知数据，便于数据与控件的双向绑定
 */
class TextChangeWatcher(private val listener: InverseBindingListener) : SimpleTextWatcher() {
  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    listener.onChange()
  }
}
