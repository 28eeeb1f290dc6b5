/*
 * Runs the app's startup checks as a RIB interactor and reports pass or fail to its listener after
 * each run. A run builds the JSON and HTTP helpers from the stored web server URL and applies the
 * scheduled-restart preference. It then checks permissions and the active network, downloads the
 * config files and installs a newer APK if one is offered. On success it hands the helpers to the
 * shared Components; on failure it shows an Error code and schedules another run 15 seconds later.
 * The retry button, a permission grant and that timer all restart the same sequence, each
 * cancelling the run in flight first.
 */
package com.fenletor.gomenu_byod.ribs.initialize

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.os.Environment
import android.os.SystemClock
import android.webkit.MimeTypeMap
import com.kevincheng.appextensions.App
import com.kevincheng.appextensions.Preferences
import com.kevincheng.deviceextensions.Device
import com.kevincheng.extensions.writeToDisk
import com.kevincheng.logger.okhttp3.HttpLoggingInterceptor
import com.orhanobut.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.uber.rib.core.Bundle
import com.uber.rib.core.Interactor
import com.fenletor.gomenu_byod.BuildConfig
import com.fenletor.gomenu_byod.R
import com.fenletor.gomenu_byod.convertAutoDetectIP
import com.fenletor.gomenu_byod.convertToFullUrlPath
import com.fenletor.gomenu_byod.core.Components
import com.fenletor.gomenu_byod.core.ObjectMapper
import com.fenletor.gomenu_byod.core.WebAPI
import com.fenletor.gomenu_byod.model.AppVersionConfig
import com.fenletor.gomenu_byod.model.GoMenuConfig
import com.fenletor.gomenu_byod.model.adapter.StringToIntAdapter
import com.fenletor.gomenu_byod.ribs.initialize.util.InitializeViewModel
import com.fenletor.gomenu_byod.ribs.network_monitor.Network
import com.fenletor.gomenu_byod.service.GRANT_PERMISSIONS_SERVICE
import com.fenletor.gomenu_byod.service.GrantPermissionsService
import com.fenletor.gomenu_byod.service.PREFERENCES_SERVICE
import com.fenletor.gomenu_byod.service.PreferencesService
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.net.SocketException
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.rx2.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.threeten.bp.LocalTime
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Delegating CoroutineScope to MainScope makes launch start on the main thread, so the single
 * cancel() in willResignActive stops the current run, its progress reader and any pending retry
 * together.
 */
class InitializeInteractor : Interactor<InitializeInteractor.InitializePresenter, InitializeRouter>(), CoroutineScope by MainScope(), GrantPermissionsService.Listener {

  companion object {
    const val TAG = "Initialize"
  }

  interface InitializePresenter {

    fun updateView(viewModel: InitializeViewModel)
    fun retry(): Observable<Any>
    fun productIconClicked(): Observable<Any>
  }

  interface Listener {
    fun onInitializationResult(result: Boolean)
  }

  /**
   * Each subtype carries the code shown to the user, and nested groups prefix their parent's code:
   * Update.CorruptedFile becomes "E1004-C" and Network.NoActiveNetwork "E1001-A". The
   * parameterless cases are objects, so the equality check in initializationFailed matches the
   * single PermissionsDenied instance.
   */
  @Suppress("EnumEntryName")
  sealed class Error(val code: String, val exception: Exception?) {

    object PermissionsDenied : Error("E1000", null)

    sealed class Network(code: String, exception: Exception?) : Error("E1001-$code", exception) {
      object NoActiveNetwork : Network("A", null)
      class ConnectionIssues(exception: Exception) : Network("B", exception)
    }

    object VersionOutOfDate : Error("E1003", null)

    sealed class Update(code: String, exception: Exception?) : Error("E1004-$code", exception) {
      class DownloadFailed(exception: Exception) : Update("A", exception)
      object FileWriteFailed : Update("B", null)
      object CorruptedFile : Update("C", null)
      object InvalidFileType : Update("D", null)
    }

    sealed class MissingRequiredFile(code: String, exception: Exception?) : Error("E1005-$code", exception) {
      class ConfigJSON(exception: Exception) : MissingRequiredFile("A", exception)
      class AppVersionJSON(exception: Exception) : MissingRequiredFile("B", exception)
    }

