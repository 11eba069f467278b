package endpoint

/**
 * Outside links the app opens: the social pages, the store page and the support page; url is the
 * document this endpoint stands for (the legal screen reads it), empty where it has none.
 */
data class Endpoint(
    val facebookLink: String,
    val instagramLink: String,
    val linkedinLink: String,
    val twitterLink: String,
    val playStoreLink: String,
    val supportUrl: String,
    val url: String = ""
)
