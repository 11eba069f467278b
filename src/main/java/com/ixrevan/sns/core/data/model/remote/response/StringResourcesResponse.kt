package com.ixrevan.sns.core.data.model.remote.response

import dg.b_2

data class StringResourcesResponse(
    @b_2("type") val type: String,
    @b_2("lang") val lang: String,
    @b_2("conf") val conf: Conf
) {
    /**
     * Every field is a non-null String, so a payload lacking one cannot fill this type.
     */
    data class Conf(
        @b_2("gtc") val gtc: String,
        @b_2("pp") val pp: String
    )
}
