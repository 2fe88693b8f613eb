/*
 * Plain mutable holder for layout-related integers and an Int-keyed value map; each custom setter
 * only stores the value.
 */
package app.ui.binding.state

import java.util.HashMap

class BindingState {
  var layoutRes: Int = 0
    set(value) {
      field = value
    }

  var sizeHint: Int = 0
    set(value) {
      field = value
    }

  var flags: Int = 0
    set(value) {
      field = value
    }

  var values: HashMap<Int, Any> = HashMap()
}
