/*
 * Checks the checkout validators for name, email and phone, then the use cases that wrap them in
 * Rx streams. The validators are fields built with each test instance and shared by its tests. The
 * combining use case is fed by three subjects, so the test decides the order in which the fields
 * emit.
 */
package com.taltedex.acid

import com.taltedex.acid.domain.usecases.checkout.validation.implementations.DigitsRangeValidatorImpl
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ObserveUserInputImpl
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateEmailImpl
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidateNameImpl
import com.taltedex.acid.domain.usecases.checkout.validation.implementations.ValidatePhoneImpl
import com.taltedex.acid.domain.usecases.checkout.validation.validators.EmailValidator
import com.taltedex.acid.domain.usecases.checkout.validation.validators.NameValidator
import com.taltedex.acid.domain.usecases.checkout.validation.validators.PhoneValidator
import com.taltedex.acid.utils.StringUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.Observable
import rx.observers.TestSubscriber
import rx.subjects.PublishSubject

@RunWith(RobolectricTestRunner::class)
class ValidationTest {
    private val name = NameValidator(StringUtils())
    private val email = EmailValidator(StringUtils())
    /**
     * The phone validator hands its digit count to the range checker, so the bounds tested below
     * depend on both.
     */
    private val phone = PhoneValidator(StringUtils(), DigitsRangeValidatorImpl())

    @Test
    fun tellsValidNameEmailAndPhone() {
        assertTrue(name.isValid("Ann Lee"))
        assertTrue(email.isValid("ann@example.com"))
        // A plus, spaces, brackets and a hyphen are accepted; the digits alone count 11, which is
        // inside the allowed range.
        assertTrue(phone.isValid("+49 (030) 123-456"))
    }

    @Test
    fun nameNeedsTwoPartsAndNoBlankInput() {
        assertFalse(name.isValid("Ann"))
        assertFalse(name.isValid("   "))
        assertFalse(name.isValid(""))
    }

    @Test
    fun emailNeedsAnAddressForm() {
        assertFalse(email.isValid("ann@"))
        assertFalse(email.isValid("ann.example.com"))
        assertFalse(email.isValid(" "))
    }

    @Test
    fun phoneNeedsSixToSeventeenDigitsAndOnlyPhoneCharacters() {
        // Five digits fail and six pass, 17 pass and 18 fail, so both ends of the range are
        // inclusive.
        assertFalse(phone.isValid("12345"))
        assertTrue(phone.isValid("123456"))
        assertTrue(phone.isValid("1".repeat(17)))
        assertFalse(phone.isValid("1".repeat(18)))
        // Phone punctuation with no digit at all fails the count.
        assertFalse(phone.isValid("(-) / ()"))
        assertFalse(phone.isValid("0301234567a"))
        assertFalse(phone.isValid("   "))
    }

    @Test
    fun digitsAreCountedAmongOtherCharacters() {
        val digits = DigitsRangeValidatorImpl()
        // Letters are skipped: three digits lie within 2..4, while the five in the next line do
        // not.
        assertTrue(digits.isWithinRange("a1b2c3", 2, 4))
        assertFalse(digits.isWithinRange("a1b2c3d4e5", 2, 4))
    }

    @Test
    fun combinedResultAppearsOnceAllThreeFieldsHaveEmittedAndFollowsEachChange() {
        // The wrapped validators go in as phone, email, name, but call below takes the streams as
        // names, emails, phones.
        val observe = ObserveUserInputImpl(ValidatePhoneImpl(phone), ValidateEmailImpl(email), ValidateNameImpl(name))
        val names = PublishSubject.create<String>()
        val emails = PublishSubject.create<String>()
        val phones = PublishSubject.create<String>()
        val results = TestSubscriber<Boolean>()
        observe.call(names, emails, phones).subscribe(results)

        names.onNext("Ann Lee")
        emails.onNext("ann@example.com")
        // With one field still silent, nothing is emitted yet.
        results.assertNoValues()

        phones.onNext("030 1234567")
        names.onNext("Ann")
        // The phone's arrival gives true, since all three are valid; the one-word name then gives
        // false, one value for each change.
        assertEquals(listOf(true, false), results.onNextEvents)
    }

    @Test
    fun eachValidateUseCaseMapsEveryInput() {
        val results = TestSubscriber<Boolean>()
        // Every item of the source is mapped to its own result, in order.
        ValidateEmailImpl(email).call(Observable.just("a@b.de", "nope")).subscribe(results)
        assertEquals(listOf(true, false), results.onNextEvents)
    }
}
