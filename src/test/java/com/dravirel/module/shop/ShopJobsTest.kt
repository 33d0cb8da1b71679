package com.dravirel.module.shop

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.services.ServicesLoader
import com.dravirel.module.api.Market
import com.dravirel.module.core.data.AppDatabase
import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.data.MarketBackend
import com.dravirel.module.data.product.ProductsLocalSourceImpl
import com.dravirel.module.domain.product.SearchProductsUseCase
import com.dravirel.module.domain.product.UpdateProductsUseCase
import com.dravirel.module.pojos.GetMarketStoreParam
import com.dravirel.module.pojos.services.ServicesBean
import com.dravirel.module.presentation.search.product.ProductsLocalSourceViewModel
import com.dravirel.module.start.AppRunner
import com.dravirel.module.start.AppStart
import com.dravirel.module.ui.model.ServicesModel
import interactors.ProductsLocalSourceInteractor
import kotlinx.coroutines.runBlocking
import network.NetworkErrorFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import productsearch.ProductsAction
import productsearch.ProductsUiState

/** The shop's jobs through the code the home and search screens run, against the marketplace stand-in. */
@RunWith(AppRunner::class)
class ShopJobsTest {
    private val model get() = ServicesModel.instance()
    private val handling = NetworkExceptionHandling(NetworkErrorFactory.create())

    @Before
    fun pointAtTheStandIn() = MarketBackend.use()

    /** The marketplace as the home screen loads it: the server's answer handed to the services load task. */
    private fun loadMarketplace() {
        var bean: ServicesBean? = null
        Market.api.loadService(GetMarketStoreParam(null, 37.98, 23.73)).process { answer, _ -> bean = answer }
        assertTrue(AppStart.runUntil({ bean != null }, 10_000))
        ServicesLoader.ServicesLoadTask(null).execute(bean)
        assertTrue(AppStart.runUntil({ model.productsMap.containsKey("p-spinach") }, 10_000))
    }

    @Test
    fun homeLoadListsTheStoresWithTheirProductsAndStock() {
        loadMarketplace()
        assertEquals(setOf("Green Grocer", "Corner Bakery", "City Pharmacy"), model.servicesMap.values.map { it.label }.toSet())
        val spinach = model.productsMap["p-spinach"]!!
        assertEquals("store-1", spinach.service!!.id)
        assertEquals(0, spinach.stock)
        assertEquals(listOf("p-croissant", "p-sourdough"), model.productsMap.values.filter { it.service?.id == "store-2" }.map { it.id }.sorted())
    }

    @Test
    fun searchFindsTheChosenStoresProductsOnly() {
        loadMarketplace()
        val db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "dravirel").build()
        val repo = ProductsLocalSourceImpl(db)
        val search = ProductsLocalSourceViewModel(ProductsLocalSourceInteractor(SearchProductsUseCase(repo, handling), UpdateProductsUseCase(repo, handling)), model)

        search.onAction(ProductsAction.Update("store-2"))
        assertTrue(AppStart.runUntil({ runBlocking { repo.search("sourdough").isNotEmpty() } }, 10_000))
        search.onAction(ProductsAction.Search("sourdough"))
        assertTrue(AppStart.runUntil({ search.uiStateFlow.value == ProductsUiState.Success }, 10_000))
        assertEquals(listOf("p-sourdough"), search.productsStateFlow.value.searchResult.map { it.id })

        // Only the chosen store's products are indexed: another store's product is not found.
        search.onAction(ProductsAction.Search("spinach"))
        assertTrue(AppStart.runUntil({ search.productsStateFlow.value.searchResult.isEmpty() }, 10_000))
        db.close()
    }
}
