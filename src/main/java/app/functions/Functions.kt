package app.functions

// The release build's renamed Kotlin function types.
typealias NullaryFunction = () -> Any?
typealias UnaryFunction<A, R> = (A) -> R
