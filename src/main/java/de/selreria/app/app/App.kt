/*
 * Runs app startup after the base class's own bootstrap. It stores the installed version name,
 * then initializes image loading, the Places client with a key from resources, and mobile ads.
 * Last, it installs a global RxJava handler for errors that no subscriber handles.
 */
package de.selreria.app.app

import app.koin.KoinBootstrapApplication
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.android.gms.ads.MobileAds
import com.google.android.libraries.places.api.Places
import de.selreria.app.R
import errors.ErrorHandlers
import io.reactivex.plugins.RxJavaPlugins
import prefs.VersionPrefs

class App : KoinBootstrapApplication() {

	override fun onCreate() {
		super.onCreate()

		//save versions
		val info = packageManager.getPackageInfo(packageName, 0)
		val version: String = info.versionName
		VersionPrefs.init(this, version)

		//init fresco
		Fresco.initialize(this)

		//init google places api
		Places.initialize(applicationContext, getString(R.string.place_api_key))

		//Init google ads
		MobileAds.initialize(this)

		// default error handler
		RxJavaPlugins.setErrorHandler(ErrorHandlers.DEFAULT)
	}

}
