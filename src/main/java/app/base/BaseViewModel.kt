package app.base

/**
 * Generic base for API responses. It declares no members of its own.
 */
abstract class BaseViewModel<T>
