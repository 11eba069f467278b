package app.nordero

/** The submit click of the source-of-funds screen: saves the ticked sources. */
class SetNordeRoContinuation(val viewModel: NordeRoViewModel) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.setNordeRo()
    }

}