    class Unexpected(exception: Exception) : Error("E1999", exception)
  }

  ///////////////////////////////////////////////////////////////////////////
  // Inject
  ///////////////////////////////////////////////////////////////////////////

  @Inject lateinit var presenter: InitializePresenter
  @Inject lateinit var listener: Listener
  @Inject lateinit var context: Context
  @Inject lateinit var components: Components
  /**
   * Read only when the auto-detect preference is on, and only its first throttled value is used.
   */
  @Inject lateinit var network: Observable<Network>

  ///////////////////////////////////////////////////////////////////////////
  // Initialize
  ///////////////////////////////////////////////////////////////////////////

  private lateinit var webServerUrl: String
  private lateinit var moshi: Moshi
  private lateinit var retrofit: Retrofit
  private lateinit var webAPI: WebAPI
  private lateinit var objectMapper: ObjectMapper
  /**
   * Copied from the downloaded config; Components receives it only after every check has passed,
   * so by then it is set.
   */
  private lateinit var adminPasscode: String

  ///////////////////////////////////////////////////////////////////////////
  // Update
  ///////////////////////////////////////////////////////////////////////////

  private lateinit var config: GoMenuConfig
  private lateinit var appVersionConfig: AppVersionConfig
  /**
   * Cleared whenever the server offers no newer version, so an old downloaded APK does not stay on
   * disk.
   */
  private lateinit var apkDirectory: File

  ///////////////////////////////////////////////////////////////////////////
  // Permissions
  ///////////////////////////////////////////////////////////////////////////

  private lateinit var grantPermissionsService: GrantPermissionsService

