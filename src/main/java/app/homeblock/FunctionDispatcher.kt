/*
 * Handles several kinds of callbacks from one class: a geocoding reply is turned into a street and
 * address, a campaign fetch response is cached, an impression event is sent, a rate-limit check is
 * made, a delayed task is loaded, and three `apply` modes are chosen by `kind`. Each role reads
 * `first` and `second` as different types, so a dispatcher must be built with the values that
 * match the method that will be called. Inside `apply`, kind 4 builds the fetch pipeline and
 * creates a kind-5 dispatcher. That dispatcher's `apply` falls into the default branch, which
 * receives the `InstallationInfo` and makes the blocking service call.
 */
package app.homeblock

import actions.ImpressionCacheUpdate
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import callbacks.SuccessListener
import campaigns.CampaignImpressionList
import campaigns.CampaignServingGrpc
import campaigns.ClientAppInfo
import campaigns.FetchCampaignsRequest
import campaigns.FetchCampaignsResponse
import checks.Require
import com.android.volley.Response
import com.dravirel.module.pojos.geocode_response.GeoCodeResponse
import com.dravirel.module.pojos.geocode_response.Result
import com.dravirel.module.utils.Utilities
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.inappmessaging.EventType
import filters.CampaignFilter
import functions.Condition
import functions.Executable
import functions.Mapper
import io.grpc.CallOptions
import io.grpc.MethodDescriptor
import io.grpc.stub.ClientCalls
import io.reactivex.internal.operators.maybe.MaybeSwitchIfEmpty
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import json.JsonBuilder
import logging.Bootstrap
import maybe.EmptyFallback
import maybe.PeekMaybe
import maybe.TransformedMaybe
import messaging.CampaignCache
import messaging.CampaignStreamManager
import messaging.FetchErrorHook
import messaging.FetchLimiterHook
import messaging.ImpressionStore
import messaging.InstallationInfo
import messaging.LimitCounter
import messaging.MetricsLogger
import messaging.RateLimiter
import messaging.ResponseHandlerHook
import messaging.StreamResponseHook
import model.InAppMessage
import model.RateLimit
import protoutil.ProtoMarshalling
import reactive.ListUtils
import rpc.TimeLimit
import rxutil.Callbacks
import scheduling.DelayedTask
import security.SecurityProviderInstaller
import signals.ClientSignals
import storage.CollectionWriter
import sync.LockGuard
import transport.EventSender

/**
 * Every interface method casts `first` and `second` to its own expected types, so calling a method
 * this instance was not built for throws `ClassCastException`; `kind` is read only by `apply`.
 */
