/*
 * Picks the chat assistant action to run by testing the current customer and session against an
 * ordered list of rules. A rule passes when every AND criterion holds and, if it has OR criteria,
 * at least one of them holds. Each criterion reads either a customer field or a session value (the
 * device language or the user-agent string) and applies its operator to it. Control flows from
 * checkRule through checkCriterionWithErrorLogging into checkCriterion or checkSessionCriterion,
 * then into compare, which picks one of two compareImpl overloads depending on whether the
 * right-hand value is a single comparable or a list. Unsupported values and operators throw inside
 * that chain and are logged and turned into a failed criterion, so one bad criterion fails instead
 * of aborting evaluation.
 */
package com.dranebex.core.utils

import com.dranebex.core.exception.KusUnsupportedCustomerPropertyException
import com.dranebex.core.exception.KusUnsupportedKusCriterionPropertyException
import com.dranebex.core.exception.KusUnsupportedOperatorException
import com.dranebex.core.models.KusAssistantAction
import com.dranebex.core.models.KusAssistantRule
import com.dranebex.core.models.KusCriterion
import com.dranebex.core.models.KusCustomerProperty
import com.dranebex.core.models.KusCustomerPropertyType
import com.dranebex.core.models.KusOperator
import com.dranebex.core.models.KusSessionPropertyType
import com.dranebex.core.models.chat.KusCurrentCustomer
import com.dranebex.core.utils.log.KusLog
import java.util.Locale

/**
 * Holds the device locale, whose language LANGUAGE session criteria are matched against, and the
 * user-agent string that USER_AGENT criteria are matched against; both stay fixed for the engine's
 * lifetime.
 */