  override fun didBecomeActive(savedInstanceState: Bundle?) {
    super.didBecomeActive(savedInstanceState)

    // Prefers the app-specific external "apks" folder; getExternalFilesDir returns null when that
    // storage is unavailable, and the fallback is Downloads/<app name>/apks.
    @Suppress("DEPRECATION")
    apkDirectory = context.applicationContext.getExternalFilesDir("apks") ?: File(File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), context.getString(R.string.app_name)), "apks")
    grantPermissionsService = context.getSystemService(GRANT_PERMISSIONS_SERVICE) as GrantPermissionsService
    // Paired with the removal in willResignActive; results arrive in onRequestPermissionsResult.
    grantPermissionsService.addGrantPermissionsListener(this)

    presenter.retry().`as`(AutoDispose.autoDisposable(this as ScopeProvider)).subscribe {
      initialize()
    }

    // triggered hidden menu
    val iconCount = BehaviorSubject.createDefault(0).toSerialized()
    presenter.productIconClicked()
      .doOnNext { iconCount.takeIf { it.blockingFirst() == 0 }?.onNext(1) }
      .window(iconCount.filter { it == 1 })
      .concatMap {
        it
          .skip(9) // 10 click in a period of time
          .take(1) // the first
          .timeout(10, TimeUnit.SECONDS)
          .materialize()
      }
      .filter { it.isOnNext || it.isOnError }
      .doOnNext {
        iconCount.onNext(0)
      }
      .filter { it.isOnNext }
      .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
      .subscribe {
        (context.getSystemService(PREFERENCES_SERVICE) as PreferencesService).requestChange(validPassword)
      }

    presenter.updateView(
      InitializeViewModel(
        versionName = context.getString(R.string.initialize_versionNameFormat, BuildConfig.VERSION_NAME)
      )
    )

    // With auto-detect on, the first run waits for a network state: throttleLast emits the latest
    // state at the end of a 10-second window. take(1) keeps only that one, and the server URL is
    // rewritten from its IP before initialize runs.
    if (Preferences.getBoolean(R.string.pref_autoDetectNetwork_key, R.bool.pref_autoDetectNetwork_def)) {
      network
        .observeOn(Schedulers.computation())
        .throttleLast(10, TimeUnit.SECONDS)
        .take(1)
        .observeOn(AndroidSchedulers.mainThread())
        .`as`(AutoDispose.autoDisposable(this as ScopeProvider))
        .subscribe {
          if (it.isConnected && it.ip != null) {
            saveCurrentActiveNetworkIP(it.ip)
          }
          initialize()
        }
    } else {
      initialize()
    }
  }

  override fun willResignActive() {
    super.willResignActive()
    grantPermissionsService.removeGrantPermissionsListener(this)
    cancel()
  }

  private var scheduledRetry: Job? = null
  private var initialization: Job? = null
  /**
   * Cancels the pending retry and the current run first, so a new trigger replaces the earlier run
   * instead of running beside it.
   */
  private fun initialize() {
    scheduledRetry?.cancel()
    initialization?.cancel()
    initialization = launch {
      val start = SystemClock.elapsedRealtime()
      // An unbuffered channel: each send in checkingForUpdates waits until the child coroutine
      // below takes the message and updates the view on the main thread.
      val progress = Channel<String>()

      launch {
        for (message in progress) {
          presenter.updateView(InitializeViewModel(progress = message))
        }
      }

      // Steps run in order and the first Error returned ends the run. preparations must come first
      // because it sets webAPI and the other helpers the later steps use. A SocketException from
      // any step becomes ConnectionIssues, and any other exception becomes Unexpected.
      val result = async<Error?> {
        try {
          preparations(context)
          scheduleRestart()
          if (!checkRequiredPermissionsIsGranted()) {
            return@async Error.PermissionsDenied
          }
          if (!checkNetworkConnectivity()) {
            return@async Error.Network.NoActiveNetwork
          }
          downloadRequiredFiles()?.let { return@async it }
          checkingForUpdates(progress)?.let { return@async it }
          initializeComponents()
          null
        } catch (e: SocketException) {
          Error.Network.ConnectionIssues(e)
        } catch (e: Exception) {
          Error.Unexpected(e)
        }
      }.await()

      // Closing the channel ends the reader's for loop; the outer launch cannot complete while
      // that child is still waiting.
      progress.close()
      result?.let { error ->
        initializationFailed(error)
      } ?: run {
        initializationSucceeded(start)
      }
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Initialize Tasks
  ///////////////////////////////////////////////////////////////////////////

  private var validPassword: String? = null

  /**
   * Rereads the URL on every run, so an edited or auto-detected address takes effect. The order
   * matters: createRetrofit reads webServerUrl and moshi, createWebApi reads retrofit, and
   * createObjectMapper reads moshi.
   */
  private suspend fun preparations(context: Context) {
    webServerUrl = withContext(Schedulers.computation().asCoroutineDispatcher()) {
      Preferences.getString(R.string.pref_webServerUrl_key, R.string.pref_webServerUrl_def)
    }
    moshi = withContext(Schedulers.computation().asCoroutineDispatcher()) { createMoshi() }
    retrofit = withContext(Schedulers.computation().asCoroutineDispatcher()) { createRetrofit() }
    webAPI = withContext(Schedulers.computation().asCoroutineDispatcher()) { createWebApi() }
    objectMapper = withContext(Schedulers.computation().asCoroutineDispatcher()) { createObjectMapper() }
  }

  /**
   * Dates parse as RFC 3339 strings, and nullSafe turns a JSON null into a null Date.
   */
  private fun createMoshi(): Moshi = Moshi.Builder()
    .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
    .add(StringToIntAdapter())
    .build()

  /**
   * Reads webServerUrl and moshi, so both must be set before this runs.
   */
  private fun createRetrofit(): Retrofit = Retrofit.Builder()
    .baseUrl(webServerUrl)
    .client(OkHttpClient.Builder()
      .addNetworkInterceptor(HttpLoggingInterceptor())
      .build()
    )
    .addConverterFactory(MoshiConverterFactory.create(moshi))
    .build()

  /**
   * Needs retrofit built first; Retrofit creates the WebAPI implementation at runtime.
   */
  private fun createWebApi(): WebAPI = retrofit.create(WebAPI::class.java)

  /**
   * Reuses the interactor's moshi, so the same adapters apply here.
   */
  private fun createObjectMapper(): ObjectMapper = ObjectMapper(moshi)

  /**
   * One missing permission fails the whole check; an empty required list passes.
   */
  private suspend fun checkRequiredPermissionsIsGranted(): Boolean {
    return withContext(Schedulers.computation().asCoroutineDispatcher()) {
      App.requiredPermissions.all { context.checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }
    }
  }

  /**
   * Only checks that some network is active, not that the server answers. From API 23 it uses
   * activeNetwork, and below that activeNetworkInfo.
   */
  private suspend fun checkNetworkConnectivity(): Boolean {
    return withContext(Schedulers.computation().asCoroutineDispatcher()) {
      when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> (context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetwork != null
        else -> (context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo != null
      }
    }
  }

  /**
   * Both files come from webServerUrl plus "/files". Config failures become ConfigJSON, except a
   * SocketException, which is rethrown and ends as ConnectionIssues. Any app-version failure,
   * including a SocketException, becomes AppVersionJSON.
   */
  private suspend fun downloadRequiredFiles(): Error? {
    return withContext(Schedulers.io().asCoroutineDispatcher()) {

      webServerUrl = withContext(Schedulers.computation().asCoroutineDispatcher()) {
        Preferences.getString(R.string.pref_webServerUrl_key, R.string.pref_webServerUrl_def)
      }

      val path = File.separator + "files"

      try {
        // TODO: config check
        config = webAPI.goMenuConfig(webServerUrl + path).also { config ->
          adminPasscode = config.adminPasscode
          // This is the value the hidden ten-click menu passes to requestChange.
          validPassword = config.adminPasscode
        }
      } catch (e: Exception) {
        if (e is SocketException) {
          throw e
        }
        Logger.t(TAG).e(e, "MissingRequiredFile.ConfigJSON")
        return@withContext Error.MissingRequiredFile.ConfigJSON(e)
      }

      try {
        appVersionConfig = webAPI.appVersionConfig(webServerUrl + path)
      } catch (e: Exception) {
        Logger.t("initialize").e(e, "MissingRequiredFile.AppVersionConfig")
        return@withContext Error.MissingRequiredFile.AppVersionJSON(e)
      }

      return@withContext null
    }
  }

  /**
   * No app entry, or a versionCode not above the build's, means no update. Otherwise the APK is
   * downloaded and its declared size compared with Content-Length. For example, a declared size of
   * 1000 against a length of -1 (unknown) gives CorruptedFile. The file is then written and its
   * MIME type checked before App.update is called.
   */
  private suspend fun checkingForUpdates(progress: Channel<String>): Error? {
    return withContext(Schedulers.io().asCoroutineDispatcher()) {

      val app = appVersionConfig.app ?: run {
        return@withContext null
      }

      if (app.versionCode <= BuildConfig.VERSION_CODE) { // TODO: check update

        // no update
        apkDirectory.deleteRecursively()
        return@withContext null
      } else {
        try {

          progress.send(context.getString(R.string.initialize_progress_downloadUpdates, app.versionName))
          val response = webAPI.downloadFile(app.downloadPath + app.apk.name)

          if (app.apk.size != response.contentLength()) {
            response.close()
            return@withContext Error.Update.CorruptedFile
          }

          progress.send(context.getString(R.string.initialize_progress_writingUpdateFiles))
          // use closes the response on every path; a null result from writeToDisk maps to
          // FileWriteFailed.
          val file = response.use { writeToDisk(it.byteStream(), apkDirectory, app.apk.name) } ?: return@withContext Error.Update.FileWriteFailed

          // The MIME type comes from the saved file's extension, not from the server's headers. It
          // must equal the config's mimetype string exactly.
          val fileExtension = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath)
          val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)

          if (mimeType != app.apk.mimetype) {
            return@withContext Error.Update.InvalidFileType
          } else {
            progress.send(context.getString(R.string.initialize_progress_installUpdates, app.versionName))
            App.update(file)
          }

          // Returned even after App.update has been called, so the run counts as failed and the
          // usual 15-second retry is scheduled.
          return@withContext Error.VersionOutOfDate
        } catch (e: Exception) {
          if (e is SocketException) {
            throw e
          }
          Logger.t("initialize").e(e, "DownloadFailed")
          return@withContext Error.Update.DownloadFailed(e)
        }

      }
    }
  }

  /**
   * Reached only when every earlier step passed, so all five lateinit fields are set here.
   */
  private fun initializeComponents() {
    components.moshi = moshi
    components.retrofit = retrofit
    components.webAPI = webAPI
    components.objectMapper = objectMapper
    components.adminPasscode = adminPasscode
  }

  /**
   * Runs on every run before the permission check, so a changed restart setting applies even when
   * later checks fail.
   */
  private suspend fun scheduleRestart() {
    withContext(Schedulers.computation().asCoroutineDispatcher()) {
      applyScheduleRestartPreference()
    }
  }

  private fun applyScheduleRestartPreference() {
    if (Preferences.getBoolean(
        R.string.pref_enableScheduleRestart_key,
        R.bool.pref_enableScheduleRestart_def
      )
    ) {
      // The stored value must be "hour:minute"; a missing colon fails at time[1], and a
      // non-number throws here.
      val time = Preferences.getString(
        R.string.pref_scheduleRestartTime_key,
        R.string.pref_scheduleRestartTime_def
      ).split(":").map { it.toInt() }

      // For example, "03:30" splits to [3, 30] and gives 03:30. LocalTime.of throws for an hour
      // outside 0–23 or a minute outside 0–59, and initialize reports that as Unexpected.
      // Root-capable devices use Device's scheduler, all others App's.
      val restartAt = LocalTime.of(time[0], time[1])
      if (Device.isRooted() && Device.isRootAccessGiven()) {
        Device.scheduleRestart(restartAt)
      } else {
        App.scheduleRestart(restartAt)
      }

    } else {
      // Turning it off cancels both kinds, since either one may have been scheduled before.
      Device.cancelScheduledRestart()
      App.cancelScheduledRestart()
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Initialize Result
  ///////////////////////////////////////////////////////////////////////////

  private fun initializationFailed(error: Error) {
    // Every error, VersionOutOfDate included, reports false and schedules a retry. Only a
    // permission denial also opens the grant request.
    presenter.updateView(InitializeViewModel(error = error))
    if (error == Error.PermissionsDenied) {
      // request permissions
      grantPermissionsService.grant(App.requiredPermissions)
    }
    listener.onInitializationResult(false)
    scheduleRetry()
  }

  /**
   * Keeps the screen up for at least 3 seconds: a run that took 1200 ms waits another 1800 ms.
   * Success schedules no retry.
   */
  private suspend fun initializationSucceeded(start: Long) {
    val elapse = SystemClock.elapsedRealtime() - start
    if (elapse < 3000L) {
      withContext(Schedulers.computation().asCoroutineDispatcher()) {
        // keep the initialize screen for at least 3 seconds
        delay(3000L - elapse)
      }
    }
    listener.onInitializationResult(true)
  }

  ///////////////////////////////////////////////////////////////////////////
  // Retry
  ///////////////////////////////////////////////////////////////////////////

  private fun scheduleRetry() {
    // Clears its own handle before calling initialize, so the cancel step there does not target
    // this job.
    scheduledRetry = launch {
      delay(15000L)
      scheduledRetry = null
      initialize()
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // Functions
  ///////////////////////////////////////////////////////////////////////////

  private fun saveCurrentActiveNetworkIP(ip: String?) {
    // Returns early if the IP or the stored default IP is null. commit writes synchronously, so
    // the preparations step of the run that follows reads the new URL.
    ip ?: return
    val key = context.getString(R.string.pref_webServerUrl_default_ip_key)
    val defaultIp = Preferences.getString(key, context.getString(R.string.pref_webServerUrl_default_ip_def)) ?: return
    val url = convertToFullUrlPath(convertAutoDetectIP(ip, defaultIp))
    val urlKey = context.getString(R.string.pref_webServerUrl_key)
    val editor = Preferences.get().edit()
    editor.putString(urlKey, url)
    editor.commit()
  }

  ///////////////////////////////////////////////////////////////////////////
  // Listener
  ///////////////////////////////////////////////////////////////////////////

  override fun onRequestPermissionsResult(result: Map<String, Boolean>) {
    // Restarts only when no entry is false; an empty map counts as granted. On a partial denial
    // the pending 15-second retry stays in place and asks again.
    if (!result.containsValue(false)) {
      // permissions are granted
      initialize()
    }
  }
}
