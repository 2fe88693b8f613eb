/*
 * A view model with no state, which gives the selection dialog's layout an object to bind.
 */
package com.fenvetix.dorledex.ui.amount.selectScanPay

import androidx.lifecycle.ViewModel

class SelectScanPayDialogModel : ViewModel()
