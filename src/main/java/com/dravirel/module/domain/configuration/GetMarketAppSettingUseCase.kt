/*
 * Builds a cold flow that loads the market app settings for an operation uid and reports progress
 * around the request. A Loading state comes first, then the fetched data or a converted error, and
 * a Default state comes last. On an accepted response, the settings are copied into the shared
 * ServicesModel. The operation uid, the tenant uid and a multi-operation flag are also saved to
 * AppPreferences. All of this happens before the data is emitted, so collectors see the updated
 * shared state by the time Success arrives.
 */
package com.dravirel.module.domain.configuration

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.domain.model.request.MarketAppConfigParam
import com.dravirel.module.domain.model.response.MarketAppData
import com.dravirel.module.ui.model.ServicesModel
import com.dravirel.module.utils.preference.PreferencesEnums
import configuration.ConfigurationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import preferences.AppPreferences
import com.dravirel.module.core.domain.ApiResult
import com.dravirel.module.core.domain.ProgressBarState

class GetMarketAppSettingUseCase(
    private val configurationRepo: ConfigurationRepository, private val servicesModel: ServicesModel,
    private val exceptionHandling: NetworkExceptionHandling
) {
    operator fun invoke(operationUid: String): Flow<ApiResult<MarketAppData>> = flow {
        try {
            emit(ApiResult.Error2(ProgressBarState.Loading))

            val response = configurationRepo.fetchMarketAppConfig(MarketAppConfigParam(operationUid = operationUid))

            // Only a message containing "valid", in any case, and not "invalid", counts as success;
            // any other message yields an empty MarketAppData instead of an error.
            if (response.message!!.contains("valid", true) && !response.message!!.contains("invalid", true)) {
                response.data?.marketAppSettings?.let {
                    servicesModel.languages = it.resLanguages as ArrayList<String>
                    val language = AppPreferences.getString(PreferencesEnums.SAVED_LANGUAGE.key)
                    // A single supported language replaces a different saved one
                    if (servicesModel.languages.size == 1 && language.isNotEmpty() && language != servicesModel.languages[0]) {
                        AppPreferences.putString(PreferencesEnums.SAVED_LANGUAGE.key, servicesModel.languages[0])

                    }

                    it.config.createAddressScreen.addressFormat.data?.let { it1 -> servicesModel.addressFormat = it1["ADDRESS_FORMAT"] as String }
                    servicesModel.config = it.config
                    // Only an explicit true enables this; false or null leaves it false.
                    servicesModel.addToOrderOnProductView = it.config.productDetailScreen.addToOrderOnProductView.value == true

                    AppPreferences.putValue(PreferencesEnums.OPERATION_UID.key, it.operationUid)

                    AppPreferences.putValue(PreferencesEnums.TENANT_UID.key, it.tenantUid)
                }
                response.data?.operations?.let {
                    // True only for two or more operations; a single operation stores false.
                    AppPreferences.putValue(PreferencesEnums.IS_OPERATIONS.key, it.size > 1)
                }
                emit(ApiResult.Success(response.data!!))
            } else emit(ApiResult.Success(MarketAppData()))
        } catch (exception: Exception) {
            emit(exceptionHandling.handle(exception))
        } finally {
            // Runs after both a success and a handled error, so the progress indicator is always
            // reset last.
            emit(ApiResult.Error2(ProgressBarState.Default))
        }
    }
}
