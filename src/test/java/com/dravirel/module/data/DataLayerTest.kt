/*
 * Runs the data layer's repositories and use cases against the local market server that
 * MarketBackend starts, covering Rest's response routing, promo code validation, address saving,
 * the credibility check and product search over a Room database. Before each test,
 * MarketBackend.use() points the app's base URLs in Utilities at that server. Tests that need a
 * user sign in first, and then build Retrofit APIs with AuthHeaderInterceptor. The use cases
 * answer with flows of ApiResult, and each test collects a flow to a list and picks out the one
 * Success or Error it expects.
 */
package com.dravirel.module.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.network.AuthHeaderInterceptor
import app.promo.PromoCodeApi
import app.ui.util.DialogState
import com.android.volley.NetworkResponse
import com.android.volley.VolleyError
import com.dravirel.module.api.Rest
import com.dravirel.module.core.data.AppDatabase
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ErrorType
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.address.SaveAddressRepoImpl
import com.dravirel.module.data.credibility.CredibilityLocalSourceImpl
import com.dravirel.module.data.credibility.CredibilityRepoImpl
import com.dravirel.module.data.product.ProductsLocalSourceImpl
import com.dravirel.module.data.promo_code.PromoCodeRepoImpl
import com.dravirel.module.domain.address.save.SaveAddressUseCase
import com.dravirel.module.domain.credibility.CheckCredibilityUseCase
import com.dravirel.module.domain.model.Address
import com.dravirel.module.domain.model.request.AddressSaveParam
import com.dravirel.module.domain.product.SearchProductsUseCase
import com.dravirel.module.domain.promo_code.ValidatePromoCodeUseCase
import com.dravirel.module.pojos.request.Coord
import com.dravirel.module.pojos.response.ErrorResource
import com.dravirel.module.pojos.services.MenuItemObject
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.start.AppRunner
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.Utilities
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import network.NetworkErrorFactory
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import products.ProductParams
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The data layer's rules and jobs, run against the marketplace stand-in. */
@RunWith(AppRunner::class)
class DataLayerTest {
    /**
     * A getter, so every use asks ApplicationProvider again. It serves Firebase setup and the Room
     * builder.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * One handler, built from NetworkErrorFactory, that every use case in these tests receives.
     */
    private val handling = NetworkExceptionHandling(NetworkErrorFactory.create())

