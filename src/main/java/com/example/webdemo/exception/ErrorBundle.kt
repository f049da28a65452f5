/*
 * Exposes a single exception through the read-only property error.
 */
package com.example.webdemo.exception

interface ErrorBundle {
    val error: Exception
}
