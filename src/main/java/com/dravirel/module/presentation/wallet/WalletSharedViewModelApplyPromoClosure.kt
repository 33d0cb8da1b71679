package com.dravirel.module.presentation.wallet

import com.dravirel.module.core.analytics.Segment
import com.dravirel.module.pojos.services.PromoResultBean
import com.dravirel.module.core.domain.ApiResult
import kotlinx.coroutines.yield
import promo.PromoState

internal class WalletSharedViewModelApplyPromoClosure(
	private val viewModel: WalletSharedViewModel
) : suspend (ApiResult<PromoResultBean>) -> Unit {

	override suspend fun invoke(result: ApiResult<PromoResultBean>) {
		when (result) {
			is ApiResult.Success -> {
				result.data?.let { result ->
					viewModel.mutableUiState.value = PromoState.Applied(result)
					// The collector sees Applied before the reset to Idle.
					yield()
					viewModel.mutableUiState.value = PromoState.Idle
				}
			}

			// A rejected code and a failed request both come back as an error.
			is ApiResult.Error -> {
				// A handled error always drops the entered promo code, even when the analytics
				// event below is skipped.
				viewModel.services.clearPromoCode()
				// The denial is reported only when the result carries a uid; a missing promoCode or
				// description is sent as an empty string.
				result.data
					?.takeIf { it.uid != null }
					?.let { data ->
						data.uid?.let { uid ->
							Segment.couponDenied(
								"",
								uid,
								data.promoCode.orEmpty(),
								data.description.orEmpty(),
							)
						}
					}
				viewModel.mutableUiState.value = PromoState.Denied(result.message, result.code)
				yield()

				// Reset to Idle so a later denial with the same message and code still counts as a
				// new StateFlow value.
				viewModel.mutableUiState.value = PromoState.Idle
			}

			else -> {}
		}
	}
}
