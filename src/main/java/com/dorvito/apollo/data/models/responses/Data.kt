package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class Data(
    val token: String
)
