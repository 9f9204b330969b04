package app.myprofile

import app.viewmodel.StateReducer
import io.reactivex.functions.Consumer

/**
 * Applies each state change a my-profile stream emits; [code] only tells the streams apart
 * (1 file deletion, 3 current user).
 */
class MyProfileViewModelAction(private val viewModel: MyProfileViewModel, private val code: Int) :
    Consumer<Any> {
    override fun accept(action: Any) {
        viewModel.applyAction(action as StateReducer<*>)
    }
}
