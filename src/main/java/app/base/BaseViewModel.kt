package app.base

/**
 * Generic base for view models. It declares no members of its own.
 */
abstract class BaseViewModel<T>
