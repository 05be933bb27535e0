/*
 * Moshi-parsed list of Elevation results; status defaults empty when missing.
 */
package com.solrenix.model.location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Elevations(
    var results: List<Elevation>,
    val status: String = ""
)
