/*
 * Holds no state; SelectFileDialog binds it to the layout as vm.
 */
package com.fenvetix.dorledex.ui.web.dialog

import androidx.lifecycle.ViewModel

class SelectFileDialogModel: ViewModel() {
}
