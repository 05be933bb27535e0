/*
 * Moshi-parsed daily temperatures with min, max and part-of-day values; missing keys stay null.
 */
package com.solrenix.model.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Temperature(
    var day: Double? = null,
    var min: Double? = null,
    var max: Double? = null,
    var night: Double? = null,
    var eve: Double? = null,
    var morn: Double? = null
)
