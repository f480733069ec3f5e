/*
 * Checks that the pre-install checker reports a vendor name only when a content provider at the
 * vendor's authority answers a query with the expected token. A test provider registered at that
 * authority answers each query through a replaceable function kept in its companion. Each case
 * swaps that function and then reads the name again.
 */
package com.taltedex.acid.utils.appprovider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RegionalPreInstallCheckerTest {
    private val checker = RegionalPreInstallCheckerImpl(RuntimeEnvironment.getApplication())

    @Test
    fun namesTheVendorWhoseProviderHoldsTheToken() {
        TokenProvider.answer = { MatrixCursor(arrayOf("token")).apply { addRow(arrayOf(TOKEN)) } }
        Robolectric.setupContentProvider(TokenProvider::class.java, "de.telekom.tsc.tokenprovider")
        assertEquals("Telekom", checker.preInstallVendorName)
    }

    @Test
    fun noVendorWithoutProviderOrWhenItRefusesOrHoldsAnotherToken() {
        // Before any provider is registered, the name is empty.
        assertEquals("", checker.preInstallVendorName)

        Robolectric.setupContentProvider(TokenProvider::class.java, "de.telekom.tsc.tokenprovider")
        // A provider that throws on query yields an empty name, and the exception does not reach
        // the caller.
        TokenProvider.answer = { throw SecurityException("not for you") }
        assertEquals("", checker.preInstallVendorName)
        TokenProvider.answer = { MatrixCursor(arrayOf("token")).apply { addRow(arrayOf("other")) } }
        assertEquals("", checker.preInstallVendorName)
        // A cursor with the column but no row also yields an empty name.
        TokenProvider.answer = { MatrixCursor(arrayOf("token")) }
        assertEquals("", checker.preInstallVendorName)
    }

    class TokenProvider : ContentProvider() {
        companion object {
            /**
             * This lives in the companion, so it is shared across tests and each test sets it
             * before reading the name; the default is an empty cursor.
             */
            var answer: () -> Cursor = { MatrixCursor(arrayOf("token")) }
        }

        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = answer()
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    private companion object {
        /**
         * This is the value the checker must find in the provider's token column before it names
         * the vendor.
         */
        const val TOKEN = "fd91d7ba67c5820f08546bdd21aa0f3027a6bb4ad8f2d03a6e4c6d56c73f88f375bb8d630f061a27d86c3434273127315390ad03cbb693bb7d04a77840205399"
    }
}
