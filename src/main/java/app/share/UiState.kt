/*
 * Closed to these three states, so a when over UiState needs no else branch.
 */
package app.share

/** The state a screen shows for data that loads: loading, the data, or an error message. */
sealed class UiState

object LoadingState : UiState()

data class SuccessState(val items: Any) : UiState()

data class ErrorState(val error: String) : UiState()
