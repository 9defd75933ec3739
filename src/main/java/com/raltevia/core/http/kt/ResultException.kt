/*
 * An exception carrying an error code, whose msg also becomes the exception message.
 */
package com.raltevia.core.http.kt

class ResultException(var errCode: String?, var msg: String?) : Exception(msg)
