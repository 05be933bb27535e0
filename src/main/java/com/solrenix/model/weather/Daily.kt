package com.solrenix.model.weather

import com.squareup.moshi.JsonClass

/**
 * Only timestamp is required; other missing keys stay null. DailyJsonAdapter reads it from "dt"
 * and maps the other JSON keys (temp, feels_like, dew_point, ...) to these properties.
 */
@JsonClass(generateAdapter = true)
class Daily(
    var timestamp: Long,
    var sunrise: Long? = null,
    var sunset: Long? = null,
    var temperature: Temperature? = null,
    var feelsLike: FeelsLike? = null,
    var pressure: Double? = null,
    var humidity: Double? = null,
    var dewPoint: Double? = null,
    var windSpeed: Double? = null,
    var windDegrees: Double? = null,
    var windGust: Double? = null,
    var clouds: Double? = null,
    var weather: List<Weather>? = null,
    var precipitationProbability: Double? = null,
    var rain: Double? = null,
    var uvIndex: Double? = null,
    var snow: Double? = null
)
