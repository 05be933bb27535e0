/*
 * One Moshi-parsed elevation result; @Transient keeps samples out of JSON.
 */
package com.solrenix.model.location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Elevation(
    val elevation: Double,
    @Transient
    var samples: List<Any>? = null,
    val resolution: String = ""
)
