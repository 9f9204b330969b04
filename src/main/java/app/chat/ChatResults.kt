package app.chat

import app.reducers2.SetErrorReducer
import app.viewmodel.StateReducer
import io.reactivex.functions.Function

/*
 * The functions of the chat screen's block, unblock, report, delete-conversation and
 * delete-message streams. Every stream ends in reducers of ChatViewState; an error becomes the
 * screen's showError (SetErrorReducer kind 1).
 */

/** The reducer built after a successful block passes on unchanged. */
@JvmField
val MAP_TO_BLOCK_USER_RESULT = Function<Any, StateReducer<*>> { it as StateReducer<*> }

@JvmField
val BLOCK_USER_ERROR_RESULT = Function<Throwable, StateReducer<*>> { SetErrorReducer(it, 1) }

/** The reducer built after a successful unblock passes on unchanged. */
@JvmField
val MAP_TO_UNBLOCK_USER_RESULT = Function<Any, StateReducer<*>> { it as StateReducer<*> }

@JvmField
val UNBLOCK_USER_ERROR_RESULT = Function<Throwable, StateReducer<*>> { SetErrorReducer(it, 1) }

/** The reducer built after a successful report passes on unchanged. */
@JvmField
val MAP_TO_REPORT_USER_RESULT = Function<StateReducer<*>, StateReducer<*>> { it }

@JvmField
val REPORT_USER_ERROR_RESULT = Function<Throwable, StateReducer<*>> { SetErrorReducer(it, 1) }

/** The reducer built after the conversation was deleted passes on unchanged. */
@JvmField
val LIST_MAPPER = Function<Any, Any> { it }

/** The delete call's result: true when the message was deleted. */
@JvmField
val DELETE_RESULT_TO_BOOLEAN_MAP = Function<Boolean, Boolean> { it }

/** A finished delete reloads the messages (messageWasUpdated). */
@JvmField
val BOOLEAN_TO_UNIT_MAP = Function<Boolean, StateReducer<*>> { app.reducers.SetFlagTrueAtIndex6Reducer() }

/** A failed delete is shown as the chat's error. */
@JvmField
val MESSAGE_WAS_DELETED_FLAG = Function<Throwable, StateReducer<*>> { SetErrorReducer(it, 1) }
