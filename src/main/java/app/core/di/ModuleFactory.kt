package app.core.di

/**
 * Module of the use-case component. Its bindings are built inline by the components, so it holds
 * no state; the components keep it only to show it was supplied.
 */
class ModuleFactory
