/*
 * Moshi-parsed weather condition with main label and description, both nullable.
 */
package com.solrenix.model.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Weather(
    var main: String? = null,
    var description: String? = null
)
