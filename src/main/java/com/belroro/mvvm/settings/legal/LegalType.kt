/*
 * The two kinds of legal document that the legal settings screen can show.
 */
package com.belroro.mvvm.settings.legal

enum class LegalType { TERMS_OF_USE, PRIVACY_POLICY }
