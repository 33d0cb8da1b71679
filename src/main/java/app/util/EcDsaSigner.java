/*
 * Implements ECDSA signing and verification over the curve and key types of the ec and params
 * packages. init must run first: it stores a private key for signing or a public key for
 * verifying, plus a random source when the nonce calculator is not deterministic.
 * generateSignature truncates the message to the order's bit length and draws nonces until r and s
 * are both nonzero. verifySignature checks ranges, computes u1·G + u2·Q and compares its x
 * coordinate with r, taking a projective shortcut when the curve allows it.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import crypto.DsaWithOrder;
import crypto.Parameters;
import crypto.RandomProvider;

import ec.CombMultiplier;
import ec.Curve;
import ec.Dsa;
import ec.FieldElement;
import ec.Point;
import ec.PointAlgorithms;

import java.math.BigInteger;
import java.security.SecureRandom;

import math.ModularMath;

import params.DomainParameters;
import params.KeyParameters;
import params.PrivateKeyParameters;
import params.PublicKeyParameters;
import params.RandomizedParameters;

import runtime.PointMultiplier;

import signers.KCalculator;
import signers.RandomKCalculator;

public final class EcDsaSigner implements Dsa, DsaWithOrder {

    /**
     * Supplies each nonce k; the no-argument constructor uses a random calculator.
     */
    public final Object kCalculator;

    /**
     * A SecureRandom when signing with a non-deterministic calculator, otherwise null after init.
     */
    public Object random;

    /**
     * Set by init: private key parameters when signing, public key parameters when verifying; the
     * other methods cast it accordingly.
     */
    public Object key;

    public EcDsaSigner(ViewPager2 viewPager, androidx.viewpager2.widget.c_2 eventAdapter, RecyclerView recyclerView) {
        this.kCalculator = viewPager;
        this.key = eventAdapter;
        this.random = recyclerView;
    }

    public EcDsaSigner() {
        this.kCalculator = new RandomKCalculator();
    }

    public EcDsaSigner(KCalculator kCalculator) {
        this.kCalculator = kCalculator;
    }

    @Override
    public final void init(boolean forSigning, Parameters parameters) {
        SecureRandom secureRandom = null;
        if (forSigning) {
            if (parameters instanceof RandomizedParameters) {
                RandomizedParameters randomizedParameters = (RandomizedParameters) parameters;
                this.key = (PrivateKeyParameters) randomizedParameters.parameters;
                secureRandom = randomizedParameters.random;
            } else {
                this.key = (PrivateKeyParameters) parameters;
            }
        } else {
            this.key = (PublicKeyParameters) parameters;
        }
        // A deterministic calculator derives k from key and message, so no random source is kept
        // for it.
        if (forSigning && !((KCalculator) this.kCalculator).isDeterministic()) {
            this.random = RandomProvider.getSecureRandom(secureRandom);
        } else {
            this.random = null;
        }
    }

    @Override
    public final BigInteger getOrder() {
        return ((KeyParameters) this.key).parameters.order;
    }

    // Keeps only the leftmost bits of the message so that it is no longer than the order.
    public final BigInteger truncateToBitLength(BigInteger order, byte[] message) {
        int bitLength = order.bitLength();
        // Example: a 256-bit order with a 64-byte message (512 bits) shifts right by 256, keeping
        // the first 32 bytes; a 32-byte message is used whole. The bytes are read as an unsigned
        // big-endian number.
        int messageBitLength = message.length * 8;
        BigInteger value = new BigInteger(1, message);
        return bitLength < messageBitLength ? value.shiftRight(messageBitLength - bitLength) : value;
    }

    @Override
    public final BigInteger[] generateSignature(byte[] message) {
        DomainParameters domainParameters = ((KeyParameters) this.key).parameters;
        BigInteger order = domainParameters.order;
        BigInteger truncated = truncateToBitLength(order, message);
        BigInteger privateValue = ((PrivateKeyParameters) this.key).value;
        // The deterministic path is seeded with the raw message, not the truncated value.
        if (((KCalculator) this.kCalculator).isDeterministic()) {
            ((KCalculator) this.kCalculator).initDeterministic(order, privateValue, message);
        } else {
            ((KCalculator) this.kCalculator).initRandom(order, (SecureRandom) this.random);
        }
        PointMultiplier multiplier = new CombMultiplier();
        // Retries with a fresh k until both r and s are nonzero; r is the x coordinate of k·G
        // reduced mod n, which needs the point normalized to affine form first.
        while (true) {
            BigInteger k = ((KCalculator) this.kCalculator).nextK();
            BigInteger r = multiplier.multiply(domainParameters.generator, k).normalize().getAffineX().toBigInteger().mod(order);
            if (!r.equals(Dsa.ZERO)) {
                // s = k⁻¹ · (e + d·r) mod n, where e is the truncated message and d the private
                // value.
                BigInteger s = ModularMath.modInverse(order, k).multiply(truncated.add(privateValue.multiply(r))).mod(order);
                if (!s.equals(Dsa.ZERO)) {
                    return new BigInteger[]{r, s};
                }
            }
        }
    }

    @Override
    public final boolean verifySignature(byte[] message, BigInteger r, BigInteger s) {
        BigInteger cofactor;
        FieldElement denominator;
        DomainParameters domainParameters = ((KeyParameters) this.key).parameters;
        BigInteger order = domainParameters.order;
        BigInteger truncated = truncateToBitLength(order, message);
        BigInteger one = Dsa.ONE;
        // r and s must each lie in [1, n-1]; anything else fails before any point arithmetic.
        if (r.compareTo(one) >= 0 && r.compareTo(order) < 0 && s.compareTo(one) >= 0 && s.compareTo(order) < 0) {
            BigInteger inverse = ModularMath.modInverseVariableTime(order, s);
            // u1 = e·s⁻¹ and u2 = r·s⁻¹, both mod n, and the point below is u1·G + u2·Q.
            BigInteger u1 = truncated.multiply(inverse).mod(order);
            BigInteger u2 = r.multiply(inverse).mod(order);
            Point point = PointAlgorithms.sumOfTwoMultiplies(domainParameters.generator, u1, ((PublicKeyParameters) this.key).point, u2);
            // A point at infinity never matches any r.
            if (point.isInfinity()) {
                return false;
            }
            Curve curve = point.curve;
            // The shortcut skips normalizing and needs a known cofactor no larger than the limit;
            // systems 1, 6 and 7 use Z, 2 to 4 use Z squared, and any other system falls back to
            // the affine comparison at the end.
            if (curve != null && (cofactor = curve.cofactor) != null && cofactor.compareTo(Dsa.COFACTOR_LIMIT) <= 0) {
                int coordinateSystem = curve.coordinateSystem;
                if (coordinateSystem == 1) {
                    denominator = point.getZ();
                } else if (coordinateSystem == 2 || coordinateSystem == 3 || coordinateSystem == 4) {
                    denominator = point.getZ().square();
                } else {
                    if (coordinateSystem == 6 || coordinateSystem == 7) {
                        denominator = point.getZ();
                    } else {
                        denominator = null;
                    }
                }
                // A zero denominator also falls through to the affine comparison.
                if (denominator != null && !denominator.isZero()) {
                    FieldElement x = point.x;
                    // Compares r (and r + n while still a field element) with the projective X coordinate.
                    for (; curve.isValidFieldElement(r); r = r.add(order)) {
                        // Because r was reduced mod n, the field value of x may be r, r + n and so
                        // on; the loop stops once the candidate is no longer a valid field
                        // element.
                        if (curve.fromBigInteger(r).multiply(denominator).equals(x)) {
                            return true;
                        }
                    }
                    return false;
                }
            }
            // Normalizes to affine coordinates and compares x mod n with r directly.
            return point.normalize().getAffineX().toBigInteger().mod(order).equals(r);
        }
        return false;
    }
}
