package com.example.webdemo.exception

/** A response whose envelope code is not success; [code] is the server's code. */
class ResponseException(val code: Int, message: String?) : RuntimeException(message)
