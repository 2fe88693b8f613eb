/*
 * Pairs an Int id with a BaseActivityModel and an Int-keyed SparseArray of extra values. Every
 * adder delegates to putExtra and returns this for chaining.
 */
package app.ui.viewmodel

import android.util.SparseArray
import com.common.ui.model.BaseActivityModel

/**
 * 封装[BaseActivityModel]及其附加数据
 * - [vm] 关联的标识符
 * - [model] 绑定的ViewModel实例
 */
class ViewModelBinding(var vm: Int, var model: BaseActivityModel) {
  var extras = SparseArray<Any>()

  fun putExtra(id: Int, any: Any): ViewModelBinding {
    // Keeps the first value per id: putExtra(5, a) then putExtra(5, b) leaves a.
    if (extras.get(id) == null) {
      extras.put(id, any)
    }
    return this
  }

  /** Same as [putExtra]; the screens use these names too. */
  fun addBindingParam(id: Int, any: Any): ViewModelBinding = putExtra(id, any)

  fun addExtra(id: Int, any: Any): ViewModelBinding = putExtra(id, any)

  fun add(id: Int, any: Any): ViewModelBinding = putExtra(id, any)

  fun listener(id: Int, any: Any): ViewModelBinding = putExtra(id, any)
}
