/*
 * Base activity type that adds a mutable, publicly accessible list of Dialog objects for
 * subclasses.
 */
package ui.dialog

import android.app.Dialog
import app.base.ui.BaseActivity
import app.viewmodel.BaseViewModel

abstract class BaseDialogScreen<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    BaseActivity<VIEW_STATE, VIEW_MODEL>() {

    val dialogs = ArrayList<Dialog>()
}
