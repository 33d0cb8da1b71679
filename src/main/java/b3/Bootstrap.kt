package b3

/**
 * RootBeer's lists for the root checks: root-management and dangerous apps, paths that should not be
 * writable and the directories a su binary is looked for in. RootBeer keeps them in a class it does
 * not export, so they are read from it here.
 */
object Bootstrap {
    private val constants = Class.forName("com.scottyab.rootbeer.Const")

    @Suppress("UNCHECKED_CAST")
    private fun list(name: String): Array<String> =
        constants.getDeclaredField(name).apply { isAccessible = true }.get(null) as Array<String>

    @JvmField
    val rootAppPackages: Array<String> = list("knownRootAppsPackages")

    @JvmField
    val dangerousAppPackages: Array<String> = list("knownDangerousAppsPackages")

    @JvmField
    val nonWritablePaths: Array<String> = list("pathsThatShouldNotBeWritable")

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun suBinaryDirectories(): Array<String> =
        constants.getDeclaredMethod("getPaths").apply { isAccessible = true }.invoke(null) as Array<String>
}