    @Before
    fun pointAtTheStandIn() {
        // Runs before every test, so each one starts pointed at the local server and its chat
        // address.
        MarketBackend.use()
        // Firebase is initialized only when no app exists yet, because initializing the default
        // app twice in one process throws.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("market").setApiKey("key").build())
        }
    }

    /** A Retrofit API on one of the app's hosts, built as the app's component builds them. */
    private fun <T> api(baseUrl: String, type: Class<T>): T = Retrofit.Builder().baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor(AuthHeaderInterceptor()).build())
        .addConverterFactory(GsonConverterFactory.create()).build().create(type)

    /**
     * The Rest request here is never sent. It only serves as the target that handleResponse and
     * onRequestError route answers to, through its response and error callbacks.
     */
    @Test
    fun restSendsBodiesWhoseMessageIsNotValidAndErrorBodiesToTheErrorHandler() {
        // Both stay null until Rest calls a callback. The null checks below therefore prove which
        // way an answer was routed.
        var result: PromoResultBean? = null
        var error: ErrorResource? = null
        val rest = Rest.request().uri("validatePromoCode").response(PromoResultBean::class.java) { result = it }
            .error(object : Rest.GenericResponse {
                override fun onError(resource: ErrorResource?) {
                    error = resource
                }
            })

        // An "Invalid" message sends the body to the error callback as an ErrorResource, and the
        // response callback is never called.
        Rest.handleResponse(rest, """{"message":"Invalid","description":"This promo code does not exist"}""")
        assertNull(result)
        assertEquals("This promo code does not exist", error!!.description)

        // A "Valid" body is parsed into PromoResultBean. The error from the previous call is not
        // reset.
        Rest.handleResponse(rest, """{"message":"Valid","uid":"promo-1"}""")
        assertEquals("promo-1", result!!.uid)

        // An error body's data is read as the call's result type.
        val body = """{"description":"Expired","data":{"uid":"promo-2","promoCode":"OLD"}}""".toByteArray()
        // The arguments are status 400, the body bytes, notModified false, a network time of 0 and
        // no headers. onRequestError reads the body from the VolleyError's NetworkResponse.
        Rest.onRequestError(rest, VolleyError(NetworkResponse(400, body, false, 0, emptyList())))
        assertEquals("Expired", error!!.description)
        // The cast succeeds only if the nested data object was parsed as PromoResultBean; any
        // other type would throw ClassCastException.
        assertEquals("OLD", (error!!.data as PromoResultBean).promoCode)
    }

    @Test
    fun promoCodeUseCaseMapsAnswersAndFailuresToResults() = runBlocking {
        // The server answers for the signed-in user, so the token must be set before the promo API
        // is called.
        MarketBackend.signIn("promo-user", "+306900000101")
        val useCase = ValidatePromoCodeUseCase(PromoCodeRepoImpl(api(Utilities.servicesBaseUrl, PromoCodeApi::class.java)), handling)

        // The flow may emit other items besides the result. single() fails if there is no Success
        // or more than one.
        val valid = useCase("welcome10").toList().filterIsInstance<ApiResult.Success<PromoResultBean>>().single()
        assertEquals("welcome10", valid.data!!.promoCode)
        assertEquals("promo-welcome", valid.data!!.uid)

        // A code the server rejects arrives as an Error with type UNKNOWN. The server's
        // description is carried into a TitledDialogState.
        val invalid = useCase("NOSUCHCODE").toList().filterIsInstance<ApiResult.Error<PromoResultBean>>().single()
        assertEquals(ErrorType.UNKNOWN, invalid.errorType)
        assertEquals("This promo code does not exist", (invalid.dialogState as DialogState.TitledDialogState).description)

        // No server on the other end: a network error.
        val offline = ValidatePromoCodeUseCase(PromoCodeRepoImpl(api("http://127.0.0.1:9/", PromoCodeApi::class.java)), handling)
        // The failed connection comes back as one Error item in the flow, rather than an exception
        // thrown out of toList.
        val failure = offline("WELCOME10").toList().filterIsInstance<ApiResult.Error<PromoResultBean>>().single()
        assertEquals(ErrorType.NETWORK, failure.errorType)
    }

    @Test
    fun savedAddressComesBackWithTheCredibilityCheck() = runBlocking {
        MarketBackend.signIn("address-user", "+306900000102")
        // The same latitude and longitude go both into the constructor and into coordinates.
        val address = Address(37.99, 23.74).apply {
            label = "Home"
            street = "Main street 1"
            coordinates = Coord(37.99, 23.74)
        }
        val saved = SaveAddressUseCase(SaveAddressRepoImpl(api(Utilities.apiBaseUrl, addressapi.SaveAddressApi::class.java)), ServicesModel.instance(), handling)
            .saveAddress(AddressSaveParam(address)).toList().filterIsInstance<ApiResult.Success<*>>().single()
        // Only checks that the save returned data. The label's round trip is checked through the
        // credibility check below.
        assertTrue(saved.data != null)

        val model = ServicesModel.instance()
        // Collecting with toList drives the call. CredibilityLocalSourceImpl writes its answer
        // into the model that the asserts read afterwards.
        CheckCredibilityUseCase(CredibilityRepoImpl(api(Utilities.servicesBaseUrl, credibility.CredibilityApi::class.java)), CredibilityLocalSourceImpl(model), handling)()
            .toList()
        // The list holding exactly "Home" shows that the saved address came back from the server,
        // and that nothing else did.
        assertEquals(listOf("Home"), model.locations.map { it.label })
        assertEquals(37.99, model.locations[0].lat!!, 1e-9)
    }

    @Test
    fun productSearchListsCategoryThenBrandThenLabelMatches() = runBlocking {
        // The database file "dravirel" is built on the Robolectric context and closed at the end
        // of the test.
        val db = Room.databaseBuilder(context, AppDatabase::class.java, "dravirel").build()
        val repo = ProductsLocalSourceImpl(db)
        val model = ServicesModel.instance()
        // Each product is stored twice: as a MenuItemObject in productsMap, which the search
        // returns, and as lowercased ProductParams in the repo, which the search matches against.
        // "bakery" hits the label of "label", the brand of "brand" and the category of "category",
        // but nothing of "other".
        listOf(
            Triple("label", "Bakery bag", Pair("Homeware", "Bags Co")),
            Triple("brand", "Cake", Pair("Sweets", "Bakery Co")),
            Triple("category", "Bread", Pair("Bakery", "Mill")),
            Triple("other", "Soap", Pair("Care", "Clean")),
        ).forEach { (id, label, rest) ->
            model.productsMap[id] = MenuItemObject().apply {
                this.id = id
                this.label = label
                this.category = rest.first
                this.brandName = rest.second
            }
            repo.updateProduct(ProductParams().apply {
                this.id = id
                searchLabel = label.lowercase()
                category = rest.first.lowercase()
                brandName = rest.second.lowercase()
            })
        }

        // The expected order is category, brand, label, which is the reverse of insertion order.
        // The order must therefore come from the search's ranking.
        val found = SearchProductsUseCase(repo, handling).searchProducts("bakery").toList()
            .filterIsInstance<ApiResult.Success<Collection<MenuItemObject>>>().single()
        assertEquals(listOf("category", "brand", "label"), found.data!!.map { it.id })

        // clearProducts returns the number of rows it removed, which is 4 for the four inserted
        // products.
        assertEquals(4, repo.clearProducts())
        assertTrue(repo.search("bakery").isEmpty())
        db.close()
    }
}