class FunctionDispatcher(val first: Any, val second: Any, val kind: Int) : Response.Listener<Any?>,
	LockGuard.TaskCallback<Any?>, Executable, Mapper<Any?, Any?>, SuccessListener<Any?>, Condition<Any?> {

	/**
	 * The reply is the raw geocoding JSON string, and the callback receives the captured `LatLng`
	 * plus two strings. Example: a first matching result of "12 Main St, Springfield, USA" gives
	 * the street "12 Main St".
	 */
	override fun onResponse(response: Any?) {
		val onResult = first as (LatLng, String, String) -> Unit
		val latLng = second as LatLng
		val responseBean =
			JsonBuilder().create().fromJson(response as String, GeoCodeResponse::class.java) as GeoCodeResponse

		// The `!!` throws if the reply has no results field, while an empty list goes straight to
		// the empty callback at the end.
		val results: List<Result> = responseBean.results!!
		for (result in results) {
			val types = result.types
			for (type in types) {
				when (type) {
					"street_address", "establishment", "sublocality", "point_of_interest", "neighborhood", "administrative_area_level_3" -> {
						// Drop trailing empty segments, as a Java-style split would
						val parts = result.formattedAddress.split(",".toRegex())
							.dropLastWhile { it.isEmpty() }.toTypedArray()
						// Splitting an empty address yields [""], and `dropLastWhile` removes that
						// entry, so a result with an empty address is skipped and the scan goes on
						// to its next type.
						if (parts.isNotEmpty()) {
							Utilities.trace()
							val street = parts[0]
							var firstAddress = ""
							// This search starts again from the first result, not the current one,
							// so `firstAddress` may come from a different result than the one that
							// supplied `street`.
							for (result1 in responseBean.results as MutableList<Result>) {
								for (type1 in result1.types) {
									when (type1) {
										"street_address",
										"route",
										"intersection" -> {
											// `getOrElse` gives "" when the split leaves no
											// segments.
											firstAddress = result1.formattedAddress.split(",".toRegex())
												.dropLastWhile { it.isEmpty() }.toTypedArray().getOrElse(0) { "" }
											// Each path invokes the callback once and returns, so
											// the caller gets exactly one answer per reply.
											onResult.invoke(latLng, street, firstAddress)
											return
										}
									}
								}
							}
							// Reached when no result carries a street, route or intersection type;
							// the street is still reported, with an empty address.
							onResult.invoke(latLng, street, firstAddress)
							return
						}
					}
				}
			}
		}
		// Reached only when no result has both a matching type and a non-empty address.
		Utilities.trace()
		onResult.invoke(
			latLng,
			"",
			""
		)
	}

	override fun run() {
		val cache = first as CampaignCache
		val reply = second as FetchCampaignsResponse
		// Replaces the cache's held response with the captured one; nothing is merged.
		cache.cachedResponse = reply
	}

	override fun onSuccess(data: Any?) {
		val logger = first as MetricsLogger
		val event = second as InAppMessage
		// `data` is the token passed to `createEvent`, and `engagementLogger` must be an
		// `EventSender` or the cast below throws.
		val token = data as String

		val baseUrl = logger.engagementLogger

		val bytes = logger.createEvent(event, token, EventType.IMPRESSION_EVENT_TYPE).toByteArray()
		(baseUrl as EventSender).send(bytes)
	}

	override fun test(data: Any?): Boolean {
		val limiter = first as RateLimiter
		val limit = second as RateLimit
		val counter = data as LimitCounter
		// Negated so that `true` means the counter is still under the limit and the action may go
		// ahead.
		return !limiter.isRateLimited(counter, limit)
	}

	override fun execute(): Any? {
		val writer = first as CollectionWriter
		val task = second as DelayedTask
		// Returns whatever the writer's store loads for the captured task.
		return writer.store.load(task)
	}

	override fun apply(data: Any?): Any? {

		return when (kind) {
			// Keeps only impressions whose `campaignId` is not in `instanceSet`, then writes the
			// reduced list. Example: impressions for A, B and C with the set {B} leave A and C.
			// The returned completion carries `ImpressionCacheUpdate`, so the cache is updated
			// when the write completes.
			3 -> {
				val store = first as ImpressionStore
				val instanceSet = second as HashSet<*>
				val active = data as CampaignImpressionList

				active.toString()
				Bootstrap.logDebug()
				val newInstance = CampaignImpressionList.newBuilder()

				for (campaignProto in active.impressionsList) {
					if (!instanceSet.contains(campaignProto.campaignId)) {
						// `copyOnWrite` comes before every direct write to a builder's `instance`
						// in this class, so each write goes to the builder's own message.
						newInstance.copyOnWrite()
						CampaignImpressionList.addImpression(
							newInstance.instance as CampaignImpressionList,
							campaignProto
						)
					}
				}

				val campaignsProtoWithRetentionCampaigns =
					newInstance.build() as CampaignImpressionList

				campaignsProtoWithRetentionCampaigns.toString()
				Bootstrap.logDebug()

				store.storage.write(campaignsProtoWithRetentionCampaigns)
					.doOnComplete(ImpressionCacheUpdate(store, campaignsProtoWithRetentionCampaigns))
			}
			4 -> {
				val manager = first as CampaignStreamManager
				val locationExtractor = second as ListUtils
				val impressions = data as CampaignImpressionList

				// With data collection disabled, an empty response is returned at once and the
				// service is never contacted.
				if (!manager.dataCollection.isEnabled()) {

					Bootstrap.logInfo("Automatic data collection is disabled, not attempting campaign fetch from service.")
					ListUtils.just(CampaignStreamManager.emptyResponse())
				} else {
					val filter = CampaignFilter.INSTANCE
					// The filtered source is passed to `a_2` together with a kind-5 dispatcher
					// that carries `manager` and `impressions` for the default branch below.
					val filtered = TransformedMaybe(locationExtractor, filter)
					val fetched = io.reactivex.internal.operators.maybe.a_2(
						filtered,
						FunctionDispatcher(manager, impressions, 5)
					)
					val fallback = ListUtils.just(CampaignStreamManager.emptyResponse())
					// If the fetch stage completes without a value, the empty response is emitted
					// in its place.
					val switched = MaybeSwitchIfEmpty(fetched, fallback)
					val noOp = Callbacks.NO_OP
					val peeked = PeekMaybe(switched, android.support.v4.media.b_2.b, noOp)
					val logged = PeekMaybe(peeked, StreamResponseHook(manager), noOp)
					val handled = PeekMaybe(logged, ResponseHandlerHook(manager.responseHandler), noOp)
					val counted = PeekMaybe(handled, FetchLimiterHook(manager.fetchLimiter), noOp)
					// Wrapping order sets the order in which the hooks see each response. Errors
					// first reach `FetchErrorHook` and are then replaced through `EmptyFallback`.
					PeekMaybe(counted, noOp, FetchErrorHook.INSTANCE).onErrorResume(EmptyFallback.INSTANCE)
				}
			}
			else -> {
				// Builds a request from the project number, the seen impressions, the device
				// signals and the app and installation identity. It makes a blocking call with a
				// 30-second deadline, then adjusts the expiry.
				val manager = first as CampaignStreamManager
				val impressions = second as CampaignImpressionList
				val installation = data as InstallationInfo
				val apiClient = manager.apiClient
				Bootstrap.logInfo("Fetching campaigns from service.")
				val installer = apiClient.providerInstaller
				try {
					// Failures to install the security provider are printed and ignored, and the
					// fetch goes on anyway.
					SecurityProviderInstaller.installIfNeeded(installer.context)
				} catch (e: GooglePlayServicesNotAvailableException) {
					e.printStackTrace()
				} catch (e: GooglePlayServicesRepairableException) {
					e.printStackTrace()
				}
				val grpcClient = apiClient.grpcClientProvider.get()
				val requestBuilder = FetchCampaignsRequest.newBuilder()
				val firebaseApp = apiClient.firebaseApp
				// `checkNotDeleted` throws if this app instance has been deleted, which stops the
				// fetch before any request is sent.
				firebaseApp.checkNotDeleted()
				val projectNumber = firebaseApp.options.projectNumber
				requestBuilder.copyOnWrite()
				FetchCampaignsRequest.setProjectNumber(requestBuilder.instance as FetchCampaignsRequest, projectNumber)
				val seenImpressions = impressions.impressionsList
				requestBuilder.copyOnWrite()
				FetchCampaignsRequest.addAllImpressions(requestBuilder.instance as FetchCampaignsRequest, seenImpressions)
				val signalsBuilder = ClientSignals.newBuilder()
				val platformVersion = Build.VERSION.SDK_INT.toString()
				signalsBuilder.copyOnWrite()
				ClientSignals.setPlatformVersion(signalsBuilder.instance as ClientSignals, platformVersion)
				val languageCode = Locale.getDefault().toString()
				signalsBuilder.copyOnWrite()
				ClientSignals.setLanguageCode(signalsBuilder.instance as ClientSignals, languageCode)
				val timeZone = TimeZone.getDefault().id
				signalsBuilder.copyOnWrite()
				ClientSignals.setTimeZone(signalsBuilder.instance as ClientSignals, timeZone)
				var versionName: String?
				try {
					versionName = apiClient.application.packageManager
						.getPackageInfo(apiClient.application.packageName, 0).versionName
				} catch (e: PackageManager.NameNotFoundException) {
					e.message
					versionName = null
				}
				// `versionName` is null after a failed lookup, and `TextUtils.isEmpty` treats null
				// and "" alike, so the app version is then left unset.
				if (!TextUtils.isEmpty(versionName)) {
					signalsBuilder.copyOnWrite()
					ClientSignals.setAppVersion(signalsBuilder.instance as ClientSignals, versionName)
				}
				val clientSignals = signalsBuilder.build() as ClientSignals
				requestBuilder.copyOnWrite()
				FetchCampaignsRequest.setClientSignals(requestBuilder.instance as FetchCampaignsRequest, clientSignals)
				val appInfoBuilder = ClientAppInfo.newBuilder()
				val firebaseApp1 = apiClient.firebaseApp
				firebaseApp1.checkNotDeleted()
				val applicationId = firebaseApp1.options.applicationId
				appInfoBuilder.copyOnWrite()
				ClientAppInfo.setAppId(appInfoBuilder.instance as ClientAppInfo, applicationId)
				val installationId = installation.installationId
				appInfoBuilder.copyOnWrite()
				ClientAppInfo.setInstallationId(appInfoBuilder.instance as ClientAppInfo, installationId)
				val installationToken = installation.authToken.token
				appInfoBuilder.copyOnWrite()
				ClientAppInfo.setInstallationToken(appInfoBuilder.instance as ClientAppInfo, installationToken)
				val clientAppInfo = appInfoBuilder.build() as ClientAppInfo
				requestBuilder.copyOnWrite()
				FetchCampaignsRequest.setClientAppInfo(requestBuilder.instance as FetchCampaignsRequest, clientAppInfo)
				val request = requestBuilder.build() as FetchCampaignsRequest
				val stub = grpcClient.stub
				val unit = TimeUnit.MILLISECONDS
				val channel = stub.channel
				val baseOptions = stub.callOptions
				// 30000 ms becomes 30,000,000,000 ns for the deadline.
				val deadline = TimeLimit(unit.toNanos(30000L))
				val callOptions = CallOptions(baseOptions)
				callOptions.deadline = deadline
				Require.notNull(channel, "channel")
				// The descriptor is read without the lock, then read again under a lock on
				// `CampaignServingGrpc`, so only one thread builds and stores it.
				var method = CampaignServingGrpc.fetchCampaignsMethod
				if (method == null) {
					synchronized(CampaignServingGrpc::class.java) {
						method = CampaignServingGrpc.fetchCampaignsMethod
						if (method == null) {
							val type = MethodDescriptor.MethodType.UNARY
							val fullMethodName = MethodDescriptor.generateFullMethodName(
								"google.internal.firebase.inappmessaging.v1.sdkserving.InAppMessagingSdkServing",
								"FetchEligibleCampaigns"
							)
							val requestMarshaller = ProtoMarshalling.Marshaller(FetchCampaignsRequest.getDefaultInstance())
							val responseMarshaller = ProtoMarshalling.Marshaller(FetchCampaignsResponse.getDefaultInstance())
							method = MethodDescriptor(type, fullMethodName, requestMarshaller, responseMarshaller, true)
							CampaignServingGrpc.fetchCampaignsMethod = method
						}
					}
				}
				// Blocks the calling thread until the reply arrives or the deadline passes.
				var response = ClientCalls.blockingUnaryCall(channel, method, callOptions, request) as FetchCampaignsResponse
				val expiration = response.expirationMillis
				val now = apiClient.clock.now()
				// Keep the server expiry only when it lies between one minute and three days ahead
				if (expiration >= TimeUnit.MINUTES.toMillis(1L) + now) {
					val expiration1 = response.expirationMillis
					val now1 = apiClient.clock.now()
					if (expiration1 <= TimeUnit.DAYS.toMillis(3L) + now1) {
						return response
					}
				}
				// Outside the window, the expiry becomes now plus one day. Example: with now =
				// 1,000,000 ms and a server expiry 30 s ahead, the value is below the one-minute
				// floor and becomes 87,400,000. The three-day ceiling is 259,200,000 ms; the clock
				// is read again at each step.
				val responseBuilder = response.toBuilder() as FetchCampaignsResponse.Builder
				val now2 = apiClient.clock.now()
				val fallbackExpiration = TimeUnit.DAYS.toMillis(1L) + now2
				responseBuilder.copyOnWrite()
				FetchCampaignsResponse.setExpirationMillis(responseBuilder.instance as FetchCampaignsResponse, fallbackExpiration)
				response = responseBuilder.build() as FetchCampaignsResponse
				response
			}
		}
	}

}
