package endpoint

/**
 * Outside links the app opens: the social pages, the store page and the support page.
 */
data class Endpoint(
    val facebookLink: String,
    val instagramLink: String,
    val linkedinLink: String,
    val twitterLink: String,
    val playStoreLink: String,
    val supportUrl: String
)
