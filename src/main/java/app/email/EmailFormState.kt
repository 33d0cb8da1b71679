package app.email

/** The email sign-in form: the address the link goes to, the app it opens and the link's host. */
data class EmailFormState(
    val isLoading: Boolean = false,
    val packageName: String = "",
    val url: String = "",
    @JvmField val email: String = "",
)
