/*
 * Stand-in for AndroidX Navigation's NavOptions DSL: navOptions { popUpTo(id or route) {
 * inclusive = true }; launchSingleTop = true } builds the NavOptions the NavController stand-in
 * reads. A route's id is route.hashCode(), as the controller keeps it.
 */
package androidx.navigation

class PopUpToBuilder {
    var inclusive: Boolean = false
}

class NavOptionsBuilder {
    var launchSingleTop: Boolean = false
    private var popUpToId = -1
    private var inclusive = false

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        popUpToId = id
        inclusive = PopUpToBuilder().apply(popUpToBuilder).inclusive
    }

    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) =
        popUpTo(route.hashCode(), popUpToBuilder)

    internal fun build() = NavOptions(popUpToId, inclusive, launchSingleTop)
}

fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): NavOptions =
    NavOptionsBuilder().apply(optionsBuilder).build()
