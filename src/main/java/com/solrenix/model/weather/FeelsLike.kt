/*
 * Moshi-parsed feels-like values per part of day; missing keys stay null.
 */
package com.solrenix.model.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FeelsLike(
    var day: Double? = null,
    var night: Double? = null,
    var evening: Double? = null,
    var morning: Double? = null
)
