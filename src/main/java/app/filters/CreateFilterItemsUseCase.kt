package app.filters

/** Injected into the editor's FilterItemsFactory, which builds the filter rows itself. */
class CreateFilterItemsUseCase
