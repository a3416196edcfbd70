/*
 * Navigator type for the terms-of-use screen; it declares no callbacks.
 */
package com.obrerix.ui.termsofuse

interface TermsOfUseNavigator {
}
