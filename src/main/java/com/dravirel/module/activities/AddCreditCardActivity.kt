/*
 * Collects a card number, expiry date and CVV, reformats the first two fields as the user types,
 * and validates and submits them on a debounced button click. Two text watchers rewrite their
 * field on each insertion and set text only when it changed, so their own edits do not loop. On
 * click, values are normalized and checked in order: card digits, expiry shape, month, year, CVV.
 * Each failure shows a toast and skips later checks. Valid values fill a CreditCardParam that goes
 * to a reflectively created gateway, whose callback result is saved through Api before the screen
 * finishes.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.ixvarel.R
import com.dravirel.module.api.Api
import com.dravirel.module.core.base.activity.MyAppCompatActivity
import com.dravirel.module.databinding.ActivityAddCardBinding
import com.dravirel.module.pojos.UserInfo
import com.dravirel.module.pojos.services.CreditCardParam
import app.homeblock.DebouncedClickListener
import keylisteners.CreditCardKeyListener
import keylisteners.ExpiryKeyListener
import unnamed.PaymentGateway
import java.util.Calendar

class AddCreditCardActivity : MyAppCompatActivity() {

    lateinit var binding : ActivityAddCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_card)

        // Without a checkout key the layout is shown but no listeners are attached, so the form
        // cannot be submitted.
        if (services.checkoutProdKey == null) {
            return
        }

        binding.expiryField.setOnKeyListener(ExpiryKeyListener(this))
        binding.addCreditCard.setOnClickListener(object : DebouncedClickListener(){
            override fun onSafeClick(view: View) {
                var creditCardNumber = binding.creditCardField.text.toString()
                var expiryDate = binding.expiryField.text.toString()
                val cvv = binding.cvv.text.toString()

                // Strips the spaces and dashes that the card watcher or the user inserted, leaving
                // only digits for the numeric check below.
                creditCardNumber = creditCardNumber.replace(" ".toRegex(), "")
                creditCardNumber = creditCardNumber.replace("-".toRegex(), "")
                // Turns separators into a slash and pads short digit-only input, e.g. "125"
                // becomes "0125" and then "01/25", while "12-25" becomes "12/25".
                expiryDate = expiryDate.replace(" ".toRegex(), "/")
                expiryDate = expiryDate.replace("-".toRegex(), "/")
                if (expiryDate.length == 3)
                    expiryDate = "0$expiryDate"
                if (expiryDate.length == 4) {
                    val month = expiryDate.substring(0, 2)
                    val year = expiryDate.substring(2)
                    expiryDate = "$month/$year"
                }

                // The valid flag gates each later check, so the user sees at most one error toast
                // per click.
                var expiryMonth = "0"
                var valid = true

                if (!creditCardNumber.matches("[0-9]+".toRegex())) {
                    Toast.makeText(context, getString(R.string.wrong_card_number), Toast.LENGTH_SHORT).show()
                    valid = false
                } else {
                    // Anything other than exactly one slash, such as "1225" padded past four
                    // digits or "01/2/5", fails here.
                    val expiaryArray = expiryDate.split("/").toTypedArray()
                    if (expiaryArray.size != 2) {
                        Toast.makeText(context, getString(R.string.wrong_expiry_date), Toast.LENGTH_SHORT).show()
                        valid = false
                    } else {
                        expiryMonth = expiaryArray[0]
                        var expiryMonthInt = 0
                        // A one-digit month like "3" from "3/25" is padded to "03" before the
                        // range check.
                        if (expiryMonth.length == 1)
                            expiryMonth = "0$expiryMonth"

                        if (expiryMonth.matches("[0-9]+".toRegex()) && expiryMonth.length == 2) {
                            try {
                                expiryMonthInt = Integer.parseInt(expiryMonth)
                                if (expiryMonthInt < 1 || expiryMonthInt > 12) {
                                    Toast.makeText(context, getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT).show()
                                    valid = false
                                }
                            } catch (ex: Exception) {
                                Toast.makeText(context, getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT).show()
                                valid = false
                            }

                        } else {
                            Toast.makeText(context, getString(R.string.wrong_expiry_month), Toast.LENGTH_SHORT).show()
                            valid = false
                        }
                        var expiryYearInt = 0
                        var expiryYearString = expiaryArray[1]
                        // Four-digit years are cut to their last two digits, so they compare
                        // against the two-digit current year.
                        if (expiryYearString.length == 4)
                            expiryYearString = expiryYearString.substring(2)
                        if (valid) {
                            if (expiryYearString.matches("[0-9]+".toRegex()) && expiryYearString.length == 2) {
                                try {
                                    expiryYearInt = Integer.parseInt(expiryYearString)
                                    // The year is accepted only from the current two-digit year up
                                    // to ten years ahead.
                                    val currentYear = Calendar.getInstance()[Calendar.YEAR] % 1000
                                    if (expiryYearInt < currentYear) {
                                        Toast.makeText(context, getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT).show()
                                        valid = false
                                    }
                                    if (expiryYearInt > currentYear + 10) {
                                        Toast.makeText(context, getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT).show()
                                        valid = false
                                    }
                                } catch (ex: Exception) {
                                    Toast.makeText(context, getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT).show()
                                    valid = false
                                }

                            } else {
                                Toast.makeText(context, getString(R.string.wrong_expiry_year), Toast.LENGTH_SHORT).show()
                                valid = false
                            }
                            if (valid) {
                                // The CVV must be all digits and at least three long; no upper
                                // length limit is applied here.
                                if (!cvv.matches("[0-9]+".toRegex()) || cvv.length < 3) {
                                    Toast.makeText(context, getString(R.string.wrong_cvv), Toast.LENGTH_SHORT).show()
                                    valid = false
                                }
                            }
                        }
                    }
                }
                if (valid) {
                    // The expiry string is split again here because the earlier split array is
                    // scoped inside the validation branch. At this point it is known to have
                    // exactly two parts.
                    val expiaryArray = expiryDate.split("/").toTypedArray()
                    var expiryMonthToSend = expiaryArray[0]
                    if (expiryMonthToSend.length == 1)
                        expiryMonthToSend = "0$expiryMonthToSend"
                    var expiryYearToSend = expiaryArray[1]
                    if (expiryYearToSend.length == 4) {
                        expiryYearToSend = expiryYearToSend.substring(2)
                    }
                    val param = CreditCardParam()
                    param.name = UserInfo.name
                    param.email = UserInfo.email
                    param.expiryMonth = Integer.parseInt(expiryMonthToSend)
                    param.expiryYear = Integer.parseInt(expiryYearToSend)
                    param.cardNumber = creditCardNumber
                    param.cvv = cvv

                    // The gateway is created through reflection. If instantiation or the cast
                    // fails, it is null, and the click then does nothing further without showing a
                    // message.
                    val paymentGateway = try {
                        PaymentGateway::class.java.newInstance() as IPaymentGateway
                    } catch (e: Exception) {
                        null
                    }
                    // The gateway's callback receives a param, which is saved through Api. The
                    // activity closes only after that save call invokes its own completion block.
                    paymentGateway?.submitCard(this@AddCreditCardActivity, this@AddCreditCardActivity, param) {
                        Api.instance.saveCreditCard(this@AddCreditCardActivity, it) {
                            finish()
                        }
                    }
                }
            }

        })

        binding.expiryField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Runs only when characters were inserted, so deletions leave the text untouched
                // and the user can backspace past the slash.
                if (count != 0) {
                    var date = binding.expiryField.text.toString()
                    // Each run of non-digits becomes one slash, so "12-25" and "12 25" both read
                    // as "12/25".
                    date = date.replace("[^0-9]+".toRegex(), "/")
                    val firstNumber = date.substring(0, 1)
                    // A single leading digit above 1 becomes a zero-padded month
                    if (!firstNumber.equals("0", ignoreCase = true) && !firstNumber.equals("1", ignoreCase = true)) {
                        // A non-digit first character empties the field, because the failed parse
                        // leaves date as "".
                        date = ""
                        try {
                            Integer.parseInt(firstNumber)
                            date = "0$firstNumber"
                        } catch (ex: Exception) {
                        }

                    }
                    // Two digits without a separator get an automatic slash, e.g. "05" becomes
                    // "05/".
                    if (date.length == 2 && !date.contains("/"))
                        date = "$date/"
                    // A one-digit month typed before a separator is padded, e.g. "1/" becomes
                    // "01/".
                    if (date.indexOf("/") == 1)
                        date = "0$date"

                    // The field is capped at five characters, the length of "MM/YY".
                    if (date.length > 5) {
                        date = date.substring(0, 5)
                    }
                    if (date.length >= 2) {
                        val secondNumber = date.substring(1, 2)
                        // A month starting with 1 and followed by a digit above 2 is clamped to
                        // "12/", e.g. "13" becomes "12/".
                        if (firstNumber.equals("1", ignoreCase = true) && !secondNumber.equals("0", ignoreCase = true) && !secondNumber.equals("1", ignoreCase = true) && !secondNumber.equals("2", ignoreCase = true))
                            date = date.substring(0, 1) + "2/"
                    }
                    // setText re-enters this watcher, so returning when nothing changed stops the
                    // recursion.
                    if (binding.expiryField.text.toString().compareTo(date) == 0)
                        return
                    binding.expiryField.setText(date)
                    // The cursor is moved to the end, because setText would otherwise reset its
                    // position.
                    binding.expiryField.setSelection(date.length)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.creditCardField.setOnKeyListener(CreditCardKeyListener(this, 0))
        binding.creditCardField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (count != 0) {
                    var number = binding.creditCardField.text.toString()
                    // Non-digit runs collapse to single spaces. A space is then inserted before
                    // the last character at lengths 5, 10 and 15, e.g. "12345" becomes "1234 5"
                    // and "1234 56789" becomes "1234 5678 9".
                    number = number.replace("[^0-9]+".toRegex(), " ")
                    if (number.length == 5) {
                        val fourNumber = number.substring(0, 4)
                        val lastNumber = number.substring(4)
                        number = "$fourNumber $lastNumber"
                    } else if (number.length == 10) {
                        val fourNumber = number.substring(0, 9)
                        val lastNumber = number.substring(9)
                        number = "$fourNumber $lastNumber"
                    } else if (number.length == 15) {
                        val fourNumber = number.substring(0, 14)
                        val lastNumber = number.substring(14)
                        number = "$fourNumber $lastNumber"
                    } else if (number.length > 19) {
                        number = number.substring(0, 19)
                    }
                    // This equality check keeps the watcher's own setText from triggering an
                    // endless rewrite.
                    if (binding.creditCardField.text.toString().compareTo(number) == 0)
                        return
                    binding.creditCardField.setText(number)
                    binding.creditCardField.setSelection(number.length)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })

    }

    override fun getScreenName(): String {
        return "Add Card"
    }
}
