/*
 * Data class wrapping a single TableDialogInteractor.Mode, so its equality follows that mode.
 */
package com.fenletor.gomenu_byod.ribs.table_dialog.util

import com.fenletor.gomenu_byod.ribs.table_dialog.TableDialogInteractor

data class TableDialogViewModel(val mode: TableDialogInteractor.Mode)
