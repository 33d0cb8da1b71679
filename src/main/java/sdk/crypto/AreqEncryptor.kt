/*
 * Encrypts a request payload into a serialized JWE for an ACS public key, choosing the scheme by
 * key type. RSA keys take the key-id path in createRsaJwsObject; EC keys take createEcJweObject,
 * which checks the payload is a JWT claims set, derives a secret from a fresh ephemeral key pair
 * and the directory server id, and carries that ephemeral public key in the header. An unsupported
 * key type is reported through errorReporter, then thrown.
 */
package sdk.crypto

import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.Payload
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jwt.JWTClaimsSet
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import java.security.PublicKey
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import keys.DelayedTask
import reporting.ErrorReporter
import security.ViewModelScopes

internal class AreqEncryptor(
    ephemeralKeyPairGenerator: EphemeralKeyPairGenerator,
    private val errorReporter: ErrorReporter
) {

    /**
     * Supplies the ephemeral key pair generator and the dhKeyGenerator used for each EC
     * encryption.
     */
    private val keyAgreement = BaseFragment2(
        ephemeralKeyPairGenerator,
        DelayedTask(errorReporter)
    )
    private val jsonCodec = ViewModelScopes()

    /**
     * Encrypts the payload to be sent to the server.
     *
     */
    fun encryptPayload(
        plainText: String?,
        acsPublicKey: PublicKey,
        directoryServerId: String,
        keyId: String?
    ): String = when (acsPublicKey) {
        is RSAPublicKey -> {
            // Exceptions thrown while building either JWE escape before a Result is made, so only
            // the unsupported-key failure reaches onFailure.
            Result.success(createRsaJwsObject(jsonCodec, plainText, acsPublicKey, keyId))
        }

        is ECPublicKey -> {
            Result.success(createEcJweObject(plainText, acsPublicKey, directoryServerId))
        }

        else -> {
            Result.failure(SDKRuntimeException("Unsupported public key algorithm: ${acsPublicKey.algorithm}"))
        }
    }.onFailure {
        // Reports the failure before getOrThrow rethrows it to the caller.
        errorReporter.reportError(it)
    }.getOrThrow()

    private fun createEcJweObject(
        plainText: String?,
        acsPublicKey: ECPublicKey,
        directoryServerId: String
    ) = run {
        // Fails when the payload is not a valid JWT claims set
        JWTClaimsSet.parse(plainText)

        // Each call makes a new key pair; its private half feeds key derivation and its public
        // half goes into the header.
        val sdkKeyPair = keyAgreement.ephemeralKeyPairGenerator.generate()

        // The casts here and below require the generator to produce EC keys.
        val secretKey = keyAgreement.dhKeyGenerator.deriveSecretKey(
            acsPublicKey,
            sdkKeyPair.private as ECPrivateKey,
            directoryServerId
        )

        val sdkEphemeralPublicKey = ECKey.Builder(
            Curve.a,
            sdkKeyPair.public as ECPublicKey
        ).build()

        JWEObject(
            JWEHeader.Builder(
                JWEAlgorithm.h,
                EncryptionMethod.b
            ).ephemeralPublicKey(
                ECKey.parse(sdkEphemeralPublicKey.toJSONString())
            ).build(),
            Payload(plainText)
        ).apply {
            encrypt(
                sl.b_2(secretKey)
            )
        }.serialize()
    }

    private fun createRsaJwsObject(
        jsonCodec: ViewModelScopes,
        plainText: String?,
        acsPublicKey: RSAPublicKey,
        keyId: String?
    ) = run {
        // The header names keyId, which may be null.
        JWEObject(
            JWEHeader.Builder(
                JWEAlgorithm.d,
                EncryptionMethod.b
            ).keyID(keyId)
                .build(),
            Payload(plainText)
        ).apply {
            encrypt(
                RSAEncrypter(acsPublicKey)
            )
        }.serialize()
    }
}
