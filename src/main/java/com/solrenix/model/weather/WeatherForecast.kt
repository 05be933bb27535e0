/*
 * Moshi-parsed forecast root; lat, lon and timezone fields are required, daily defaults null.
 */
package com.solrenix.model.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherForecast(
    var lat: Double,
    var lon: Double,
    var timezone: String,
    var timezone_offset: Int,
    var daily: List<Daily>? = null
)
