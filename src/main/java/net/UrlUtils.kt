package net

fun buildUrlWithId(url: String?, id: String?): String = url + id
