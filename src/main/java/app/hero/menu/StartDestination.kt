/*
 * Names the three start destinations as enum constants.
 */
package app.hero.menu

enum class StartDestination {
    HOME,
    DASHBOARD,
    LANDING_PAGE;
}