internal class ChatAssistantRulesEngine(
    private val locale: Locale,
    private val userAgentString: String,
) {
    /**
     * Rules are tried in list order and the first passing one wins; the result is the first of its
     * actions, or null when no rule passes or the winning rule's actions are null.
     */
    fun getChatAssistantAction(
        customer: KusCurrentCustomer?,
        rules: List<KusAssistantRule>,
    ): KusAssistantAction? {
        return rules.firstOrNull { checkRule(it, customer) }?.actions?.first()
    }

    private fun checkRule(
        rule: KusAssistantRule,
        customer: KusCurrentCustomer?,
    ): Boolean {
        // Missing criteria or a missing AND list count as satisfied, and all on an empty list is
        // true; with AND [A, B] and A failing, all stops and B is never evaluated.
        val andCriteriaOk = rule.criteria?.andCriteria?.all { criterion ->
            if (criterion.customerProperty != null || criterion.sessionProperty != null) {
                checkCriterionWithErrorLogging(criterion, customer)
            } else {
                // This return is non-local and exits checkRule with false, so a reached criterion
                // that has neither a customer nor a session property fails the whole rule.
                return false
            }
        } ?: true
        // An empty or missing OR list does not restrict the rule
        val orCriteria = rule.criteria?.orCriteria ?: emptyList()
        // any stops at the first passing criterion: with OR [A, B] and A passing, B is never
        // evaluated, not even B's property check.
        val orCriteriaOk = orCriteria.isEmpty() || orCriteria.any { criterion ->
            if (criterion.customerProperty != null || criterion.sessionProperty != null) {
                checkCriterionWithErrorLogging(criterion, customer)
            } else {
                return false
            }
        }
        return andCriteriaOk && orCriteriaOk
    }

    /**
     * @return the boolean result of evaluating {propertyValue} { criterion.operator } { rightPropertyValue }
     * (or true if criterion.operator == IS_SET with non-null propertyValue, or if criterion.operator == NOT_SET with null propertyValue)
     * e.g., tags contains 'vip'
     * @see compare for complete list of supported types and operators
     */
    private fun checkCriterion(
        kusCriterion: KusCriterion,
        propertyValue: Any?,
    ): Boolean {
        val rightPropertyValue = kusCriterion.value
        val operator = kusCriterion.operator
        return when {
            operator == null -> false

            // A missing customer value, such as a blank field or a custom attribute that is not
            // present, satisfies only NOT_SET and fails every other operator.
            propertyValue == null -> operator == KusOperator.NOT_SET

            // The branch order decides IS_SET and NOT_SET before the right-hand value is examined,
            // so those operators need no criterion value.
            operator == KusOperator.IS_SET -> true

            operator == KusOperator.NOT_SET -> false

            rightPropertyValue == null -> throw KusUnsupportedKusCriterionPropertyException(
                rightPropertyValue.toString()
            )

            else -> when (propertyValue) {
                is String,
                is Int,
                is Double,
                is Boolean,
                is Long,
                -> {
                    // Only these five scalar types reach compare; any other customer value type
                    // throws below, and the caller logs it and fails the criterion.
                    compare(propertyValue, rightPropertyValue, operator)
                }

                else -> {
                    throw KusUnsupportedCustomerPropertyException(propertyValue.toString())
                }
            }
        }
    }

    /**
     * @return the boolean result of evaluating {property value} {operator} {rightSideValue}
     * e.g., tags contains 'vip'
     * @throws KusUnsupportedKusCriterionPropertyException when property value or right side are not supported
     * (see below).
     * @see the matrix below for detail on accepted right-side values, operators and property values
     *
     * Criteria:
     *  1. Support these right hand side value(s):
     *     .String
     *     .Number
     *     .Boolean
     *     .List<String>
     *
     * Operators:
     *  2. Support these operators:
     *     EQUALS, NOT_EQUALS, CONTAINS, NOT_CONTAINS, LT, LTE, GT, GTE, IN, NOT_IN, CONTAINS_ANY_OF, NOT_CONTAINS_ANY_OF
     *
     * Support these operator(s) for any(propertyValue, rightSideValue):
     *  1. EQUALS
     *  2. NOT_EQUALS
     * Support these operator(s) for (Any, List<Any>):
     *  1. IN
     *  2. NOT_IN
     * Support these operator(s) for (String, String):
     *  1. CONTAINS
     *  2. NOT_CONTAINS
     * Support these operator(s) for (String, List<String>):
     *  1. CONTAINS_ANY_OF
     *  2. NOT_CONTAINS_ANY_OF
     * Support these operator(s) for two comparable values of the same type:
     *  1. LT (less than)
     *  2. LTE (less than or equal to)
     *  3. GT (greater than)
     *  4. GTE (greater than or equal to)
     *
     */
    @Throws(
        KusUnsupportedKusCriterionPropertyException::class
    )
    private fun compare(
        propertyValue: Any,
        rightPropertyValue: Any,
        operator: KusOperator,
    ): Boolean {
        // The cast to Comparable<Any> only checks at runtime that the value is Comparable; a List
        // right-hand value fails it and is retried with the list overload, e.g. "gold" IN
        // ["GOLD","silver"] ends up true there.
        try {
            return compareImpl(
                propertyValue as Comparable<Any>,
                rightPropertyValue as Comparable<Any>,
                operator,
            )
        } catch (_: ClassCastException) {
            // A ClassCastException raised by compareTo inside the first attempt, e.g. a String
            // compared LT against an Int, also lands here; the List cast then fails and the
            // unsupported criterion exception is thrown.
            try {
                return compareImpl(
                    propertyValue as Comparable<Any>,
                    rightPropertyValue as List<Any>,
                    operator,
                )
            } catch (_: Exception) {
                throw KusUnsupportedKusCriterionPropertyException(
                    rightPropertyValue.toString()
                )
            }
        } catch (_: Exception) {
            // Any other exception from the first attempt is also reported as an unsupported
            // criterion value.
            throw KusUnsupportedKusCriterionPropertyException(
                rightPropertyValue.toString()
            )
        }
    }

    private fun compareImpl(
        propertyValue: Comparable<Any>,
        rightPropertyValue: Comparable<Any>,
        operator: KusOperator,
    ): Boolean {
        // Strings are lowercased with the JVM default locale, not the engine's locale field,
        // before EQUALS, NOT_EQUALS, CONTAINS and NOT_CONTAINS, so "VIP" EQUALS "vip" is true.
        val actualProperty = if (propertyValue is String) propertyValue.lowercase(Locale.getDefault()) else propertyValue
        val actualRightPropertyValue = if (rightPropertyValue is String) {
            rightPropertyValue.lowercase(Locale.getDefault())
        } else {
            rightPropertyValue
        }
        when (operator) {
            KusOperator.EQUALS -> return actualProperty == actualRightPropertyValue
            KusOperator.NOT_EQUALS -> return actualProperty != actualRightPropertyValue
            KusOperator.CONTAINS -> {
                try {
                    // toString lets CONTAINS work on non-strings: Int 1234 CONTAINS "23" becomes
                    // "1234".contains("23"), which is true; ignoreCase=false has no effect on
                    // strings that are already lowercased.
                    return actualProperty.toString().contains(
                        actualRightPropertyValue.toString(),
                        ignoreCase = false
                    )
                } catch (_: Exception) {
                    throw KusUnsupportedOperatorException(
                        operator,
                        propertyValue.toString(),
                        rightPropertyValue.toString(),
                    )
                }
            }
            KusOperator.NOT_CONTAINS -> {
                try {
                    return !actualProperty.toString().contains(
                        actualRightPropertyValue.toString(),
                        ignoreCase = false
                    )
                } catch (_: Exception) {
                    throw KusUnsupportedOperatorException(
                        operator,
                        propertyValue.toString(),
                        rightPropertyValue.toString(),
                    )
                }
            }
            // The ordering operators use the original, non-lowercased values, so String ordering
            // here is case-sensitive: "Zoe" LT "adam" is true because 'Z' sorts before 'a'.
            KusOperator.LT -> return propertyValue < rightPropertyValue
            KusOperator.LTE -> return propertyValue <= rightPropertyValue
            KusOperator.GT -> return propertyValue > rightPropertyValue
            KusOperator.GTE -> return propertyValue >= rightPropertyValue
            else -> throw KusUnsupportedOperatorException(
                operator,
                propertyValue.toString(),
                rightPropertyValue.toString(),
            )
        }
    }

    private fun compareImpl(
        propertyValue: Comparable<Any>,
        rightPropertyValue: List<Any>,
        operator: KusOperator,
    ): Boolean {
        // The property and every String element of the list are lowercased, so IN, NOT_IN and the
        // substring checks ignore case.
        val actualProperty = if (propertyValue is String) propertyValue.lowercase(Locale.getDefault()) else propertyValue
        val actualRightPropertyValue: List<Any> = rightPropertyValue.map { value: Any ->
            if (value is String) value.lowercase(Locale.getDefault()) else value
        }
        return when (operator) {
            KusOperator.IN -> {
                // Membership uses equals on each element, e.g. "Gold" IN ["gold","SILVER"]
                // compares "gold" with "gold" and returns true.
                actualRightPropertyValue.contains(actualProperty)
            }

            KusOperator.NOT_IN -> {
                !actualRightPropertyValue.contains(actualProperty)
            }

            // A non-String property, e.g. an Int, has no substrings to test, so the as? cast
            // yields null and the operator error is thrown.
            KusOperator.CONTAINS_ANY_OF -> {
                (actualProperty as? String)?.let {
                    // Each element is cast to String, so a non-String element throws
                    // ClassCastException, which compare reports as an unsupported criterion;
                    // "Premium Plan" with ["PLAN","trial"] is true, and an empty list gives false.
                    actualRightPropertyValue.any { el -> it.contains(el as String) }
                } ?: throw KusUnsupportedOperatorException(
                    operator,
                    propertyValue.toString(),
                    rightPropertyValue.toString(),
                )
            }

            KusOperator.NOT_CONTAINS_ANY_OF -> {
                (actualProperty as? String)?.let {
                    // With an empty list, none returns true, so a property with nothing to exclude
                    // passes.
                    actualRightPropertyValue.none { el -> it.contains(el as String) }
                } ?: throw KusUnsupportedOperatorException(
                    operator,
                    propertyValue.toString(),
                    rightPropertyValue.toString(),
                )
            }

            else -> throw KusUnsupportedOperatorException(
                operator,
                propertyValue.toString(),
                rightPropertyValue.toString(),
            )
        }
    }

    private fun getPropertyValue(
        property: KusCustomerProperty,
        customer: KusCurrentCustomer,
    ): Any? {
        // The when is an expression over the enum with no else branch, so every new
        // KusCustomerPropertyType constant needs its own branch here.
        return when (property.propertyType) {
            KusCustomerPropertyType.ID -> customer.id
            KusCustomerPropertyType.NAME -> customer.name
            KusCustomerPropertyType.COMPANY -> customer.company
            KusCustomerPropertyType.EMAIL -> customer.email
            KusCustomerPropertyType.PHONE -> customer.phone
            KusCustomerPropertyType.SENTIMENT -> customer.sentiment
            KusCustomerPropertyType.CREATED_BY -> customer.createdBy

            // Satisfaction
            KusCustomerPropertyType.SATISFACTION_LEVEL_AVG_SCORE -> customer.avgSatisfactionScore
            KusCustomerPropertyType.SATISFACTION_LEVEL_AVG_RATING -> customer.avgSatisfactionRating

            // Timestamps
            KusCustomerPropertyType.ACTIVITY_AT -> customer.activityAt
            KusCustomerPropertyType.CREATED_AT -> customer.createdAt
            KusCustomerPropertyType.LAST_MESSAGE_AT -> customer.lastMessageAt
            KusCustomerPropertyType.LAST_MESSAGE_SENT_AT -> customer.lastMessageSentAt
            KusCustomerPropertyType.LAST_OUTBOUND_MSG_SENT_AT -> customer.lastOutboundMsgSentAt
            KusCustomerPropertyType.LAST_SEEN_AT -> customer.lastSeenAt
            KusCustomerPropertyType.SIGNED_UP_AT -> customer.signedUpAt

            KusCustomerPropertyType.LAST_MESSAGE_UNRESPONDED_TO -> customer.lastMessageUnrespondedTo
            // A null conversationCount yields null, which checkCriterion treats as an unset value.
            KusCustomerPropertyType.CONVERSATION_COUNTS_ALL -> customer.conversationCount?.all
            KusCustomerPropertyType.CONVERSATION_COUNTS_DONE -> customer.conversationCount?.done
            KusCustomerPropertyType.CONVERSATION_COUNTS_OPEN -> customer.conversationCount?.open
            KusCustomerPropertyType.CONVERSATION_COUNTS_SNOOZED -> customer.conversationCount?.snoozed
            KusCustomerPropertyType.CUSTOM -> {
                // Takes the first custom attribute whose name matches the criterion's name; if
                // none matches, the result is null and the property counts as unset.
                customer.customAttributes?.find { it.name == property.name }?.value
            }
        }
    }

    private fun checkCriterionWithErrorLogging(
        criterion: KusCriterion,
        customer: KusCurrentCustomer?,
    ): Boolean {
        try {
            return when {
                // The customer branch is tried first; a customer criterion with a null customer
                // falls through to the session check and, when there is no session property, to
                // false.
                criterion.customerProperty != null && customer != null -> {
                    var customerPropertyValue = getPropertyValue(
                        criterion.customerProperty!!,
                        customer,
                    )
                    checkCriterion(criterion, customerPropertyValue)
                }

                criterion.sessionProperty != null -> {
                    checkSessionCriterion(criterion)
                }

                else -> false
            }
        } catch (e: KusUnsupportedCustomerPropertyException) {
            // Each known exception is logged with its message, and the criterion then fails
            // through the return false below.
            KusLog.kusLogError(e.message.toString())
        } catch (e: KusUnsupportedKusCriterionPropertyException) {
            KusLog.kusLogError(e.message.toString())
        } catch (e: KusUnsupportedOperatorException) {
            KusLog.kusLogError(e.message.toString())
        } catch (e: Exception) {
            // Catches everything else, such as a NullPointerException from !! on a missing
            // operator or value in a session criterion, or a ClassCastException from a non-String
            // language value.
            KusLog.kusLogError(
                "[Chat Assistant Rules] Unknown error evaluating criteria"
            )
        }
        return false
    }

    private fun checkSessionCriterion(criterion: KusCriterion): Boolean {
        val sessionProperty = criterion.sessionProperty
        return when {
            // Session values always count as present, so IS_SET is always true and NOT_SET always
            // false, whatever the session property type.
            criterion.operator == KusOperator.IS_SET -> return true
            criterion.operator == KusOperator.NOT_SET -> return false
            else -> when (sessionProperty?.propertyType) {
                KusSessionPropertyType.LANGUAGE -> {
                    // Criterion languages pass through Locale(...).language, which lowercases
                    // them, so "EN" becomes "en". A list goes through compare's list path (IN,
                    // NOT_IN) and a single value through the scalar path. A device locale fr_CA
                    // with IN ["FR","de"] is true.
                    val languageValue = criterion.value
                    compare(
                        locale.language,
                        if (languageValue is List<*>) {
                            languageValue.map { Locale(it as String).language }
                        } else {
                            Locale(languageValue as String).language
                        },
                        criterion.operator!!
                    )
                }

                KusSessionPropertyType.USER_AGENT -> {
                    // After lowercasing, CONTAINS "android" matches a user-agent string containing
                    // "Android".
                    compare(
                        userAgentString,
                        criterion.value!!,
                        criterion.operator!!,
                    )
                }

                else -> false
            }
        }
    }
}
