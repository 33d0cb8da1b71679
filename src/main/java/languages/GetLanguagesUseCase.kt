package languages

import com.dravirel.module.core.domain.NetworkExceptionHandling
import com.dravirel.module.ui.model.ServicesModel
import configuration.ConfigurationRepository

/** The splash screen's use case for the app's languages. */
class GetLanguagesUseCase(
    private val configurationRepo: ConfigurationRepository,
    private val servicesModel: ServicesModel,
    private val exceptionHandling: NetworkExceptionHandling,
)
