/*
 * Holds an Android context and uses it for two jobs: wiring an AppComponent's providers and
 * factories, and fetching the driver record for a user id over HTTP. Both methods need context to
 * be set, and only the two-argument constructor sets it. fetchDriver maps the reply to
 * FoundResult, LoadingResult.LOADING or ErrorResult. On a 401 it asks TokenKeeper to re-establish
 * the session and then retries once.
 */
package app.driver

import android.content.Context
import android.util.Log
import app.auth.AuthRetrofit
import app.component.AppComponent
import app.component.ClientModule
import app.counter.CounterFactory
import app.factory.ModuleFactory
import app.factory.ServiceFactory
import app.inject.ContextHolder
import app.inject.Providers
import app.network.TokenInterceptorFactory
import app.remote.ApiA
import app.store.ApiC
import app.sync.ApiB
import app.json.JsonEnvelope
import java.net.HttpURLConnection
import java.net.URL

class ServiceLocator {
    var context: Context? = null

    /**
     * The when has only an else branch, so every mode value stores the given context unchanged.
     */
    constructor(context: Context, mode: Int) {
        this.context = when (mode) {
            else -> context
        }
    }

    /**
     * Leaves context null; it must be assigned before either method is called.
     */
    constructor()

    fun createComponent(): AppComponent {
        // error throws IllegalStateException when no context has been set.
        val appContext = context ?: error("${Context::class.java.canonicalName} must be set")
        // Order inside apply matters: contextHolder is set before the service provider and token
        // interceptor factory capture it. authRetrofitProvider is set before module and the three
        // Api objects capture it.
        val component = AppComponent().apply {
            clientProvider = Providers.provider(ClientModule)
            contextHolder = ContextHolder(appContext)
            serviceProvider = Providers.provider(
                ServiceFactory(
                    contextHolder,
                    MultiTypeHolder(9, contextHolder),
                )
            )
            tokenInterceptorFactory = TokenInterceptorFactory(contextHolder)
            authRetrofitProvider = Providers.provider(
                AuthRetrofit(
                    tokenInterceptorFactory,
                    Providers.provider(MultiTypeHolder(15, contextHolder)),
                )
            )
            // module is a local value shared by ApiA, ApiB and ApiC and is never stored on a
            // component field.
            val module = ModuleFactory(contextHolder, authRetrofitProvider, CounterFactory(15), 25)

            moduleProvider = Providers.provider(
                ModuleFactory(
                    ApiA(clientProvider, serviceProvider, module, authRetrofitProvider, authRetrofitProvider),
                    ApiB(
                        contextHolder,
                        serviceProvider,
                        authRetrofitProvider,
                        module,
                        clientProvider,
                        authRetrofitProvider,
                        authRetrofitProvider,
                    ),
                    ApiC(clientProvider, authRetrofitProvider, module, authRetrofitProvider),
                    21,
                )
            )
        }
        return component
    }

    fun fetchDriver(userId: Int, allowRetry: Boolean = true): LinkResult {
        val appContext = context!!
        val url = AppPrefs.getApiBaseUrl(appContext) + "/api/Driver/ByUserId/" + userId
        val conn = (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            connectTimeout = 10_000
            readTimeout = 15_000
            // The header is added only when a token is stored; without one, the request is sent
            // without Authorization.
            AppPrefs.getAuthToken(appContext)?.let {
                setRequestProperty("Authorization", "Bearer $it")
            }
        }
        return try {
            val code = conn.responseCode
            val stream = if (code in 200..299) conn.inputStream else conn.errorStream
            val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() } ?: ""
            // Only the first 300 characters of the body are logged.
            Log.d("DriverInfo", "HTTP $code body=${body.take(300)}")
            when (code) {
                200 -> {
                    val data = JsonEnvelope(body).getData()
                    val driverId = data?.getInt(0, "driverId") ?: 0
                    val schoolId = data?.getInt(0, "schoolId") ?: 0
                    // A 200 reply with either id missing or non-positive counts as not yet
                    // available rather than as an error, the same outcome as a 404.
                    if (driverId <= 0 || schoolId <= 0) {
                        LoadingResult.LOADING
                    } else {
                        FoundResult(DriverInfo(
                            driverId,
                            schoolId,
                            data?.getString("driverName", null),
                            data?.getString("busNumber", null)
                                ?.takeIf { !it.isBlank() && it != "null" },
                            data?.getString("plateNumber", null)
                                ?.takeIf { !it.isBlank() && it != "null" },
                        ))
                    }
                }
                401 -> {
                    // Retry once if the session can be re-established.
                    if (allowRetry && TokenKeeper.renewSession(appContext)) {
                        // Passing false limits this to one retry. The retried call opens and
                        // disconnects its own connection, and this call's connection is
                        // disconnected in finally after the retry returns.
                        fetchDriver(userId, allowRetry = false)
                    } else ErrorResult("HTTP 401")
                }
                404 -> LoadingResult.LOADING
                else -> ErrorResult("HTTP $code")
            }
        } catch (e: Exception) {
            Log.e("DriverInfo", "resolve failed: ${e.message}")
            // Exceptions, including timeouts under the 10 s connect and 15 s read limits, become
            // ErrorResult with the exception message, or "No connection" when that message is
            // null.
            ErrorResult(e.message ?: "No connection")
        } finally {
            conn.disconnect()
        }
    }
}
