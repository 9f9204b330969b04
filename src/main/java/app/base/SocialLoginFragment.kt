/*
 * Runs Google and Facebook sign-in for a fragment and turns each outcome into a token string or a
 * failure passed to the subclass hooks. onCreate must run first, because it builds the Facebook
 * callback manager, registers this fragment as the Facebook login callback and builds the Google
 * client. startGoogleSignIn and startFacebookLogin then start the flows. Their answers arrive in
 * onActivityResult, which decodes Google results itself and hands every other request code to the
 * Facebook callback manager, which then calls onSuccess or onError.
 */
package app.base

import android.content.Intent
import android.os.Bundle
import app.viewmodel.BaseViewModel
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.ApiExceptionUtil
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import dialog.BaseFragment
import de.selreria.app.R

/**
 * Request code given to startActivityForResult for Google sign-in and matched again in
 * onActivityResult.
 */
private const val GOOGLE_AUTHORIZATION_CODE = 9001

abstract class SocialLoginFragment<VIEW_STATE : Any, VIEW_MODEL : BaseViewModel<VIEW_STATE>> :
    BaseFragment<VIEW_STATE, VIEW_MODEL>(), FacebookCallback<LoginResult> {

    /**
     * Both are set in onCreate, and reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callbackManager: CallbackManager
    lateinit var googleSignInClient: GoogleSignInClient

    abstract fun onLoginFailed(error: Throwable)
    abstract fun onFacebookTokenReceived(token: String)
    abstract fun onGoogleTokenReceived(token: String)

    /**
     * Only the access token string is passed on; the permissions granted in the result are not
     * checked.
     */
    override fun onSuccess(result: LoginResult) {
        onFacebookTokenReceived(result.accessToken.token)
    }

    override fun onError(error: FacebookException) {
        onLoginFailed(error)
    }

    /**
     * A cancelled Facebook login reports neither a token nor a failure.
     */
    override fun onCancel() {
    }

    override fun onViewDestroyed() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == GOOGLE_AUTHORIZATION_CODE) {
            // Rebuilds the sign-in result from the intent extras. A null intent counts as an
            // internal error. A missing account keeps the returned status, or an internal error if
            // there is none. A present account counts as success whatever the status extra says.
            val signInResult = when {
                data == null -> GoogleSignInResult(null, Status.RESULT_INTERNAL_ERROR)
                else -> {
                    val status: Status? = data.getParcelableExtra("googleSignInStatus")
                    val signInAccount = data.getParcelableExtra<GoogleSignInAccount>("googleSignInAccount")

                    when {
                        signInAccount == null -> GoogleSignInResult(null, status ?: Status.RESULT_INTERNAL_ERROR)
                        else -> GoogleSignInResult(signInAccount, Status.RESULT_SUCCESS)
                    }
                }
            }

            // Wrapping the result in a completed Task makes getResult either return the account or
            // throw the ApiException built from the status, so both cases end in the one try
            // block.
            var signInAccountTask: Task<GoogleSignInAccount>? = null
            if (signInResult.status.isSuccess && signInResult.signInAccount != null) {
                signInAccountTask = Tasks.forResult(signInResult.signInAccount)
            } else {
                signInAccountTask = Tasks.forException(ApiExceptionUtil.fromStatus(signInResult.status))
            }

            try {
                val account = signInAccountTask.getResult(ApiException::class.java)
                // An account that carries no ID token is reported as a failure, not as an empty
                // token.
                val token = account?.idToken?:null
                when {
                    token != null -> this.onGoogleTokenReceived(token)
                    else -> onLoginFailed(Throwable("Google Sign In failed: token is empty"))
                }
            } catch (e: ApiException) {
                onLoginFailed(e)
            }
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
        // super runs for every request code, after the Google or Facebook handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        callbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackManager, this)

        // Asks for an ID token issued for the server client id from resources, and also for the
        // email scope.
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_auth_server_client_id))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(requireContext(), googleSignInOptions)
    }

    fun startGoogleSignIn() {
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, GOOGLE_AUTHORIZATION_CODE)
    }

    fun startFacebookLogin() {
        val accessToken = AccessToken.getCurrentAccessToken()
        // A current, unexpired token is reused at once without showing the login screen. Otherwise
        // the login asks for the public_profile, email and user_birthday read permissions and
        // answers through onSuccess or onError.
        val isLoggedIn = accessToken != null && !accessToken.isExpired
        if (isLoggedIn) {
            onFacebookTokenReceived(accessToken!!.token)
        } else {
            LoginManager.getInstance().logInWithReadPermissions(
                    this,
                    arrayListOf("public_profile", "email", "user_birthday")
            )
        }
    }
}
