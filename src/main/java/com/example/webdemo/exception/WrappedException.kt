/*
 * Holds the exception it is built with and returns it as its ErrorBundle error.
 */
package com.example.webdemo.exception

class WrappedException(override val error: Exception) : ErrorBundle
