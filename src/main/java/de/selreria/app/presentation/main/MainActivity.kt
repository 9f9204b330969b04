/*
 * Hosts the main screen using the layout named in the annotation, and hands the base activity a
 * ChatViewModel that Koin supplies lazily. Rendering only casts the state, and setup does nothing.
 */
package de.selreria.app.presentation.main

import android.os.Bundle
import annotations.TypeValue
import app.base.ui.BaseActivity
import app.main.ChatViewModel
import app.main.MainViewState
import app.viewmodel.BaseViewModel
import de.selreria.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel

@TypeValue(R.layout.activity_main)
class MainActivity : BaseActivity<MainViewState, ChatViewModel>() {

    private val viewModel: ChatViewModel by viewModel()

    override fun createViewModel(): ChatViewModel {
        return viewModel
    }

    override fun renderState(viewState: MainViewState) {
        viewState as MainViewState
    }

    override fun setUp(savedInstanceState: Bundle?) {

    }
}
