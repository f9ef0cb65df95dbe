package unnamed

private suspend fun RadioListViewModel.setInitialFilter() {
    val hasFavoriteRadios = hasFavoriteRadios.repository.invoke()
    // With favorites present the existing filter is kept.
    if (!hasFavoriteRadios) {
        radioSearchFilterFlow.value = SearchQuery.Popular
    }
}
